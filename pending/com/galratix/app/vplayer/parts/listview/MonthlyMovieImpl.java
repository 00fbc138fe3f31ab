/*
 * Wraps one content item as a row of the monthly list and binds it into a listitem_monthly_movie
 * view: title, a five-star rating taken from the review string, the package image, and, for adult
 * lists, an actress name plus add or remove bookmark buttons that forward clicks to an
 * OnClickBookMarkListener. Live items show a now-playing marker; startingLive and endingLive
 * re-check the start and end times later and update both mIsOpen and the marker, but only while
 * the bound view still belongs to this item. getParams exports the item's fields as a map.
 * setNavi2 then setIsNewTable decide which stream-begin time getStreamingBegin and
 * isStreamingBegin read.
 */
package com.galratix.app.vplayer.parts.listview;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.adapter.MonthlyAdapter;
import com.galratix.app.vplayer.connection.ContentsInterface;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.entity.connection.GetBookMarkListEntity;
import com.galratix.app.vplayer.entity.connection.GetHdEnableFlagsEntity;
import com.galratix.app.vplayer.entity.connection.GetMonthlyMovieEntity;
import com.galratix.app.vplayer.utility.TimeUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance per list row; it keeps the content for its whole life, while the view it last bound
 * can be handed to another item by the adapter.
 */
public class MonthlyMovieImpl implements MonthlyItem {

    /**
     * Keys of the map built by getParams; whoever reads that map must use these same strings.
     */
    public static final String KEY_PARAM_TITLE = "title";
    public static final String KEY_PARAM_CONTENTID = "content_id";
    public static final String KEY_PARAM_IMAGE_URL = "pacake_url";
    public static final String KEY_PARAM_IS_ANDROID = "is_androidapp";
    public static final String KEY_PARAM_IS_LIVE = "is_live";
    public static final String KEY_PARAM_SHOPNAME = "shop_name";

    /**
     * Fixed in the constructor from the content's runtime type and never changed afterwards.
     */
    private boolean mIsLive;
    private ContentsInterface mContent;
    private boolean mIsAdult;
    private ImageLoader mImageLoader;
    /**
     * Result of the last start or end check: true while the live item was last found running;
     * nowLive returns it as is.
     */
    private boolean mIsOpen;
    /**
     * The now-playing marker of the row last bound; null until getView has run once.
     */
    private ImageView mNowPlaying;
    /**
     * May stay null; the button handlers check it at click time, so clicks then do nothing.
     */
    private OnClickBookMarkListener bookMarkListener;
    /** 新テーブルフラグ */
    private boolean mIsNewTable;
    /** NAVI2キー */
    private String mNavi2;

    public interface OnClickBookMarkListener {
        void onClickBookMark(ContentsInterface content, MonthlyMovieImpl monthlyMovie);
    }

    public boolean isAdult() {
        return mIsAdult;
    }

    /**
     * True exactly when the content has no shop name; getView hides the rating area of non-adult
     * rows in the same case.
     */
    public boolean isAKS() {
        return mContent.getShopName() == null;
    }

    /**
     * No image loader, so getView falls back to setImageURI, and the row is treated as non-adult.
     */
    public MonthlyMovieImpl(ContentsInterface content) {
        this(content, null, false);
    }

    public MonthlyMovieImpl(ContentsInterface content, ImageLoader imageLoader, boolean isAdult) {
        mContent = content;
        mImageLoader = imageLoader;
        mIsAdult = isAdult;

        // Only GetMonthlyMovieEntity.Data.Live content counts as live, so every live check below
        // is skipped for other types.
        if (content instanceof GetMonthlyMovieEntity.Data.Live) {
            mIsLive = true;
        } else {
            mIsLive = false;
        }
        mIsOpen = false;
        // Starts true, so the stream-begin time comes from the new table until setIsNewTable gets
        // an entity saying otherwise.
        mIsNewTable = true;
    }

    public void setOnClickBookMarkListener(OnClickBookMarkListener listener) {
        bookMarkListener = listener;
    }

    @Override
    public int getViewType() {
        // The adapter groups rows by this ordinal, so a convertView passed to getView is expected
        // to come from the same layout.
        return MonthlyAdapter.RowType.LIST_MOVIE.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {

        View target;
        if (convertView == null) {
            target = inflater.inflate(R.layout.listitem_monthly_movie, null);
        } else {
            target = convertView;
        }
        TextView title = (TextView) target.findViewById(R.id.mylibListItemTxtTitle);
        title.setText(mContent.getTitle());

        // Only the last view bound here is kept. startingLive and endingLive change this view while
        // it is still bound to this item, so getView must have run before them, or mNowPlaying is
        // still null.
        mNowPlaying = ((ImageView) target.findViewById(R.id.now_playing));
        // The tag, under key R.id.now_playing, records which item owns this marker; when the row
        // is rebound to another item, that item overwrites the tag, and setNowPlayingVisibility of
        // this one stops touching the view.
        mNowPlaying.setTag(R.id.now_playing, this);
        // Hidden first so a recycled row never keeps the marker of the item it showed before.
        mNowPlaying.setVisibility(View.GONE);

        // ライブ配信中ならNowPlayingを表示する
        if (mIsLive && mContent instanceof GetMonthlyMovieEntity.Data.Live) {
            GetMonthlyMovieEntity.Data.Live live = (GetMonthlyMovieEntity.Data.Live) mContent;
            try {
                // On ParseException the marker stays hidden and mIsOpen keeps its earlier value.
                if (live.isStarted(TimeUtil.getCurrentTime())) {
                    mNowPlaying.setVisibility(View.VISIBLE);
                    mIsOpen = true;
                } else {
                    mNowPlaying.setVisibility(View.GONE);
                    mIsOpen = false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // わたしの評価エリア
        LinearLayout evaluateLayout = (LinearLayout) target.findViewById(R.id.evaluate_area);
        evaluateLayout.setVisibility(View.VISIBLE);
        // わたしの評価の星
        ImageView reviewStar1 = (ImageView) target.findViewById(R.id.review_star_1);
        ImageView reviewStar2 = (ImageView) target.findViewById(R.id.review_star_2);
        ImageView reviewStar3 = (ImageView) target.findViewById(R.id.review_star_3);
        ImageView reviewStar4 = (ImageView) target.findViewById(R.id.review_star_4);
        ImageView reviewStar5 = (ImageView) target.findViewById(R.id.review_star_5);

        // コンテンツのレビュー内容から評価
        if (getAverageRatingWithReview(mContent.getReview()) == 0) {
            reviewStar1.setImageResource(R.drawable.icon_evaluation_glay);
            reviewStar2.setImageResource(R.drawable.icon_evaluation_glay);
            reviewStar3.setImageResource(R.drawable.icon_evaluation_glay);
            reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
            reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (getAverageRatingWithReview(mContent.getReview()) == 0.5) {
            reviewStar1.setImageResource(R.drawable.icon_evaluation_half);
            reviewStar2.setImageResource(R.drawable.icon_evaluation_glay);
            reviewStar3.setImageResource(R.drawable.icon_evaluation_glay);
            reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
            reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (getAverageRatingWithReview(mContent.getReview()) == 1) {
            reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar2.setImageResource(R.drawable.icon_evaluation_glay);
            reviewStar3.setImageResource(R.drawable.icon_evaluation_glay);
            reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
            reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (getAverageRatingWithReview(mContent.getReview()) == 1.5) {
            reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar2.setImageResource(R.drawable.icon_evaluation_half);
            reviewStar3.setImageResource(R.drawable.icon_evaluation_glay);
            reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
            reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (getAverageRatingWithReview(mContent.getReview()) == 2) {
            reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar3.setImageResource(R.drawable.icon_evaluation_glay);
            reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
            reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (getAverageRatingWithReview(mContent.getReview()) == 2.5) {
            reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar3.setImageResource(R.drawable.icon_evaluation_half);
            reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
            reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (getAverageRatingWithReview(mContent.getReview()) == 3) {
            reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar3.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
            reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (getAverageRatingWithReview(mContent.getReview()) == 3.5) {
            reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar3.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar4.setImageResource(R.drawable.icon_evaluation_half);
            reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (getAverageRatingWithReview(mContent.getReview()) == 4) {
            reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar3.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar4.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
        } else if (getAverageRatingWithReview(mContent.getReview()) == 4.5) {
            reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar3.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar4.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar5.setImageResource(R.drawable.icon_evaluation_half);
        } else {
            reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar3.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar4.setImageResource(R.drawable.icon_evaluation_yellow);
            reviewStar5.setImageResource(R.drawable.icon_evaluation_yellow);
        }

        // パケージ画像
        NetworkImageView image = (NetworkImageView) target.findViewById(R.id.mylistItemImage);
        // Shown while the network image loads or when it cannot be loaded.
        image.setDefaultImageResId(R.drawable.pake_nowprinting);
        if (mImageLoader != null) {
            // Every occurrence of "pt." in the URL is replaced by "ps." before loading; other URLs
            // load as given. Without a loader, the URL is parsed and set directly.
            if (mContent.getImageUrl().contains("pt.")) {
                image.setImageUrl(mContent.getImageUrl().replace("pt.", "ps."), mImageLoader);
            } else {
                image.setImageUrl(mContent.getImageUrl(), mImageLoader);
            }
        } else {
            image.setImageURI(Uri.parse(mContent.getImageUrl()));
        }

        // 出演女優
        TextView actressTitle = (TextView) target.findViewById(R.id.actress_title);

        // 出演女優
        TextView actress = (TextView) target.findViewById(R.id.actress);

        // お気に入りBtn
        ImageButton favoriteBtn = (ImageButton) target.findViewById(R.id.favorite_btn);

        // お気に入り解除Btn
        ImageButton deleteFavBtn = (ImageButton) target.findViewById(R.id.delete_favorite_btn);

        // 成人の場合
        if (mIsAdult) {

            // Bookmark entries get the remove button only and hide the rating, the actress and the
            // add button; every other adult entry shows the actress and the add button.
            if (!(mContent instanceof GetBookMarkListEntity.Data.BookMark)) {

                // uiのセット
                if (mContent.getSubinfo() != null && mContent.getSubinfo().size() > 0) {
                    try {
                        // Takes the first subinfo entry and keeps the text between its first '>'
                        // and the following '<'; for example, "<a href=x>Name</a>" gives "Name".
                        // An entry with no '>' throws on index 1, and "----" is shown instead.
                        actress.setText(mContent.getSubinfo().get(0).split(">")[1].split("<")[0]);
                    } catch (Exception e) {
                        actress.setText("----");
                        e.printStackTrace();
                    }
                } else {
                    actress.setText("");
                }

                actressTitle.setVisibility(View.VISIBLE);
                actress.setVisibility(View.VISIBLE);
                favoriteBtn.setVisibility(View.VISIBLE);
                deleteFavBtn.setVisibility(View.GONE);

                // お気に入りにimlieレージョン
                favoriteBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (bookMarkListener != null) {
                            // Passes the row itself as well as the content, so the listener can
                            // act on this item, for example by calling its public methods.
                            bookMarkListener.onClickBookMark(mContent, MonthlyMovieImpl.this);
                        }

                    }
                });
            } else {
                // ブックマークからの遷移
                // uiのセット
                favoriteBtn.setVisibility(View.GONE);
                evaluateLayout.setVisibility(View.GONE);
                actressTitle.setVisibility(View.GONE);
                actress.setVisibility(View.GONE);

                // お気に入り解除にimlieレージョン
                deleteFavBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (bookMarkListener != null) {
                            bookMarkListener.onClickBookMark(mContent, MonthlyMovieImpl.this);
                        }

                    }
                });
            }
        } else {
            // Non-adult rows keep the rating only when a shop name exists, and never show the
            // actress or either button.
            if (mContent.getShopName() == null) {
                evaluateLayout.setVisibility(View.GONE);
            }
            favoriteBtn.setVisibility(View.GONE);
            deleteFavBtn.setVisibility(View.GONE);
            actressTitle.setVisibility(View.GONE);
            actress.setVisibility(View.GONE);
        }

        return target;
    }

    /**
     * わたしの評価の平均値を取得する
     * @param rate わたしの評価値
     * @return わたしの評価の平均値
     */
    private float getAverageRatingWithReview(String rate) {
        float value = 0;
        if (!(rate == null || rate.length() < 3)) {
            int left = Integer.valueOf(rate.substring(1, 2));
            int right = Integer.valueOf(rate.substring(2, 3));
            if (right < 3) {
                right = 0;
            } else if (right >= 3 && right < 8) {
                right = 5;
            } else if (right >= 8) {
                left++;
                right = 0;
            }
            // At this point right is only 0 or 5, so the value is always a whole or a half.
            value = (float) (left + (right * 0.1));
        }

        return value;
    }

    /**
     * Always false for this item type.
     */
    public boolean isRevivalContent() {
        return false;
    }

    /**
     * Reflects the last check made by getView, startingLive or endingLive, not the current time.
     */
    public boolean nowLive() {
        return mIsOpen;
    }

    /**
     * Returns true while the live item has not ended at date, showing the marker; non-live items,
     * and a ParseException, return false and leave mIsOpen unchanged.
     */
    public boolean endingLive(Date date) {

        boolean result = false;

        if (mIsLive && mContent instanceof GetMonthlyMovieEntity.Data.Live) {

            GetMonthlyMovieEntity.Data.Live live = (GetMonthlyMovieEntity.Data.Live) mContent;

            try {

                if (live.isEnded(date)) {
                    setNowPlayingVisibility(View.GONE);
                    result = false;
                    mIsOpen = false;
                } else {
                    setNowPlayingVisibility(View.VISIBLE);
                    result = true;
                    mIsOpen = true;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Same as endingLive but tests the start time: true once started at date, otherwise false with
     * the marker hidden.
     */
    public boolean startingLive(Date date) {

        boolean result = false;

        if (mIsLive && mContent instanceof GetMonthlyMovieEntity.Data.Live) {

            GetMonthlyMovieEntity.Data.Live live = (GetMonthlyMovieEntity.Data.Live) mContent;

            try {
                if (live.isStarted(date)) {
                    setNowPlayingVisibility(View.VISIBLE);
                    result = true;
                    mIsOpen = true;
                } else {
                    setNowPlayingVisibility(View.GONE);
                    result = false;
                    mIsOpen = false;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Same as startingLive(Date), using TimeUtil.getCurrentTime() as the moment to test.
     */
    public boolean startingLive() {

        boolean result = false;

        if (mIsLive && mContent instanceof GetMonthlyMovieEntity.Data.Live) {

            GetMonthlyMovieEntity.Data.Live live = (GetMonthlyMovieEntity.Data.Live) mContent;

            try {

                if (live.isStarted(TimeUtil.getCurrentTime())) {
                    setNowPlayingVisibility(View.VISIBLE);
                    result = true;
                    mIsOpen = true;
                } else {
                    setNowPlayingVisibility(View.GONE);
                    result = false;
                    mIsOpen = false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Requires getView to have run first, or mNowPlaying is null and this throws
     * NullPointerException. The tag test skips the change once the row has been rebound to another
     * item.
     */
    private void setNowPlayingVisibility(int visibility) {
        if (mNowPlaying.getTag(R.id.now_playing) == this) {
            mNowPlaying.setVisibility(visibility);
        }
    }

    @Override
    public Map<String, Object> getParams() {

        // A new map on each call. Booleans are stored as strings, and the shop name may be null,
        // which HashMap accepts.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(KEY_PARAM_TITLE, mContent.getTitle());
        params.put(KEY_PARAM_CONTENTID, mContent.getContentId());
        params.put(KEY_PARAM_IMAGE_URL, mContent.getImageUrl());
        params.put(KEY_PARAM_IS_ANDROID, String.valueOf(true));
        params.put(KEY_PARAM_IS_LIVE, String.valueOf(mIsLive));
        params.put(KEY_PARAM_SHOPNAME, mContent.getShopName());

        return params;
    }

    /**
     * 新テーブルなのかどうか判定する
     * @param entity GetHdEnableFlagsEntity
     */
    public void setIsNewTable(GetHdEnableFlagsEntity entity) {
        // A null entity keeps the previous flag. The lookup reads mNavi2, so setNavi2 must run
        // first, or isNewTable receives null.
        if (entity != null) {
            mIsNewTable = entity.data.isNewTable(mNavi2);
        }
    }

    /**
     * ナビ２キーをセットする。
     * @param shopName ショップ名
     */
    public void setNavi2(String shopName) {
        // For non-adult rows, a name starting with "g" loses its first and last characters:
        // "gabc1" becomes "abc". Adult rows and other names are stored unchanged; a null shopName
        // throws on startsWith.
        if (!mIsAdult && shopName.startsWith("g")) {
            mNavi2 = shopName.substring(1, shopName.length() - 1);
        } else {
            mNavi2 = shopName;
        }
    }

    /**
     * 配信開始時刻が指定時刻より前かどうかを判定する。
     *
     * @param currectTime 現在時刻
     * @return 判定結果
     */
    public boolean isStreamingBegin(String currectTime) {
        // With no content, an empty begin string is compared, so the result then depends on how
        // TimeUtil.isBefore treats it.
        String begin = (mContent == null) ? "" : mContent.getStreamBegin(mIsNewTable);
        return TimeUtil.isBefore(begin, currectTime);
    }

    public String getStreamingBegin(){
        // Unlike isStreamingBegin, it has no null check on mContent.
        return mContent.getStreamBegin(mIsNewTable);
    }

    public boolean isLodContents(String groupName) {
        // True when groupName equals the group name of any LodEnum entry, unless that name is also
        // ROD's group name; no match returns false.
        for (Define.LodEnum lod : Define.LodEnum.values()) {
            if (lod.getGroupName().equals(groupName) && !lod.getGroupName().equals(Define.LodEnum.ROD.getGroupName())) {
                return true;
            }
        }
        return false;
    }

}
