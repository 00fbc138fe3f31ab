/*
 * Builds the purchase and playback section of a monthly-subscription detail screen from a detail
 * record and a subscription entity. The constructor inflates the layout into this view and stores
 * a ViewHolder of its children as the view's tag, which setValue reads back. setValue picks one of
 * three device panels: coming soon, not playable on Android, or supported devices. It then shows
 * either the joined or the not-joined block with its prices and wires the buttons to the empty
 * public hook methods at the end of the class. Overriding those hooks is how click behaviour is
 * supplied.
 */
package com.galratix.app.vplayer.parts.detail;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.MonthlyContentEntity;
import com.galratix.app.vplayer.entity.connection.monthly.GetMonthlyDetailEntity;
import com.galratix.app.vplayer.utility.StringUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 月額動画詳細購入
 *
 */
public class MonthlyDetailPurchaseImpl extends LinearLayout {

    /**
     * Caches the child views found once at construction so setValue need not look them up again; a
     * field is null when the inflated layout lacks that id, which is why setValue null-checks
     * several of them before use.
     */
    private static class ViewHolder {
        private TextView price;
        private TextView campaignPrice;
        private LinearLayout campaignView;
        private MonthlyDetailDeviceImpl deviceList;
        private TextView guideText;
        // 再生テスト
        private TextView testPlayText;
        // 動画を再生する
        private Button playButton;
        private Button admissionButton;

        private LinearLayout deviceTypeView;
        private LinearLayout deviceTypeView_guide;
        private LinearLayout deviceType_not_android_View;
        private LinearLayout comingSoonContentLayout;
        private TextView comingSoonDate;

        private LinearLayout deviceSupport;
        private TextView deviceSupportText;

        ViewHolder(View view) {
            admissionButton = view.findViewById(R.id.digital_detail_exec_purchase);
            price = view.findViewById(R.id.price);
            campaignPrice = view.findViewById(R.id.campaign_price);
            campaignView = view.findViewById(R.id.campaign_price_view);
            deviceList = view.findViewById(R.id.monthly_devie_list);
            guideText = view.findViewById(R.id.monthly_detail_guide_button);
            testPlayText = view.findViewById(R.id.monthly_detail_play_test_button);
            playButton = view.findViewById(R.id.monthly_detail_play_button);
            deviceTypeView = view.findViewById(R.id.device_types_view);
            deviceTypeView_guide = view.findViewById(R.id.device_types_guide_view);
            deviceType_not_android_View = view.findViewById(R.id.device_types_not_android_view);
            comingSoonContentLayout = view.findViewById(R.id.coming_soon_content_layout);
            comingSoonDate = view.findViewById(R.id.coming_soon_date);
            deviceSupport = view.findViewById(R.id.monthly_detail_device_support_layout);
            deviceSupportText = view.findViewById(R.id.monthly_detail_device_support_button);
        }
    }

    /**
     * Blocks for subscribed and unsubscribed users; setValue makes exactly one of them visible
     * according to isJoined.
     */
    private LinearLayout mJoinedView;
    private LinearLayout mNotJoinedView;

    public MonthlyDetailPurchaseImpl(Context context) {
        this(context, null);
    }

    public MonthlyDetailPurchaseImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root and attaching returns this view itself, so the tag set
        // below lands on this view and getTag() in setValue finds the holder.
        View rootView = LayoutInflater.from(context).inflate(R.layout.listitem_monthly_detail_purchase, this);
        mJoinedView = (LinearLayout) rootView.findViewById(R.id.joined_view);
        mNotJoinedView = (LinearLayout) rootView.findViewById(R.id.not_joined_view);
        rootView.setTag(new ViewHolder(rootView));
    }

    /**
     * 表示を設定する
     *
     * @param monthlyContentDetail
     * @param monthlyContentEntity
     */
    public void setValue(final GetMonthlyDetailEntity.Data monthlyContentDetail, MonthlyContentEntity monthlyContentEntity) {
        // Relies on the constructor having stored the holder as this view's tag.
        final ViewHolder holder = (ViewHolder) getTag();
        // Coming soon(準備中)フラグ
        boolean isComingSoon = false;

        // Coming soonの文字を表示したいので日時のチェック
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Coming soon is decided only when both timestamps are present; with either one missing
        // the flag stays false and the normal device panels are shown.
        if (monthlyContentEntity.currentTime != null && monthlyContentEntity.currentTime.length() > 0
                && monthlyContentDetail.begin != null && monthlyContentDetail.begin.length() > 0) {
            try {
                // 現在の日時を取得する
                Date currentDate = dateFormat.parse(monthlyContentEntity.currentTime);
                // パッケージの配信開始日時を取得する
                Date beginDate = dateFormat.parse(monthlyContentDetail.begin);
                // Both strings are parsed with the same pattern and default time zone; a current
                // time strictly earlier than begin means not yet released, while equal times count
                // as released.
                if (currentDate.before(beginDate)) {
                    // 現在の日時がパッケージの配信開始日時より以前ならばComing soonとする
                    isComingSoon = true;
                    // Coming soon の表示を「パッケージの配信開始日時 + 配信開始」にする
                    holder.comingSoonDate.setText(StringUtil.toStringDateFormat(beginDate) + "配信開始");
                }

            } catch (ParseException e) {
                // A malformed timestamp is reported and otherwise ignored, leaving isComingSoon
                // false.
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
        //VRが含まれているかどうか
        boolean isVrRate = monthlyContentDetail.vrRatePattern != null ? monthlyContentDetail.vrRatePattern.hasAndroidVr() : false;

        //Coming Soonコンテンツレイアウトの表示制御
        if (isComingSoon) {
            // Coming soon takes priority over device support, so of the three panel groups only
            // the coming-soon block stays visible.
            holder.deviceTypeView.setVisibility(View.GONE);
            holder.deviceTypeView_guide.setVisibility(View.GONE);
            holder.deviceType_not_android_View.setVisibility(View.GONE);
            holder.comingSoonContentLayout.setVisibility(View.VISIBLE);
        } else if (!monthlyContentDetail.panelData.rate.hasAndroid() && !isVrRate) {
            // Neither the regular rate nor the VR rate supports Android (isVrRate is false when
            // vrRatePattern is null), so only the not-Android panel shows; panelData.rate must be
            // non-null to reach this branch.
            holder.deviceTypeView.setVisibility(View.GONE);
            holder.deviceTypeView_guide.setVisibility(View.GONE);
            holder.deviceType_not_android_View.setVisibility(View.VISIBLE);
            holder.comingSoonContentLayout.setVisibility(View.GONE);
        } else {
            // Android or Android VR playback is possible, so the device-type panel and its guide
            // are shown.
            holder.deviceTypeView.setVisibility(View.VISIBLE);
            holder.deviceTypeView_guide.setVisibility(View.VISIBLE);
            holder.deviceType_not_android_View.setVisibility(View.GONE);
            holder.comingSoonContentLayout.setVisibility(View.GONE);

            //VRの場合の専用表示テキスト
            if (monthlyContentEntity.shopName.equals("vr")) {
                // For the "vr" shop the labels inside the device panel are replaced; shopName must
                // be non-null because equals is called on it.
                TextView how_to_watch = holder.deviceTypeView.findViewById(R.id.how_to_watch);
                how_to_watch.setText(R.string.monthly_detail_device_label_streaming_and_download);
                TextView monthlyDeviceLabelRecommend = holder.deviceTypeView.findViewById(R.id.monthly_detail_device_notes);
                monthlyDeviceLabelRecommend.setText(R.string.monthly_detail_device_recommend_vr);
            }
        }
        // デバイス対応表ボタンの表示制御
        if (monthlyContentEntity.shopName.equals("vr")) {
            // Only ever made visible here; for other shops the device-support row keeps whatever
            // visibility it already has.
            holder.deviceSupport.setVisibility(View.VISIBLE);
        }

        // 加入状態に応じたボタン表示
        if (monthlyContentEntity.isJoined) {
            // Subscribed: the play block replaces the join block.
            mNotJoinedView.setVisibility(View.GONE);
            mJoinedView.setVisibility(View.VISIBLE);
            holder.playButton.setOnClickListener(v -> onPlayClick());

        } else {
            mJoinedView.setVisibility(View.GONE);
            mNotJoinedView.setVisibility(View.VISIBLE);

            // 入会ボタンの表示・ハンドラ設定
            if (holder.admissionButton != null) {
                // The label is a format string filled with the category name.
                holder.admissionButton.setText(getContext().getString(R.string.store_monthly_channel_top_admission_format, monthlyContentEntity.categoryName));
                holder.admissionButton.setVisibility(View.VISIBLE);
                holder.admissionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        admission();
                    }
                });
            }
            // price and campaignPrice must be numeric strings, because Integer.parseInt throws
            // NumberFormatException otherwise; without a campaign only the regular price is shown.
            if (holder.price != null && !monthlyContentEntity.hasCampaign()) {
                holder.price.setText(StringUtil.moneyFormat(Integer.parseInt(monthlyContentEntity.price)));
                holder.campaignView.setVisibility(View.GONE);

            } else if (holder.price != null) {
                // With a campaign the campaign price becomes the main figure and the regular price
                // follows, struck through: price "980" and campaignPrice "500" put
                // moneyFormat(500) in price and "(月額" + moneyFormat(980) + "円)" in campaignPrice.
                holder.price.setText(StringUtil.moneyFormat(Integer.parseInt(monthlyContentEntity.campaignPrice)));
                holder.campaignPrice.setText("(月額" + StringUtil.moneyFormat(Integer.valueOf(monthlyContentEntity.price)) + "円)");
                // OR-ing adds strike-through while keeping the paint flags already set.
                holder.campaignPrice.setPaintFlags(holder.campaignPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.campaignView.setVisibility(View.VISIBLE);
            }
        }

        // 対応端末の表示設定

        if (holder.deviceList != null) {
            holder.deviceList.setVisibility(View.VISIBLE);
            // The device list reports clicks by view id; only the Chromecast and TV description
            // ids reach a hook, and any other id is ignored.
            holder.deviceList.setValue(monthlyContentDetail, v -> {
                switch (v.getId()) {
                    case R.id.monthly_device_info_chrome_cast_description:
                        MonthlyDetailPurchaseImpl.this.onCastDescriptionClick();
                        break;
                    case R.id.monthly_device_info_tv_description:
                        MonthlyDetailPurchaseImpl.this.onHtml5TVDescriptionClick();
                        break;
                }
            });
        }

        if (holder.guideText != null) {
            holder.guideText.setOnClickListener(v -> onGuideClick());
        }
        if (holder.testPlayText != null) {
            holder.testPlayText.setOnClickListener(v -> onTestClick());
        }
        if (holder.deviceSupportText != null) {
            holder.deviceSupportText.setOnClickListener(v -> onDeviceSupportClick());
        }
    }

    /**
     * Empty here; the listeners wired in setValue call this and the hooks below, so a subclass
     * overriding them supplies the actual actions.
     */
    public void onPlayClick() {
    }

    public void admission() {
    }

    public void onGuideClick() {
    }

    public void onTestClick() {
    }

    public void onCastDescriptionClick() {
    }

    public void onHtml5TVDescriptionClick() {
    }

    public void onDeviceSupportClick() {
    }
}
