package com.galratix.app.vplayer.parts.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratix.app.vplayer.R;

/**
 * 動作確認機種に関するガイドやテストへの導線を載せたフッター。
 */
public class DigitalDetailDeviceFooterImpl extends LinearLayout {

    /**
     * コンストラクタ。
     *
     * @param context Context。
     */
    public DigitalDetailDeviceFooterImpl(final Context context) {
        // The one-argument form builds the non-VR footer with no attributes.
        this(context, null, false);
    }

    /**
     * コンストラクタ。
     *
     * @param context Context。
     * @param attrs AttributeSet。
     * @param isVrContents VRコンテンツかどうか。
     */
    public DigitalDetailDeviceFooterImpl(final Context context, final AttributeSet attrs, boolean isVrContents) {
        super(context, attrs);

        // inflate attaches the layout to this view and returns this view, so the tag set at the
        // end lands on the footer itself.
        final View root = LayoutInflater.from(context)
                .inflate(R.layout.listitem_dialog_digital_detail_device_footer, this);
        final ViewHolder holder = new ViewHolder(root);

        if (isVrContents) {
            holder.guideButtonTitle.setText(context.getString(R.string.digital_detail_dialog_device_footer_guide_vr));
            holder.copyrightXperiaView.setVisibility(VISIBLE);
        } else {
            holder.guideButtonTitle.setText(context.getString(R.string.digital_detail_dialog_device_footer_guide));
            holder.copyrightXperiaView.setVisibility(GONE);
        }

        holder.guideButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                onGuideClick();
            }
        });

        holder.testButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                onTestClick();
            }
        });

        holder.downloadGuideButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownloadGuideClick();
            }
        });

        holder.streamingGuideButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onStreamingGuideClick();
            }
        });

        root.setTag(holder);
    }

    /**
     * Called on guide button clicks and empty, so nothing happens unless overridden; the next
     * three hooks work the same way for the test, download guide and streaming guide buttons.
     */
    public void onGuideClick() {
    }

    public void onTestClick() {
    }

    public void onDownloadGuideClick() {
    }

    public void onStreamingGuideClick() {
    }

    /**
     * 動作確認機器の有無を表示するためのレイアウトに伴うコントロールを持つViewHolder。
     */
    private static class ViewHolder {
        /** 動作確認機種設定ガイドボタン。 */
        private FrameLayout guideButton;

        /** 動作確認機種テストボタン。 */
        private FrameLayout testButton;

        /** ガイド（ダウンロード型）ボタン。 */
        private TextView downloadGuideButton;

        /** ガイド（ストリーミング型）ボタン。 */
        private TextView streamingGuideButton;

        /** 動作確認機種設定ガイドボタンタイトル。 */
        private TextView guideButtonTitle;

        private TextView copyrightXperiaView;

        /**
         * コンストラクタ。
         *
         * @param root ビュー。
         */
        ViewHolder(final View root) {
            // The guide and test controls are cast to FrameLayout and the two guide links to
            // TextView, so each cast must match the view type in the inflated layout.
            guideButton = (FrameLayout) root.findViewById(R.id.dialog_digital_detail_device_footer_guide);
            testButton = (FrameLayout) root.findViewById(R.id.dialog_digital_detail_device_footer_test);
            downloadGuideButton = (TextView) root.findViewById(R.id.dialog_digital_detail_device_footer_about_guide_download);
            streamingGuideButton = (TextView) root.findViewById(R.id.dialog_digital_detail_device_footer_about_guide_streaming);
            guideButtonTitle = (TextView) root.findViewById(R.id.dialog_digital_detail_device_footer_guide_title);
            copyrightXperiaView = (TextView) root.findViewById(R.id.copyright_xperia_view);
        }
    }
}
