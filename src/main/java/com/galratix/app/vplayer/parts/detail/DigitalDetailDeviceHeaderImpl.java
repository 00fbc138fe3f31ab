/*
 * Shows one title line for the device selection list. The constructor inflates the header layout
 * into this LinearLayout and stores a ViewHolder holding the title TextView as this view's tag.
 * setValue reads that tag back, clears the title and writes the new text.
 */
package com.galratix.app.vplayer.parts.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galratix.app.vplayer.R;

/**
 * Device選択の見出し
 */
public class DigitalDetailDeviceHeaderImpl extends LinearLayout {

    /**
     * ViewHolder
     */
    private static class ViewHolder {
        private final TextView title;

        /**
         * ViewHolderのコンストラクタ
         * @param convertView 変更するView
         */
        ViewHolder(@NonNull final View convertView){
            title = convertView.findViewById(R.id.dialog_digital_detail_device_title);
        }
    }

    private final boolean mIsAKS;

    public DigitalDetailDeviceHeaderImpl(final Context context) {
        this(context, null);
    }

    public DigitalDetailDeviceHeaderImpl(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a non-null root, inflate attaches the layout to this view and returns this view
        // itself, so the tag set next is the one getTag reads in setValue.
        View inflatedView = inflater.inflate(R.layout.listitem_dialog_digital_detail_device_header, this);
        inflatedView.setTag(new ViewHolder(inflatedView));
        mIsAKS = false;
    }

    private void initView(final ViewHolder viewHolder) {
        if (viewHolder.title != null) {
            viewHolder.title.setText("");
        }
    }

    /**
     * 表示する値を設定する
     * @param value 値
     */
    public void setValue(final String value) {
        ViewHolder viewHolder = (ViewHolder) getTag();

        initView(viewHolder);
        // A layout without the title id leaves the holder field null, and then this method changes
        // nothing.
        if (viewHolder.title != null) {
            viewHolder.title.setText(value);

            if (mIsAKS) {
                viewHolder.title.setMaxLines(3);
                viewHolder.title.setSingleLine(false);
            }
        }
    }
}
