/*
 * Builds the footer of the detail screen, with five floor link buttons, a back-to-top link and a
 * title area. The constructor inflates the footer layout, wires click listeners that forward each
 * tap to the overridable onToLinkClick or onToTopClick hooks, and stores the ViewHolder as this
 * view's tag. hideFooterView and showFooterView switch every present part between GONE and
 * VISIBLE. clear detaches the listeners and drops the tag, and setVisibility keeps the inner
 * container in step with this view.
 */
package com.galratix.app.vplayer.parts.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.parts.store.FloorFlickAreaView.FloorType;

/**
 * DigitalDetailFooter
 */
public class DigitalDetailFooterImpl extends LinearLayout {

    /**
     * ViewHolder
     */
    private static class ViewHolder {

        /**
         * These fields are not final because clear sets them to null.
         */
        private FrameLayout toLink0ButtonText;
        private FrameLayout toLink1ButtonText;
        private FrameLayout toLink2ButtonText;
        private FrameLayout toLink3ButtonText;
        private FrameLayout toLink4ButtonText;
        private RelativeLayout toTopLink;
        private LinearLayout titleArea;

        /**
         * ViewHolderのコンストラクタ
         * 変更するViewのIDを設定
         *
         * @param convertView 変更するView
         */
        ViewHolder(@NonNull final View convertView) {
            toLink0ButtonText = (FrameLayout) convertView.findViewById(R.id.digital_detail_footer_to_link0);
            toLink1ButtonText = (FrameLayout) convertView.findViewById(R.id.digital_detail_footer_to_link1);
            toLink2ButtonText = (FrameLayout) convertView.findViewById(R.id.digital_detail_footer_to_link2);
            toLink3ButtonText = (FrameLayout) convertView.findViewById(R.id.digital_detail_footer_to_link3);
            toLink4ButtonText = (FrameLayout) convertView.findViewById(R.id.digital_detail_footer_to_link4);
            toTopLink = (RelativeLayout) convertView.findViewById(R.id.digital_detail_footer_to_top);
            titleArea = (LinearLayout) convertView.findViewById(R.id.digital_detail_footer_title_area);
        }
    }

    /**
     * Maps the five link buttons, in order, to floor types. A tap passes the constant's ordinal, 0
     * to 4, so reordering the constants changes the type number the hook receives.
     */
    private enum AdultLinkType {
        ADULT_LINK_TYPE_0(FloorType.VIDEO),
        ADULT_LINK_TYPE_1(FloorType.AMATERUR),
        ADULT_LINK_TYPE_2(FloorType.ANIM),
        ADULT_LINK_TYPE_3(FloorType.ADULT_MOVIE),
        ADULT_LINK_TYPE_4(FloorType.MONTHLY);

        /**
         * The floor type handed to onToLinkClick for this button.
         */
        private FloorType mFloorType;

        AdultLinkType(FloorType floorType) {
            mFloorType = floorType;
        }
    }

    public DigitalDetailFooterImpl(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // With this as root, inflate returns this view, so the tag set below lands on this view.
        View inflatedView = inflater.inflate(R.layout.listitem_digital_detail_footer_adult, this);

        ViewHolder viewHolder = new ViewHolder(inflatedView);

        // initViews works on the holder passed in, so it can run before the tag exists.
        initViews(viewHolder);
        // The tag must be set before the hide and show calls, which read it through getTag and
        // would fail on null.
        inflatedView.setTag(viewHolder);
        // 最初は非表示
        hideFooterView();
        // Hiding and then showing leaves every present part VISIBLE once construction ends.
        showFooterView();
    }

    private void initViews(@NonNull final ViewHolder viewHolder) {
        // Unlike the link buttons, the top link is used here without a null check, so the layout
        // must contain it.
        viewHolder.toTopLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onToTopClick();
            }
        });
        if (viewHolder.toLink0ButtonText != null) {
            viewHolder.toLink0ButtonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Each listener passes its own constant's ordinal and floor type, so button n
                    // reports type n. For example, the third button reports 2 with FloorType.ANIM.
                    onToLinkClick(AdultLinkType.ADULT_LINK_TYPE_0.ordinal(), AdultLinkType.ADULT_LINK_TYPE_0.mFloorType);
                }
            });
        }
        if (viewHolder.toLink1ButtonText != null) {
            viewHolder.toLink1ButtonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onToLinkClick(AdultLinkType.ADULT_LINK_TYPE_1.ordinal(), AdultLinkType.ADULT_LINK_TYPE_1.mFloorType);
                }
            });
        }
        if (viewHolder.toLink2ButtonText != null) {
            viewHolder.toLink2ButtonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onToLinkClick(AdultLinkType.ADULT_LINK_TYPE_2.ordinal(), AdultLinkType.ADULT_LINK_TYPE_2.mFloorType);
                }
            });
        }
        if (viewHolder.toLink3ButtonText != null) {
            viewHolder.toLink3ButtonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onToLinkClick(AdultLinkType.ADULT_LINK_TYPE_3.ordinal(), AdultLinkType.ADULT_LINK_TYPE_3.mFloorType);
                }
            });
        }
        if (viewHolder.toLink4ButtonText != null) {
            viewHolder.toLink4ButtonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onToLinkClick(AdultLinkType.ADULT_LINK_TYPE_4.ordinal(), AdultLinkType.ADULT_LINK_TYPE_4.mFloorType);
                }
            });
        }
    }

    /**
     * Does nothing here; a subclass that overrides it receives top-link taps.
     */
    public void onToTopClick() {
        // do nothing
    }

    /**
     * Does nothing here; an override gets the link's ordinal and its floor type.
     */
    public void onToLinkClick(final int type, final FloorType footerType) {
        // do nothing
    }

    /**
     * フッター部分のViewを非表示状態に切り替える
     * これをCall出来ればFooterのViewは全て非表示になる
     */
    public void hideFooterView() {
        // Missing parts are skipped, so the call also works on layouts that lack some buttons.
        ViewHolder viewHolder = (ViewHolder) getTag();
        if (viewHolder.titleArea != null) {
            viewHolder.titleArea.setVisibility(View.GONE);
        }
        if (viewHolder.toLink0ButtonText != null) {
            viewHolder.toLink0ButtonText.setVisibility(View.GONE);
        }
        if (viewHolder.toLink1ButtonText != null) {
            viewHolder.toLink1ButtonText.setVisibility(View.GONE);
        }
        if (viewHolder.toLink2ButtonText != null) {
            viewHolder.toLink2ButtonText.setVisibility(View.GONE);
        }
        if (viewHolder.toLink3ButtonText != null) {
            viewHolder.toLink3ButtonText.setVisibility(View.GONE);
        }
        if (viewHolder.toLink4ButtonText != null) {
            viewHolder.toLink4ButtonText.setVisibility(View.GONE);
        }
        if (viewHolder.toTopLink != null) {
            viewHolder.toTopLink.setVisibility(View.GONE);
        }
    }

    /**
     * フッター部分のViewを表示状態に切り替える
     * これをCall出来ればFooterのViewは全て表示になる
     */
    public void showFooterView() {
        // Reverses hideFooterView for the same set of parts.
        ViewHolder viewHolder = (ViewHolder) getTag();
        if (viewHolder.titleArea != null) {
            viewHolder.titleArea.setVisibility(View.VISIBLE);
        }
        if (viewHolder.toLink0ButtonText != null) {
            viewHolder.toLink0ButtonText.setVisibility(View.VISIBLE);
        }
        if (viewHolder.toLink1ButtonText != null) {
            viewHolder.toLink1ButtonText.setVisibility(View.VISIBLE);
        }
        if (viewHolder.toLink2ButtonText != null) {
            viewHolder.toLink2ButtonText.setVisibility(View.VISIBLE);
        }
        if (viewHolder.toLink3ButtonText != null) {
            viewHolder.toLink3ButtonText.setVisibility(View.VISIBLE);
        }
        if (viewHolder.toLink4ButtonText != null) {
            viewHolder.toLink4ButtonText.setVisibility(View.VISIBLE);
        }
        if (viewHolder.toTopLink != null) {
            viewHolder.toTopLink.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 全てのイベントを解除する
     */
    public void clear() {
        // After this, getTag returns null, so hideFooterView, showFooterView and a second clear
        // would fail; call it last, once the footer is no longer used. Each button is checked with
        // DmmCommonUtil.isEmpty before its listener is removed and the holder field is cleared.
        ViewHolder viewHolder = (ViewHolder) getTag();
        if (!DmmCommonUtil.isEmpty(viewHolder.toLink0ButtonText)) {
            viewHolder.toLink0ButtonText.setOnClickListener(null);
            viewHolder.toLink0ButtonText = null;
        }
        if (!DmmCommonUtil.isEmpty(viewHolder.toLink1ButtonText)) {
            viewHolder.toLink1ButtonText.setOnClickListener(null);
            viewHolder.toLink1ButtonText = null;
        }
        if (!DmmCommonUtil.isEmpty(viewHolder.toLink2ButtonText)) {
            viewHolder.toLink2ButtonText.setOnClickListener(null);
            viewHolder.toLink2ButtonText = null;
        }
        if (!DmmCommonUtil.isEmpty(viewHolder.toLink3ButtonText)) {
            viewHolder.toLink3ButtonText.setOnClickListener(null);
            viewHolder.toLink3ButtonText = null;
        }
        if (!DmmCommonUtil.isEmpty(viewHolder.toLink4ButtonText)) {
            viewHolder.toLink4ButtonText.setOnClickListener(null);
            viewHolder.toLink4ButtonText = null;
        }
        if (!DmmCommonUtil.isEmpty(viewHolder.toTopLink)) {
            viewHolder.toTopLink.setOnClickListener(null);
            viewHolder.toTopLink.setBackground(null);
            viewHolder.toTopLink = null;
        }
        // The title area has no listener, so it is only dropped.
        viewHolder.titleArea = null;
        setTag(null);
    }

    /**
     * フッターのコンテナも合わせて表示状態を切り替える
     *
     * @param visibility 可視を示す宣言
     */
    @Override
    public void setVisibility(final int visibility) {
        // The container found by id gets the same visibility first, so hiding this view also hides
        // the container inside it, and showing restores both.
        findViewById(R.id.digital_detail_footer_container).setVisibility(visibility);
        super.setVisibility(visibility);
    }
}
