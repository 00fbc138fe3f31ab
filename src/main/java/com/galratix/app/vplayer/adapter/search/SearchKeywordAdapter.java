/*
 * Shows keyword suggestions as rows of the search-candidate layout, writing each entry's view
 * text, hiding the divider on odd rows and showing the trailing arrow only beside non-empty text.
 * A row is inflated only when the list passes no recycled view, so every bind rewrites divider,
 * padding, text and arrow visibility.
 */
package com.galratix.app.vplayer.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.search.GetSearchKeywordEntity;

import java.util.List;

/**
 * キーワード検索のリスト用のアダプタです。
 *
 */
public class SearchKeywordAdapter extends ArrayAdapter<GetSearchKeywordEntity.Keyword> {

    private LayoutInflater mLayoutInflater;

	/**
	 * コンストラクタです。
	 * @param context コンテキスト
	 * @param objects 表示するオブジェクト
	 */
	public SearchKeywordAdapter(final Context context, final List<GetSearchKeywordEntity.Keyword> objects) {
		super(context, 0, objects);

		mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		View resultView = convertView;

		// ビュー生成済みの場合は、そのまま再利用する。
		if (convertView == null) {
			resultView = mLayoutInflater.inflate(R.layout.list_item_search_candidate, null);
		}

        final GetSearchKeywordEntity.Keyword keyword = getItem(position);
        // A null entry returns the view unchanged, leaving whatever an earlier bind wrote into it.
        if (keyword == null) return resultView;


        // タイトル
		final TextView title = (TextView) resultView.findViewById(R.id.search_candidate_title);

        // 奇数行は区切り線を隠す
        if (position % 2 != 0) {
            // Visibility alternates by position: rows 0 and 2 show the divider, rows 1 and 3 hide
            // it, and INVISIBLE keeps its space so row heights stay equal.
            resultView.findViewById(R.id.search_candidate_divider).setVisibility(View.INVISIBLE);
        } else {
            resultView.findViewById(R.id.search_candidate_divider).setVisibility(View.VISIBLE);
        }

        title.setPadding(0, 30, 0, 30);
        title.setText(keyword.view);

        final ImageView arrow = (ImageView)resultView.findViewById(R.id.search_candidate_arrow);

        // 表示文字列が空なら矢印を隠す
        if(keyword.view.isEmpty()){
            arrow.setVisibility(View.GONE);
        } else {
            arrow.setVisibility(View.VISIBLE);
        }

		return resultView;
	}
}
