/*
 * Renders one quality row of the device selection list: a quality label, a size text, and download
 * and streaming icons. The constructor inflates the row layout into this view and keeps a
 * ViewHolder as this view's tag. setValue reads that tag back, resets the texts through initView,
 * and then fills each view from one DigitalDetailItemData.
 */
package com.galratix.app.vplayer.parts.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galratix.app.vplayer.R;

/**
 * Device選択のRate以外表示
 */
public class DigitalDetailDeviceQualityItemImpl extends LinearLayout {

    /**
     * ViewHolder
     */
    private static class ViewHolder {
        /**
         * Any of these is null when the layout lacks the id, so each use below is null-checked.
         */
        private TextView qualityView;
        private TextView sizeView;
        private ImageView downloadImage;
        private ImageView streamingImage;

        ViewHolder(final View convertView) {
            qualityView = (TextView) convertView.findViewById(R.id.dialog_digital_detail_device_quality);
            sizeView = (TextView) convertView.findViewById(R.id.dialog_digital_detail_device_size);
            downloadImage = (ImageView) convertView.findViewById(R.id.dialog_digital_detail_device_download);
            streamingImage = (ImageView) convertView.findViewById(R.id.dialog_digital_detail_device_streaming);
        }
    }

    public DigitalDetailDeviceQualityItemImpl(final Context context) {
        this(context, null);
    }

    public DigitalDetailDeviceQualityItemImpl(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflatedView = inflater.inflate(R.layout.listitem_dialog_digital_detail_device_quality_item, this);
        // inflate with this as root returns this view, so the holder becomes this view's own tag.
        inflatedView.setTag(new ViewHolder(inflatedView));
    }

    /**
     * 表示する値を設定する
     *
     * @param data {@link DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData}
     */
    public void setValue(@NonNull final DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData data) {
        ViewHolder viewHolder = (ViewHolder) getTag();

        initView(viewHolder);

        // The download icon shows only for a non-null, non-empty dl_size, for example "1.2GB";
        // null or "" hides it with GONE so it takes no space. Both branches clear the selected
        // state, so no earlier state carries over.
        if (viewHolder.downloadImage != null) {
            if (data.dl_size != null && !data.dl_size.isEmpty()) {
                viewHolder.downloadImage.setSelected(false);
                viewHolder.downloadImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.downloadImage.setSelected(false);
                viewHolder.downloadImage.setVisibility(View.GONE);
            }
        }

        // Same rule as the download icon, keyed on st_size.
        if (viewHolder.streamingImage != null) {
            if (data.st_size != null && !data.st_size.isEmpty()) {

                viewHolder.streamingImage.setSelected(false);
                viewHolder.streamingImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.streamingImage.setSelected(false);
                viewHolder.streamingImage.setVisibility(View.GONE);
            }
        }

        if (viewHolder.qualityView != null) {
            viewHolder.qualityView.setText(data.qualityDisplayName);
        }

        // The size text uses dl_size only, so a row that has only st_size shows the no-data
        // string.
        if (viewHolder.sizeView != null) {
            if (data.dl_size != null && !data.dl_size.isEmpty()) {
                viewHolder.sizeView.setText(getResources().getString(R.string.digital_detail_dialog_device_size, data.dl_size));
            } else {
                viewHolder.sizeView.setText(getResources().getString(R.string.digital_detail_nodata));
            }
        }
    }

    /**
     * Makes the size text VISIBLE again and empties both texts before each fill.
     */
    private void initView(final ViewHolder viewHolder) {
        if (viewHolder.qualityView != null) {
            viewHolder.qualityView.setText("");
        }

        if (viewHolder.sizeView != null) {
            viewHolder.sizeView.setVisibility(View.VISIBLE);
            viewHolder.sizeView.setText("");
        }
    }
}
