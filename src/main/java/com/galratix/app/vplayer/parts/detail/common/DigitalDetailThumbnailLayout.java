/*
 * Shows a product's thumbnails as a horizontal RecyclerView with an optional "more" footer, plus a
 * notice text. Taps from the adapter are routed by position: the footer goes to
 * onThumbnailMoreClicked and any thumbnail goes to onListThumbnailClicked with its index.
 * setThumbnailListView decides whether the whole layout is visible.
 * toggleThumbnailMoreViewVisibility only sets the footer flag, which takes effect at the next
 * notifyDataSetChanged, so it is called before setThumbnailListView.
 */
package com.galratix.app.vplayer.parts.detail.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.parts.detail.DigitalDetailComponentsLayout;

import java.util.List;

public class DigitalDetailThumbnailLayout extends DigitalDetailComponentsLayout {

    private RecyclerView mThumbnailListView;
    private DigitalDetailThumbnailAdapter mThumbnailAdapter;
    /**
     * The adapter click routing calls this without a check, so it has to be set before thumbnails
     * can be tapped.
     */
    private DigitalDetailThumbnailListener mListener;
    private TextView mThumbnailDescriptionView;

    public DigitalDetailThumbnailLayout(Context context) {
        this(context, null);
    }

    public DigitalDetailThumbnailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalDetailThumbnailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.parts_detail_thumbnail_list, this);

        mThumbnailListView = view.findViewById(android.R.id.list);
        mThumbnailDescriptionView = findViewById(R.id.digital_detail_thumbnail_list_notice);
        initViews(context);
    }

    private void initViews(Context context) {
        mThumbnailAdapter = new DigitalDetailThumbnailAdapter(getContext());
        mThumbnailAdapter.setOnItemClickListener(new DigitalDetailThumbnailAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                // Thumbnail positions are indexes into the adapter's URL list, and the footer is
                // the one position after them.
                if (mThumbnailAdapter.isFooter(position)) {
                    mListener.onThumbnailMoreClicked();
                } else {
                    mListener.onListThumbnailClicked(position);
                }
            }
        });
        mThumbnailListView.setAdapter(mThumbnailAdapter);

        // Horizontal orientation lays the thumbnails out in a single scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mThumbnailListView.setLayoutManager(layoutManager);
    }

    @Override
    public void refreshAll() {
        // Passing null clears the adapter and hides this whole layout; the footer flag cleared
        // next is picked up at the following data change.
        setThumbnailListView(null, false);
        toggleThumbnailMoreViewVisibility(false);
        setThumbnailDescriptionView(null);
        setTag(null);
    }

    public interface DigitalDetailThumbnailListener {
        void onListThumbnailClicked(int position);

        void onThumbnailMoreClicked();
    }

    /**
     * 再生リスト表示の設定をする
     *
     * @param thumbnailList  サムネイルリスト
     * @param isLimitThumbnail  サムネイル上限オーバー
     */
    public void setThumbnailListView(List<String> thumbnailList, boolean isLimitThumbnail) {

        // An empty list and an over-limit list both leave the adapter empty; otherwise the URLs
        // are appended to whatever the adapter still holds, which refreshAll clears.
        if (DmmCommonUtil.isEmpty(thumbnailList) || isLimitThumbnail) {
            // サムネイルリストが空の場合・LimitOverの場合は空でのリソースを設定する
            mThumbnailAdapter.clear();
        } else {
            mThumbnailAdapter.addAll(thumbnailList);
        }
        // Notifying once after either branch also applies any footer flag set earlier.
        mThumbnailAdapter.notifyDataSetChanged();

        // サムネイルリスト表示/非表示
        toggleThumbnailViewVisibility(!DmmCommonUtil.isEmpty(thumbnailList) && !isLimitThumbnail);
    }

    /**
     * サムネイルの「もっと見る」を設定する
     */
    public void toggleThumbnailMoreViewVisibility(boolean visible) {
        // 「もっと見る」ViewはRecyclerViewの最後の行として追加する
        mThumbnailAdapter.setHasFooter(visible);
    }

    /**
     * 再生リストのコメント表示の設定をする
     *
     * @param description サムネイルの説明文
     */
    public void setThumbnailDescriptionView(String description) {
        mThumbnailDescriptionView.setText(description);
        // Empty text hides the notice rather than leaving a blank line.
        toggleThumbnailDescriptionViewVisibility(!DmmCommonUtil.isEmpty(description));
    }

    /**
     * 再生リストのコメントを表示/非表示にする
     *
     * @param visible true=表示する、false=非表示にする
     */
    private void toggleThumbnailDescriptionViewVisibility(boolean visible) {
        if (visible) {
            mThumbnailDescriptionView.setVisibility(VISIBLE);
        } else {
            mThumbnailDescriptionView.setVisibility(GONE);
        }
    }

    /**
     * 各種イベントのリスナーを設定する
     *
     * @param listener リスナー
     */
    public void setListener(DigitalDetailThumbnailListener listener) {
        mListener = listener;
    }

    /**
     * サムネイルリストを表示/非表示にする
     *
     * @param visible true=表示する、false=非表示にする
     */
    public void toggleThumbnailViewVisibility(boolean visible) {
        // This toggles the whole thumbnail layout, including the notice, not only the list.
        if (visible) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
