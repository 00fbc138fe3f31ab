package com.galratix.app.vplayer.adapter.store;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.loader.ImageViewLoader;
import com.galratix.app.vplayer.parts.store.MonthlyDreamChannelItem;

import java.util.ArrayList;

/**
 * @class StoreMonthlyDreamChannelListAdapter
 * @brief 月額動画発見ページの仕掛け特別ページリストのアダプター
 */
public class StoreMonthlyDreamChannelListAdapter extends BaseAdapter {

    /**
     * Used only to inflate rows.
     */
    private Context mContext;
    private ArrayList<MonthlyDreamChannelItem> mListData = new ArrayList<MonthlyDreamChannelItem>();

    /**
     * コンストラクタ
     *
     * @param context : 親アクティビティーのコンテキスト
     */
    public StoreMonthlyDreamChannelListAdapter(Context context) {
        mContext = context;
    }

    /**
     * リストデータをセット
     *
     * @param items : リストデータ
     */
    public void setItems(ArrayList<MonthlyDreamChannelItem> items) {
        // Clearing first keeps repeated calls from duplicating entries.
        mListData.clear();
        mListData.addAll(items);
    }

    /**
     * リストデータをクリア
     */
    public void clearItems() {
        // No loaders are involved here, so clearing is just the list.
        mListData.clear();
    }

    /**
     * リストの数を取得
     *
     * @return : リストの数
     */
    @Override
    public int getCount() {
        return mListData.size();
    }

    /**
     * 指定位置のリストデータ取得
     *
     * @param position : 位置
     * @return : リストデータ
     */
    @Override
    public Object getItem(int position) {
        // For example, with size 3, positions -1 and 3 both return null.
        if (0 > position || mListData.size() - 1 < position) {
            return null;
        }
        return mListData.get(position);
    }

    /**
     * 指定位置のリストデータのID(position)
     *
     * @param position : 位置
     * @return : ID
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * リストビュー構築
     *
     * @param position    : リストデータの位置
     * @param convertView : 再利用のconvertView
     * @param parent      : 親ViewGroup
     * @return : convertView
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MonthlyDreamChannelItem item = (MonthlyDreamChannelItem) getItem(position);
        if (item == null) {
            // An out-of-range position returns convertView unchanged, which may be null.
            return convertView;
        }

        // 再利用のconvertViewが持つワークのnullチェック
        if (convertView == null) {
            // A non-null recycled view is assumed to come from this layout and is not checked.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_store_monthly_dream_channel, null);
        }

        // 画像の設定
        ((ImageViewLoader) convertView.findViewById(R.id.store_monthly_dream_channel_logo_image)).setImageResource(item.mChannelLogoResourcesId);
        // タイトル
        ((TextView) convertView.findViewById(R.id.store_monthly_dream_channel_title)).setText(item.mChannelTitle);
        // 説明文
        ((TextView) convertView.findViewById(R.id.store_monthly_dream_channel_description)).setText(String.valueOf(item.mChannelDescription));
        // PCのみの説明
        if(item.mLinkUrl.startsWith("http://")){
            convertView.findViewById(R.id.store_monthly_dream_channel_pc_only).setVisibility(View.VISIBLE);
        }else{
            convertView.findViewById(R.id.store_monthly_dream_channel_pc_only).setVisibility(View.GONE);
        }
        // The logo comes from a resource id, so no asynchronous load is pending when the row is
        // returned.
        return convertView;
    }

    /**
     * オブザーバの登録解除
     *
     * @param observer : オブザーバ
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // The base Observable throws for a null observer, so null is ignored.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

}
