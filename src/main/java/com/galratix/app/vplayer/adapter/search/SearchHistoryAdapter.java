/*
 * Shows search-history strings as rows of the search-candidate layout, inflating a row only when
 * no recycled view is passed in and rewriting its text and divider for each position.
 */
package com.galratix.app.vplayer.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galratix.app.vplayer.R;

import java.util.List;

/**
 * 検索履歴のリスト表示用アダプタです。
 *
 */
public class SearchHistoryAdapter extends ArrayAdapter<String> {

    private LayoutInflater mLayoutInflater;

	/**
	 * コンストラクタです。
	 * @param context コンテキスト
	 * @param objects 表示するオブジェクト(候補文字列)
	 */
    public SearchHistoryAdapter(final Context context, final List<String> objects) {
		super(context, 0, objects);
        mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {

		View resultView = convertView;

        // A recycled view is reused. Text and divider are set on every row.
        if (resultView == null) {
            resultView = mLayoutInflater.inflate(R.layout.list_item_search_candidate, null);
        }

        final String text = getItem(position);
        // A null entry returns the view unchanged, so a recycled row keeps the text from its
        // earlier use.
        if (text == null) return resultView;

        // 奇数行は区切り線を隠す
        resultView.findViewById(R.id.search_candidate_divider).setVisibility(position % 2 != 0 ? View.INVISIBLE : View.VISIBLE);

        // タイトル
        final TextView title = (TextView) resultView.findViewById(R.id.search_candidate_title);
        // setPadding takes pixels, so this sets 30 pixels above and below the text on every bind.
        title.setPadding(0, 30, 0, 30);
        title.setText(text);

        return resultView;
	}
}
