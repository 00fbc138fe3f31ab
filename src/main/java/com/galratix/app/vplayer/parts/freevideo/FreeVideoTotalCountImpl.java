/*
 * Shows a total-count line that stays hidden until setValue supplies a number. The constructor
 * inflates the layout into this view, keeps a ViewHolder as this view's tag, and calls init, which
 * blanks the text and sets it GONE so it takes no space; setValue formats the total and makes it
 * visible. Both methods skip the work when the layout has no count text view.
 */
package com.galratix.app.vplayer.parts.freevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.utility.StringUtil;

public class FreeVideoTotalCountImpl extends LinearLayout {

    private static class ViewHolder {
        private TextView totalCountText;
        ViewHolder(View view) {
            this.totalCountText = (TextView) view.findViewById(R.id.digital_detail_total_count);
        }
    }

    public FreeVideoTotalCountImpl(Context context) {
        this(context, null);
    }

    public FreeVideoTotalCountImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflator =
                LayoutInflater.from(context);
        View view =
            layoutInflator.inflate(R.layout.listitem_digital_detail_total_count, this);
        ViewHolder viewHolder = new ViewHolder(view);
        // view is the same object as this because the layout is inflated into it, so getTag in the
        // other methods returns this holder.
        view.setTag(viewHolder);
        init();
    }

    public void setValue(int total) {
        ViewHolder viewHolder = (ViewHolder) getTag();
        if (viewHolder.totalCountText != null) {
            String value = StringUtil.moneyFormat(total);
            // The formatted number is passed as the format argument of the count string resource;
            // a total of zero is still formatted and shown.
            viewHolder.totalCountText.setText(getResources().getString(R.string.digital_detail_total_count, value));
            viewHolder.totalCountText.setVisibility(View.VISIBLE);
        }
    }

    public void init() {
        ViewHolder viewHolder = (ViewHolder) getTag();
        if (viewHolder.totalCountText != null) {
            viewHolder.totalCountText.setText("");
            viewHolder.totalCountText.setVisibility(View.GONE);
        }
    }
}
