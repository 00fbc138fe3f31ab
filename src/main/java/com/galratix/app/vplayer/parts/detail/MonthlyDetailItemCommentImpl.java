/*
 * A collapsible comment row that keeps its child views in a holder stored as its tag, which every
 * other method reads. setValue first resets the row through initView, which hides it, expands the
 * comment and clears its text. It then shows the row, applies the open flag, and sets the comment
 * text with HTML tags stripped. toggleContents flips the same open state, and setToggleListener
 * supplies the click listener that is expected to call it.
 */
package com.galratix.app.vplayer.parts.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.utility.StringUtil;

public class MonthlyDetailItemCommentImpl extends LinearLayout {

	public MonthlyDetailItemCommentImpl(Context context) {
		this(context, null);
	}

	public MonthlyDetailItemCommentImpl(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = LayoutInflater.from(context).inflate(R.layout.listitem_digital_detail_item_comment, this);
		view.setTag(new ViewHolder(view));
	}

    public void setValue(String comment, boolean is_comment_open_flag) {
    	ViewHolder holder = (ViewHolder) getTag();

        // Resetting first means text from an earlier call is cleared and the row stays hidden
        // until it is filled.
        initView(holder);

        // This goes through the overridden setVisibility, so the inner comment container is shown
        // along with the row.
        setVisibility(View.VISIBLE);
        
        if (holder.comment != null) {
	        // 開閉フラグによって表示を変える
	        if (is_comment_open_flag) {
	        	holder.comment.setVisibility(View.VISIBLE);
	        	// The arrow's selected state always mirrors whether the comment is open, which
	        	// keeps the arrow in step with toggleContents.
	        	holder.arrowImage.setSelected(true);
	        } else {
	        	holder.comment.setVisibility(View.GONE);
	        	holder.arrowImage.setSelected(false);
	        }

	        // 動画コメントをセット(HTMLタグの削除をおこなう)
	        holder.comment.setText(StringUtil.trimHtmlTag(comment, true));
        }

        setVisibility(View.VISIBLE);
	}
    
    public void initView() {
    	initView((ViewHolder) getTag());
    }
    
    private void initView(ViewHolder holder) {
		// View全体の非表示を行う
		setVisibility(View.INVISIBLE);

		if (holder.comment != null) {
			// 詳細部分は初期表示を開く様にする
			holder.comment.setVisibility(View.VISIBLE);
			
			// 開閉ボタンの状態は開いてる状態にしておく
			holder.arrowImage.setSelected(true);

			// 内部のコンテンツは初期化しておく
			holder.comment.setText("");
		}
    }
    
    public void setToggleListener(View.OnClickListener listener) {
    	ViewHolder holder = (ViewHolder) getTag();

    	holder.togglebutton.setOnClickListener(listener);
    }

    /**
     * コメント内容の表示状態を変更する。
     * @return コメント内容を展開した場合true
     */
    public boolean toggleContents() {
    	ViewHolder holder = (ViewHolder) getTag();

    	if (holder.comment != null) {
			// Only GONE counts as closed. A comment that is VISIBLE or INVISIBLE is collapsed and
			// false is returned. With no comment view at all, false is returned as well.
			if (holder.comment.getVisibility() == View.GONE) {
				// コメントが閉じている状態の場合
				holder.comment.setVisibility(View.VISIBLE);
				holder.arrowImage.setSelected(true);
				return true;
			} else {
				// コメントが開いている状態の場合
				holder.comment.setVisibility(View.GONE);
				holder.arrowImage.setSelected(false);
			}
    	}
    	return false;
    }
    
	@Override
	public void setVisibility(int visibility) {
    	// The comment container takes the same visibility as the row, so hiding the row in
    	// initView also hides the container.
    	findViewById(R.id.digital_detail_comment_container).setVisibility(visibility);
		super.setVisibility(visibility);
	}

	private static class ViewHolder {
		private ImageView arrowImage;
		private LinearLayout togglebutton;
		private TextView comment;

		ViewHolder(View view) {
			// 情報を覚えておく
			arrowImage = (ImageView) view.findViewById(R.id.digital_detail_item_comment_arrow);
			togglebutton = (LinearLayout) view.findViewById(R.id.digital_detail_comment_button);
			comment = (TextView) view.findViewById(R.id.digital_detail_item_comment_comment);
		}
	}
}
