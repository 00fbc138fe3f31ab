/*
 * Models one row of the monthly list that wraps a single content item and draws it into a recycled
 * row view. Callers set display state (info text, rating, date text, icon flag) through setters
 * before getView runs, because getView reads those fields on each bind. For live items
 * (GetMonthlyMovieEntity.Data.Live), getView and startingLive compare the begin time with the
 * current time. They set the date text and the open flag, and they toggle the now-playing
 * indicator of the row this item last bound. Bookmark taps go to an OnClickBookMarkListener, and
 * getParams returns the content's fields as a string-keyed map.
 */
package com.galratix.app.vplayer.parts.monthly;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.common.DmmDate;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.adapter.MonthlyAdapter;
import com.galratix.app.vplayer.connection.ContentsInterface;
import com.galratix.app.vplayer.entity.connection.GetBookMarkListEntity;
import com.galratix.app.vplayer.entity.connection.GetMonthlyMovieEntity;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragment;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 「今月のムービー」用の　item
 *
 */
public class MonthlyMovieImpl implements MonthlyItem {
    /**
     * Holds the row's child views, found once at inflate time and stored in the view tag, so that
     * rebinding a recycled row skips findViewById. The field date holds the view with id date,
     * which is read into a local named shopName.
     */
    static class ViewHolder {
        TextView title;
        ImageView nowPlaying;
        LinearLayout evaluateLayout;
        ImageView reviewStar1;
        ImageView reviewStar2;
        ImageView reviewStar3;
        ImageView reviewStar4;
        ImageView reviewStar5;
        ImageView image;
        TextView info;
        TextView date;
        ImageView favoriteBtn;
        TextView aks_hd_icon;
        ImageView fanzaTvPlusIcon;
    }

    /**
     * Gets the content and this item on each bookmark tap. The listener is read at tap time, so a
     * tap does nothing if no listener has been set.
     */
    public interface OnClickBookMarkListener {
        void onClickBookMark(ContentsInterface content, MonthlyMovieImpl item);
    }

    private MonthlyFragment mFragment;
    private ContentsInterface mContent;
    private boolean mIsAdult;
    private boolean mIsLive;
    /**
     * True once a live item's begin time has passed at the last check in getView or startingLive.
     * It starts false and stays false for items that are not live.
     */
    private boolean mIsOpen;
    private String mInfo;
    /**
     * Rating in half steps. getView matches it exactly against 0, 0.5, 1.0 … 4.5, and any other
     * value shows five yellow stars.
     */
    private float mRate;
    /**
     * When this is non-empty, the row shows this text in place of the stars. For live items it is
     * overwritten on every bind and on every startingLive call.
     */
    private String mDate;
    /**
     * Now-playing view of the row this item bound last. It stays null until getView runs, and it
     * may later belong to another item once the row is recycled.
     */
    private ImageView mNowPlaying;
    private String mStreamBeginDete;
    private Map<String, String> mDeliveryBegin;
    private boolean mHdEnableFlg;
    /**
     * Decides whether getView shows the extra icon. It is set only through
     * setIsShowFanzaTvPlusIcon.
     */
    private boolean isShowFanzaTvPlusIcon = false;

    /**
     * Only stored here and returned by isFanzaTVPlusUser. No drawing code in this class reads it.
     */
    private boolean mIsFanzaTVPlusUser;

    // ＜アプリケーション内で使用するキー＞

    // パッケージ画像URL
    public static final String KEY_PARAM_IMAGE_URL  = "pacake_url";
    // タイトル
    public static final String KEY_PARAM_TITLE      = "title";
    // コンテンツID
    public static final String KEY_PARAM_CONTENTID  = "content_id";
    // ライブかどうか
    public static final String KEY_PARAM_IS_LIVE    = "is_live";
    // 公式アプリフラグ
    public static final String KEY_PARAM_IS_ANDROID = "is_androidapp";
    // 店舗（アフィリエイト名）
    public static final String KEY_PARAM_SHOPNAME   = "shop_name";
    // グループ名
    public static final String KEY_PARAM_GROUP_NAME = "group_name";

    /**
     * ブックマーククリック用のリスナー
     */
    private OnClickBookMarkListener bookMarkListener;

    /**
     * ブックマークのリスナーをセット
     * @param listerner
     */
    public void setOnClickBookMarkListener(OnClickBookMarkListener listerner){
        this.bookMarkListener = listerner;
    }

    /**
     * Marks the item as live only when the content is a Data.Live. mDate stays null, so the row
     * shows stars rather than date text until setDate is called or a live bind fills it in.
     */
    public MonthlyMovieImpl(MonthlyFragment fragment, ContentsInterface content, boolean isAdult,
                            boolean isFanzaTVPlusUser){
        mFragment = fragment;
        mContent = content;
        mIsAdult = isAdult;

        if(content instanceof GetMonthlyMovieEntity.Data.Live){
            // LOD
            mIsLive = true;
        }else{
            mIsLive = false;
        }
        mIsOpen = false;
        mInfo = null;
        mRate = 0;
        mStreamBeginDete = "";
        mDeliveryBegin = null;
        mHdEnableFlg = false;
        mIsFanzaTVPlusUser = isFanzaTVPlusUser;
    }
    public boolean isAdult() {
        return mIsAdult;
    }

    /**
     * AKSかどうかの確認
     * @return true:AKSのコンテンツ　false:DMMのコンテンツ
     */
    public boolean isAKS(){
        // ショップ名がないことでAKSと判断
        if(mContent.getShopName() == null){
            return true;
        }
        return false;
    }

    public void setInfo(String info){
        this.mInfo = info;
    }

    public void setRate(float rate){
        this.mRate = rate;
    }

    public void setDate(String date){
        this.mDate = date;
    }
    public String getStreamBeginDete() {
        return mStreamBeginDete;
    }

    public void setStreamBeginDete(String streamBeginDete) {
        this.mStreamBeginDete = streamBeginDete;
    }

    public Map<String, String> getDeliveryBegin() {
        return mDeliveryBegin;
    }

    public void setDeliveryBegin(Map<String, String> deliveryBegin) {
        this.mDeliveryBegin = deliveryBegin;
    }

    public boolean isHdEnableFlg() {
        return mHdEnableFlg;
    }

    public void setHdEnableFlg(boolean hdEnableFlg) {
        this.mHdEnableFlg = hdEnableFlg;
    }

    /**
     * Returns the ordinal of LIST_MOVIE so the adapter can tell movie rows apart from title rows,
     * which return LIST_TITLE.
     */
    @Override
    public int getViewType() {
        return MonthlyAdapter.RowType.LIST_MOVIE.ordinal();
    }

    public boolean isShowFanzaTvPlusIcon() { return isShowFanzaTvPlusIcon; }

    /**
     * Returns the value just stored, so the caller can chain the result into a condition.
     */
    public boolean setIsShowFanzaTvPlusIcon(boolean isFanzaTvPlusOnly) {
        this.isShowFanzaTvPlusIcon = isFanzaTvPlusOnly;
        return isShowFanzaTvPlusIcon;
    }

    /**
     * Binds this item to a row and reuses the holder when convertView is given. Every view that
     * depends on the item is set on each call, because a recycled row still carries the previous
     * item's images, visibility and listeners.
     */
    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout root's layout_ attributes are ignored.
            convertView = inflater.inflate(R.layout.listitem_monthly_movie, null);

            TextView title = (TextView) convertView.findViewById(R.id.mylibListItemTxtTitle);
            ImageView nowPlaying = (ImageView)convertView.findViewById(R.id.now_playing);
            mNowPlaying = nowPlaying;
            LinearLayout evaluateLayout = (LinearLayout)convertView.findViewById(R.id.evaluate_area);
            ImageView reviewStar1 = (ImageView) convertView.findViewById(R.id.review_star_1);
            ImageView reviewStar2 = (ImageView) convertView.findViewById(R.id.review_star_2);
            ImageView reviewStar3 = (ImageView) convertView.findViewById(R.id.review_star_3);
            ImageView reviewStar4 = (ImageView) convertView.findViewById(R.id.review_star_4);
            ImageView reviewStar5 = (ImageView) convertView.findViewById(R.id.review_star_5);
            ImageView fanzaTvPlusIcon = (ImageView) convertView.findViewById(R.id.fanza_tv_plus_icon);
            ImageView image = (ImageView) convertView.findViewById(R.id.mylistItemImage);
            TextView info = (TextView) convertView.findViewById(R.id.content_info);
            TextView shopName = (TextView) convertView.findViewById(R.id.date);
            ImageView favorite_btn = (ImageView) convertView.findViewById(R.id.favorite_btn);
            TextView aks_hd_icon = (TextView) convertView.findViewById(R.id.aks_hd_icon);

            holder = new ViewHolder();
            holder.title = title;
            holder.nowPlaying = nowPlaying;
            holder.evaluateLayout = evaluateLayout;
            holder.reviewStar1 = reviewStar1;
            holder.reviewStar2 = reviewStar2;
            holder.reviewStar3 = reviewStar3;
            holder.reviewStar4 = reviewStar4;
            holder.reviewStar5 = reviewStar5;
            holder.image = image;
            holder.info = info;
            holder.date = shopName;
            holder.favoriteBtn = favorite_btn;
            holder.aks_hd_icon = aks_hd_icon;
            holder.fanzaTvPlusIcon = fanzaTvPlusIcon;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            mNowPlaying = holder.nowPlaying;
        }
        // Tags the now-playing view with this item. setNowPlayingVisibility uses the tag to act
        // only while this item still owns the row, and a later bind by another item replaces the
        // tag.
        mNowPlaying.setTag(R.id.now_playing, this);
        holder.title.setText(mContent.getTitle());

        // Hides both indicators first, because the branches below only make them visible.
        holder.nowPlaying.setVisibility(View.GONE);
        holder.aks_hd_icon.setVisibility(View.GONE);
        // 開催時間に応じて表示を変化
        if(mIsLive && mContent instanceof GetMonthlyMovieEntity.Data.Live){
            // LOD
            GetMonthlyMovieEntity.Data.Live lod = (GetMonthlyMovieEntity.Data.Live)mContent;
            // Example: if the begin time has passed, the date takes the live format and mIsOpen
            // becomes true; otherwise the next-live format is used and mIsOpen becomes false. On
            // ParseException, mDate and mIsOpen keep their earlier values and the exception is
            // recorded.
            try {
                if(lod.isStarted(TimeUtil.getCurrentTime())) {
                    // 開始日時を超えている場合
                    holder.nowPlaying.setVisibility(View.VISIBLE);
                    mDate = mFragment.getString(R.string.monthly_lod_live_format,
                            TimeUtil.dateConvertLiveFormat(lod.getBeginDate()));
                    mIsOpen = true;
                }else{
                    holder.nowPlaying.setVisibility(View.GONE);
                    mDate = mFragment.getString(R.string.monthly_lod_next_live_format,
                            TimeUtil.dateConvertLiveFormat(lod.getBeginDate()));
                    mIsOpen = false;
                }
            } catch (ParseException e) {

                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        } else if (mContent.getGrade() != null &&mContent.getGrade().equals("hd")) {
            holder.aks_hd_icon.setVisibility(View.VISIBLE);
        }

        // 日付を表示していないときは ★５つ とINFOの表示をするかどうかをチェック
        if(mDate == null || mDate.isEmpty()){
            holder.date.setVisibility(View.GONE);
            holder.evaluateLayout.setVisibility(View.VISIBLE);
            if(mInfo == null){
                holder.evaluateLayout.setVisibility(View.GONE);
            }
            // 評価に応じて★を設定
            if(mRate == 0){
                holder.reviewStar1.setImageResource(R.drawable.icon_evaluation_glay);
                holder.reviewStar2.setImageResource(R.drawable.icon_evaluation_glay);
                holder.reviewStar3.setImageResource(R.drawable.icon_evaluation_glay);
                holder.reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
                holder.reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
            }else if(mRate == 0.5){
                holder.reviewStar1.setImageResource(R.drawable.icon_evaluation_half);
                holder.reviewStar2.setImageResource(R.drawable.icon_evaluation_glay);
                holder.reviewStar3.setImageResource(R.drawable.icon_evaluation_glay);
                holder.reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
                holder.reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
            }else if(mRate == 1.0){
                holder.reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar2.setImageResource(R.drawable.icon_evaluation_glay);
                holder.reviewStar3.setImageResource(R.drawable.icon_evaluation_glay);
                holder.reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
                holder.reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
            }else if(mRate == 1.5){
                holder.reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar2.setImageResource(R.drawable.icon_evaluation_half);
                holder.reviewStar3.setImageResource(R.drawable.icon_evaluation_glay);
                holder.reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
                holder.reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
            }else if(mRate == 2.0){
                holder.reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar3.setImageResource(R.drawable.icon_evaluation_glay);
                holder.reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
                holder.reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
            }else if(mRate == 2.5){
                holder.reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar3.setImageResource(R.drawable.icon_evaluation_half);
                holder.reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
                holder.reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
            }else if(mRate == 3.0){
                holder.reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar3.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
                holder.reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
            }else if(mRate == 3.5){
                holder.reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar3.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar4.setImageResource(R.drawable.icon_evaluation_half);
                holder.reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
            }else if(mRate == 4.0){
                holder.reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar3.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar4.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
            }else if(mRate == 4.5){
                holder.reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar3.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar4.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar5.setImageResource(R.drawable.icon_evaluation_half);
            }else {
                holder.reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar3.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar4.setImageResource(R.drawable.icon_evaluation_yellow);
                holder.reviewStar5.setImageResource(R.drawable.icon_evaluation_yellow);
            }
        } else {
            // 日付表示の場合
            holder.date.setText(mDate);
            holder.date.setVisibility(View.VISIBLE);
            // The rating area is always hidden while date text is shown.
            holder.evaluateLayout.setVisibility(View.GONE);
        }

        // FanzaTVプラスアイコン
        if (isShowFanzaTvPlusIcon()) {
            holder.fanzaTvPlusIcon.setVisibility(View.VISIBLE);
        } else {
            holder.fanzaTvPlusIcon.setVisibility(View.GONE);
        }

        // 画像表示用に "pt."を "ps."に置換する
        if (mContent.getImageUrl() != null && mContent.getImageUrl().contains("pt.")) {
            // String.replace changes every occurrence of "pt." to "ps.", so "abcpt.jpg" becomes
            // "abcps.jpg". The placeholder shows while the image loads, and noimage shows if
            // loading fails.
            Glide.with(holder.image.getContext()).load(mContent.getImageUrl().replace("pt.", "ps."))
            .placeholder(R.drawable.pake_nowprinting)
            .error(R.drawable.noimage)
            .into(holder.image);
        } else {
            Glide.with(holder.image.getContext()).load(mContent.getImageUrl())
            .placeholder(R.drawable.pake_nowprinting)
            .error(R.drawable.noimage)
            .into(holder.image);
        }


        // An empty mInfo hides the info text, but the rating area stays visible, because the check
        // above tests only for null.
        if(mInfo != null && !mInfo.isEmpty()){
            holder.info.setText(mInfo);
            holder.info.setVisibility(View.VISIBLE);
        }else{
            holder.info.setVisibility(View.GONE);
        }

        // Shows the bookmark button by default; the branches below hide it or set its image. The
        // outer condition is true for items that isAKS reports, which have no shop name, and for
        // bookmark-list entries. The branch for isAKS items hides both the stars and the button
        // and sets no listener.
        holder.favoriteBtn.setVisibility(View.VISIBLE);
        // ブックマークがないかチェック
        if (isAKS() || (!isAKS() && mContent instanceof GetBookMarkListEntity.BookMark)) {
            // ブックマーク済
            if(!isAKS() && mContent instanceof GetBookMarkListEntity.BookMark){
                // ブックマーク済の表示をする
                holder.favoriteBtn.setImageResource(R.drawable.btn_favorite_on);
                // Bookmark-list entries always show the "on" image. The anonymous listener is
                // created on each bind, so a tap reports the item bound most recently.
                holder.favoriteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ブックマーク操作用リスナーを渡す
                        if(bookMarkListener != null){
                            bookMarkListener.onClickBookMark(mContent, MonthlyMovieImpl.this);
                        }
                    }
                });
            }else if (isAKS()) {
                // AKS のものは★とブックマークボタンを非表示にする
                if(mContent.getShopName() == null) {
                    holder.evaluateLayout.setVisibility(View.GONE);
                }
                holder.favoriteBtn.setVisibility(View.GONE);
            }else{
                if(mContent.getShopName() == null) {
                    holder.evaluateLayout.setVisibility(View.GONE);
                }
                holder.favoriteBtn.setVisibility(View.GONE);
            }
        } else {
            // ブックマーク済かどうかを判断して、表示を変える
            if(mFragment.bookMarkContainsKey(mContent.getContentId())){
                // ブックマーク済の表示
                holder.favoriteBtn.setImageResource(R.drawable.btn_favorite_on);
            }else{
                // 未ブックマークの表示
                holder.favoriteBtn.setImageResource(R.drawable.btn_favorite_off);
            }
            // For other items, the image comes from the fragment's bookmark lookup by content id.
            // The listener is replaced on each bind so that a recycled row never reports the
            // previous item.
            holder.favoriteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ブックマーク操作用リスナーを渡す
                    if(bookMarkListener != null){
                        bookMarkListener.onClickBookMark(mContent, MonthlyMovieImpl.this);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Returns the open state from the last getView or startingLive call, which is false for items
     * that are not live.
     */
    public boolean nowLive(){
        return mIsOpen;
    }

    /**
     * 開催時間に応じて表示を変化
     */
    public boolean startingLive(){
        // Repeats getView's live check without rebinding, so it can be called again to update an
        // already drawn row. getView must have run first, because setNowPlayingVisibility
        // dereferences mNowPlaying. The new mDate appears only on the next bind. The method
        // returns false for items that are not live, for lives not yet started, and on
        // ParseException.
        boolean open = false;
        if(mIsLive && mContent instanceof GetMonthlyMovieEntity.Data.Live){
            // LOD
            GetMonthlyMovieEntity.Data.Live lod = (GetMonthlyMovieEntity.Data.Live)mContent;
            try {
                if(lod.isStarted(TimeUtil.getCurrentTime())) {
                    // 開始日時を超えている場合
                    setNowPlayingVisibility(View.VISIBLE);
                    mDate = mFragment.getString(R.string.monthly_lod_live_format,
                            TimeUtil.dateConvertLiveFormat(lod.getBeginDate()));
                    mIsOpen = true;
                    open = true;
                }else{
                    setNowPlayingVisibility(View.GONE);
                    mDate = mFragment.getString(R.string.monthly_lod_next_live_format,
                            TimeUtil.dateConvertLiveFormat(lod.getBeginDate()));
                    mIsOpen = false;
                }
            } catch (ParseException e) {

                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
        return open;
    }

    /**
     * Compares by reference identity. Example: item A binds row R, then item B rebinds R and the
     * tag becomes B. A later call from A leaves R unchanged.
     */
    private void setNowPlayingVisibility(int visibility) {
        if (mNowPlaying.getTag(R.id.now_playing) == this) {
            mNowPlaying.setVisibility(visibility);
        }
    }

    /**
     * Builds a new map on each call. Booleans are stored as the strings "true" or "false", and
     * is_androidapp is always "true". Null values from the content are stored as they come.
     */
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();

        // タイトル
        params.put(KEY_PARAM_TITLE, mContent.getTitle());
        // コンテンツID
        params.put(KEY_PARAM_CONTENTID, mContent.getContentId());
        // パッケージ画像URL
        params.put(KEY_PARAM_IMAGE_URL, mContent.getImageUrl());
        // 公式アプリフラグ
        params.put(KEY_PARAM_IS_ANDROID, String.valueOf(true));
        // ライブかどうか
        params.put(KEY_PARAM_IS_LIVE, String.valueOf(mIsLive));
        // 店舗（アフィリエイト名）
        params.put(KEY_PARAM_SHOPNAME, mContent.getShopName());
        // グループ名
        params.put(KEY_PARAM_GROUP_NAME, mContent.getGroupName());

        return params;

    }

    // LOD用
    public String createGateOpenDate(){
        // Returns null for content that is not live; otherwise DmmDate formats the gate-open
        // value.
        if(!(mContent instanceof GetMonthlyMovieEntity.Data.Live)){
            return null;
        }

        GetMonthlyMovieEntity.Data.Live live = (GetMonthlyMovieEntity.Data.Live)mContent;

        String openDate = DmmDate.createGateOpenDate(live.getGateOpen());
        return openDate;
    }

    /**
     * Returns null for content that is not live; otherwise DmmDate formats the begin date.
     */
    public String createLiveStartTime(){
        if(!(mContent instanceof GetMonthlyMovieEntity.Data.Live)){
            return null;
        }

        GetMonthlyMovieEntity.Data.Live live = (GetMonthlyMovieEntity.Data.Live)mContent;

        String startTime = DmmDate.createLiveStartTime(live.getBeginDate());
        return startTime;
    }

    public ContentsInterface getContent() {
        return mContent;
    }

    public String getContentId() {
        return mContent.getContentId();
    }

    public String getEnd() {
        return mContent.getEnd();
    }

    /**
     * 期限切れのコンテンツの判別
     * @return true 期限切れ
     * false 期限切れではない
     */
    public boolean isEndOfDelivery() {
        // Returns false when either the end or the current time is empty. Otherwise it returns
        // true only when the current time is strictly after the end, so an end equal to the
        // current time counts as not expired.
        String today = TimeUtil.getCurrentTime();
        String end = mContent.getEnd();
        boolean isDelivery;

        if (DmmCommonUtil.isEmpty(end) || DmmCommonUtil.isEmpty(today)) {
            return false;
        } else {
            Date todayDate = DmmDate.convertDate(today).getTime();
            Date endDate = DmmDate.convertDate(end).getTime();
            isDelivery = todayDate.after(endDate);
            return isDelivery;
        }
    }

    /**
     * ブックマークされているコンテンツかどうかの切り分け
     */
    public boolean isBookMarkContent(){
        // Returns true only for bookmark-list entries; content of any other type gives false.
        if(mContent instanceof GetBookMarkListEntity.BookMark){
            return  true;
        }
        return false;
    }

    /**
     * FanzaTVPlusユーザーかどうかの取得
     */
    public boolean isFanzaTVPlusUser() {
        return mIsFanzaTVPlusUser;
    }
}
