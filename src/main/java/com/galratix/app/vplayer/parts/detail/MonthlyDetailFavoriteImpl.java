/*
 * A bookmark row view. The constructor inflates the row layout into itself and keeps the child
 * views in a holder stored as its own tag. setValue reads that tag, sets the label for the
 * bookmarked or unbookmarked state, and sends taps on the row to onFavoriteClick.
 */
package com.galratix.app.vplayer.parts.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratix.app.vplayer.R;

public class MonthlyDetailFavoriteImpl extends LinearLayout {

	public MonthlyDetailFavoriteImpl(Context context) {
		this(context, null);
	}

	public MonthlyDetailFavoriteImpl(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with this as the root attaches the layout and returns this same view, so
		// getTag in setValue reads back the holder set here.
		View view = LayoutInflater.from(context).inflate(R.layout.listitem_monthly_detail_favorite, this);
		view.setTag(new ViewHolder(view));
	}

    public void setValue(boolean is_bookmark) {
    	ViewHolder holder = (ViewHolder) getTag();

        if (holder.favoriteTitle != null) {
            if (is_bookmark) {
            	holder.favoriteTitle.setText(R.string.digital_detail_added_bookmark);
            } else {
            	holder.favoriteTitle.setText(R.string.digital_detail_add_bookmark);
            }
        }
        
        if (holder.favoriteView != null) {
        	// Each call sets a new listener, which replaces the previous one rather than adding to
        	// it.
        	holder.favoriteView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MonthlyDetailFavoriteImpl.this.onFavoriteClick();
				}
			});
        }

	}

	/**
	 * Does nothing here; a subclass that overrides it receives the taps wired up by setValue.
	 */
	public void onFavoriteClick() {
	};

	private static class ViewHolder {
		private LinearLayout favoriteView;
		private TextView favoriteTitle;

		ViewHolder(View view) {
			favoriteView = (LinearLayout) view.findViewById(R.id.monthly_detail_favorite_view);
	        favoriteTitle = (TextView) view.findViewById(R.id.monthly_detail_favorite_title);
		}
	}
}
