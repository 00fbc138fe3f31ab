/*
 * Renders one rate row of the device selection list, with a rate or quality label, a size text,
 * and download and streaming icons. The constructor inflates the row into this view and keeps a
 * ViewHolder as its tag. setValue reads that tag and resets the texts through initView. It then
 * picks each icon's state from dl_fullhd, st_fullhd and the two sizes, and chooses the label text
 * through isInteger.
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
import androidx.core.content.res.ResourcesCompat;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;

/**
 * Device選択のRate表示
 */
public class DigitalDetailDeviceRateItemImpl extends LinearLayout {

    /**
     * ViewHolder
     */
    private static class ViewHolder {

        private final TextView rateView;
        private final TextView sizeView;
        private final ImageView downloadImage;
        private final ImageView streamingImage;

        ViewHolder(final View convertView) {
            rateView = convertView.findViewById(R.id.dialog_digital_detail_device_rate);
            sizeView = convertView.findViewById(R.id.dialog_digital_detail_device_size);
            downloadImage = convertView.findViewById(R.id.dialog_digital_detail_device_download);
            streamingImage = convertView.findViewById(R.id.dialog_digital_detail_device_streaming);
        }
    }

    public DigitalDetailDeviceRateItemImpl(final Context context) {
        this(context, null);
    }

    public DigitalDetailDeviceRateItemImpl(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflatedView = inflater.inflate(R.layout.listitem_dialog_digital_detail_device_rate_item, this);
        // inflate with this as root returns this view, so the holder is stored on this view and
        // getTag finds it.
        inflatedView.setTag(new ViewHolder(inflatedView));
    }

    /**
     * 表示する値を設定する
     *
     * @param rate 数値
     * @param data {@link DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData}
     */
    public void setValue(final String rate, @NonNull final DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem.DigitalDetailItemData data) {
        ViewHolder viewHolder = (ViewHolder) getTag();

        initView(viewHolder);

        if (viewHolder.downloadImage != null) {
            // There are three cases. If dl_fullhd is set, the icon shows either the 4K download
            // drawable, when qualityDisplayName is not empty by DmmCommonUtil.isEmpty and contains
            // "4K", or its selected state. Otherwise a non-empty dl_size shows it unselected.
            // Otherwise it is GONE.
            if (data.dl_fullhd) {
                if (!DmmCommonUtil.isEmpty(data.qualityDisplayName) && data.qualityDisplayName.contains("4K")) {
                    viewHolder.downloadImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_icon_format_4kdl, null));
                } else {
                    viewHolder.downloadImage.setSelected(true);
                }
                viewHolder.downloadImage.setVisibility(View.VISIBLE);
            } else if (data.dl_size != null && !data.dl_size.isEmpty()) {
                viewHolder.downloadImage.setSelected(false);
                viewHolder.downloadImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.downloadImage.setSelected(false);
                viewHolder.downloadImage.setVisibility(View.GONE);
            }
        }

        if (viewHolder.streamingImage != null) {
            // Same three cases for streaming, keyed on st_fullhd and st_size and using the 4K
            // streaming drawable.
            if (data.st_fullhd) {
                if (!DmmCommonUtil.isEmpty(data.qualityDisplayName) && data.qualityDisplayName.contains("4K")) {
                    viewHolder.streamingImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_icon_format_4kst, null));
                } else {
                    viewHolder.streamingImage.setSelected(true);
                }
                viewHolder.streamingImage.setVisibility(View.VISIBLE);
            } else if (data.st_size != null && !data.st_size.isEmpty()) {
                viewHolder.streamingImage.setSelected(false);
                viewHolder.streamingImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.streamingImage.setSelected(false);
                viewHolder.streamingImage.setVisibility(View.GONE);
            }
        }

        // A null or whole-number name shows the formatted rate; any other name is shown as it is.
        // For example, "1080" or null gives the rate string, "4K" or "HD" is shown unchanged, and
        // "" fails the parse and leaves the label empty.
        if (viewHolder.rateView != null) {
            if (data.qualityDisplayName == null) {
                viewHolder.rateView.setText(getResources().getString(R.string.digital_detail_dialog_device_rate, rate));
            } else if (isInteger(data.qualityDisplayName)) {
                viewHolder.rateView.setText(getResources().getString(R.string.digital_detail_dialog_device_rate, rate));
            } else {
                viewHolder.rateView.setText(data.qualityDisplayName);
            }
        }

        // Only dl_size feeds the size text; without it, the no-data string is shown.
        if (viewHolder.sizeView != null) {
            if (data.dl_size != null && !data.dl_size.isEmpty()) {
                viewHolder.sizeView.setText(getResources().getString(R.string.digital_detail_dialog_device_size, data.dl_size));
            } else {
                viewHolder.sizeView.setText(getResources().getString(R.string.digital_detail_nodata));
            }
        }
    }

    /**
     * True only when Integer.parseInt accepts the whole string. "12", "-3" and "+5" pass, while
     * "12.5", "" and "99999999999", which is beyond int range, throw NumberFormatException and
     * give false.
     */
    private boolean isInteger(final String qualityDisplayName) {
        try {
            Integer.parseInt(qualityDisplayName);
        } catch (final NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * Makes the size text visible and empties both texts; the icons are set in full by setValue on
     * every call instead.
     */
    private void initView(final ViewHolder viewHolder) {
        if (viewHolder.rateView != null) {
            viewHolder.rateView.setText("");
        }

        if (viewHolder.sizeView != null) {
            viewHolder.sizeView.setVisibility(View.VISIBLE);
            viewHolder.sizeView.setText("");
        }
    }
}
