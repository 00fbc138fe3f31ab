/*
 * Builds and drives the purchase section of a digital item detail screen: it inflates a fixed
 * layout into itself, binds its child views once in init, and offers setters that fill in text,
 * attach click handlers and show or hide each part. Most setters follow one pattern: they set the
 * text or capture their arguments in a click lambda, then show the view only when the text is
 * non-empty or a flag says so. Every click is forwarded to the single
 * DigitalDetailPurchaseListener held in mListener, so setListener must be called before the user
 * can tap anything. refreshAll puts every part back into an empty, hidden state. Callers then fill
 * the parts again and call togglePurchaseContainerVisibility to pick which of the three purchase
 * areas appears. addAllItemView builds the content choices as one row per map entry, and tags each
 * row with its content id; that tag drives both the selection and the onContentsSelected callback.
 */
package com.galratix.app.vplayer.parts.detail.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.fragment.detail.normal.DetailNormalPurchaseViewModel;
import com.galratix.app.vplayer.parts.detail.DigitalDetailComponentsLayout;
import com.galratix.app.vplayer.parts.detail.parts.DigitalDetailPurchaseItemPointView;
import com.galratix.app.vplayer.parts.detail.parts.DigitalDetailPurchaseItemView;

import java.util.Map;

/**
 * DigitalDetail画面の購入部品を配置した箱です.
 */
public class DigitalDetailNormalPurchaseLayout extends DigitalDetailComponentsLayout {

    /**
     * リスナークラス.
     */
    public interface DigitalDetailPurchaseListener {

        /**
         * カートに入れるボタン押下時のコールバックです.
         *
         * @param view      押下されたView
         * @param shopName  購入商品のshop_name
         * @param title     購入商品のタイトル
         * @param productId 購入商品のproduct_id
         * @param contentId 購入商品のcontent_id
         * @param trackingId トラッキングID
         * @param price     購入商品の価格
         */
        void onAddBasketClicked(View view, String shopName, String title, String productId, String contentId, String trackingId, String price);

        /**
         * お気に入り追加ボタン押下時のコールバックです.
         *
         * @param shopName   購入商品のshop_name
         * @param productId  購入商品のproduct_id
         * @param contentId  購入商品のcontent_id
         * @param trackingId トラッキングID
         * @param price      購入商品の価格
         */
        void onAddFavoriteClicked(String shopName, String productId, final String contentId, final String trackingId, final String price);

        /**
         * カートを確認するボタン押下時のコールバックです.
         */
        void onConfirmBasketClicked();

        /**
         * コンテンツ購入時のコールバックです.
         *
         * @param shopName   購入商品のshop_name
         * @param title      購入商品のタイトル
         * @param productId  購入商品のproduct_id
         * @param contentId  購入商品のcontent_id
         * @param trackingId トラッキングID
         * @param price      購入商品の価格
         */
        void onPurchaseClicked(String shopName, String title, String productId, String contentId, String trackingId, String price);

        /**
         * コンテンツ選択時のコールバックです.
         *
         * @param productId 選択されたコンテンツのID
         */
        void onContentsSelected(String productId);

        /**
         * 配信お試しボタン押下時のコールバックです.
         *
         * @param shopName          購入商品のshop_name
         * @param title             購入商品のタイトル
         * @param contentId         購入商品のcontent_id
         * @param movieDeliveryFrom 配信種別
         */
        void onPlayFreeVideoClicked(String shopName, String title, String contentId, String movieDeliveryFrom);

        /**
         * リンク押下時のコールバックです.
         * @param url リンク先のURL
         */
        void onSpLinkClicked(String url);
    }

    /**
     * Receives every user action from this layout. The click lambdas read this field when the
     * click happens, not when the handler is attached, so replacing the listener also changes
     * where clicks on handlers attached earlier are sent.
     */
    private DigitalDetailPurchaseListener mListener;

    private TextView mCampaignView;
    /**
     * This wrapper shows or hides the whole list of content choices; the rows themselves are kept
     * in mContainerView.
     */
    private LinearLayout mContentsView;
    /**
     * Holds one DigitalDetailPurchaseItemView per content choice.
     * toggleContentItemViewSelectStatus casts every child to that type, so no other kind of view
     * may be added here.
     */
    private TableLayout mContainerView;
    private TextView mApiNoticeView;
    private TextView mNoticeView;
    /**
     * This is the container for the VR notice; setVrNoticeView looks up the clickable link text
     * inside it separately.
     */
    private LinearLayout mVrNoticeView;
    private LinearLayout m4kNoticeView;
    private TextView mPurchaseView;
    private TextView mComingSoonView;
    private LinearLayout mAddBasketView;
    private LinearLayout mConfirmBasketView;
    private DigitalDetailPurchaseItemPointView mPointView;
    private TextView mAddFavoriteView;
    private TextView mPlayFreeVideoButtonView;
    /**
     * This container's visibility controls the free trial area, while the click handler is
     * attached to mPlayFreeVideoButtonView inside it.
     */
    private LinearLayout mPlayFreeVideoView;
    /**
     * This view and the two layouts below make up three areas that
     * togglePurchaseContainerVisibility switches so that exactly one of them is visible.
     */
    private TextView mDeliveryCompletionContainer;
    private LinearLayout mUnavailableContainer;
    private LinearLayout mContainer;
    private LinearLayout mSpLinkView;
    private TextView mUnavailablePurchaseFromAppView;

    /**
     * コンストラクタです.
     *
     * @param context コンテキスト
     */
    public DigitalDetailNormalPurchaseLayout(Context context) {
        this(context, null);
    }

    /**
     * コンストラクタです.
     *
     * @param context コンテキスト
     * @param attrs   属性
     */
    public DigitalDetailNormalPurchaseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * コンストラクタです.
     *
     * @param context      コンテキスト
     * @param attrs        属性
     * @param defStyleAttr スタイル属性
     */
    public DigitalDetailNormalPurchaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Adds nothing beyond the base constructor. View binding happens in init, which this class
        // overrides but never calls itself.
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the purchase layout with this layout as the root. With a non-null root,
     * LayoutInflater attaches the views and returns that root, so the inflated view is this layout
     * itself and every lookup below searches the same tree. All lookups must finish before
     * initViews, which uses the bound fields.
     */
    @Override
    protected void init(Context context) {
        // Viewを配置する
        View digitalDetailNormalPurchaseView = LayoutInflater.from(context).inflate(R.layout.view_digital_detail_normal_purchase, this);
        mContainer = digitalDetailNormalPurchaseView.findViewById(R.id.detail_normal_purchase_container);
        mCampaignView = digitalDetailNormalPurchaseView.findViewById(R.id.detail_normal_purchase_campaign);
        mContentsView = digitalDetailNormalPurchaseView.findViewById(R.id.detail_normal_purchase_contents);
        mContainerView = digitalDetailNormalPurchaseView.findViewById(R.id.detail_normal_purchase_contents_container);
        mNoticeView = digitalDetailNormalPurchaseView.findViewById(R.id.detail_normal_purchase_notice);
        mApiNoticeView = digitalDetailNormalPurchaseView.findViewById(R.id.detail_normal_purchase_api_notice);
        mVrNoticeView = digitalDetailNormalPurchaseView.findViewById(R.id.detail_normal_before_purchase);
        m4kNoticeView = digitalDetailNormalPurchaseView.findViewById(R.id.detail_normal_before_purchase_4k);
        mPurchaseView = digitalDetailNormalPurchaseView.findViewById(R.id.detail_normal_purchase_purchase);
        mComingSoonView = digitalDetailNormalPurchaseView.findViewById(R.id.detail_normal_purchase_coming_soon);
        mAddBasketView = digitalDetailNormalPurchaseView.findViewById(R.id.detail_purchase_add_basket);
        mConfirmBasketView = digitalDetailNormalPurchaseView.findViewById(R.id.detail_purchase_confirm_basket);
        mPointView = digitalDetailNormalPurchaseView.findViewById(R.id.detail_normal_purchase_point);
        mAddFavoriteView = digitalDetailNormalPurchaseView.findViewById(R.id.detail_normal_purchase_add_favorite);
        mPlayFreeVideoButtonView = digitalDetailNormalPurchaseView.findViewById(R.id.detail_normal_purchase_play_free_video);
        mPlayFreeVideoView = digitalDetailNormalPurchaseView.findViewById(R.id.detail_normal_purchase_play_free_video_container);
        mDeliveryCompletionContainer = digitalDetailNormalPurchaseView.findViewById(R.id.detail_normal_purchase_delivery_completion_container);
        mUnavailableContainer = digitalDetailNormalPurchaseView.findViewById(R.id.detail_normal_purchase_unavailable_purchase_container);
        mUnavailablePurchaseFromAppView = digitalDetailNormalPurchaseView.findViewById(R.id.detail_normal_purchase_unavailable_purchase_from_app);
        // Looking this up on this directly gives the same result as the lookups above, because the
        // inflated root and this are the same object.
        mSpLinkView = findViewById(R.id.detail_normal_purchase_sp_link);
        // View初期化
        initViews();
    }

    /**
     * Viewを初期化します.
     */
    private void initViews() {
        mAddFavoriteView.setText(R.string.digital_detail_add_bookmark);
        // The confirm action carries no item data, so its handler is attached once here.
        // refreshAll only hides this view, so the handler stays attached across items.
        mConfirmBasketView.setOnClickListener(v -> mListener.onConfirmBasketClicked());
        mPlayFreeVideoButtonView.setText(R.string.digital_detail_exec_freeplay);
    }

    /**
     * Passes null, false or empty values to each setter so that a reused layout shows nothing left
     * over from the previous item. Setters that take click data also replace their handlers with
     * ones that capture nulls. All three purchase areas end up hidden until
     * togglePurchaseContainerVisibility is called again.
     */
    @Override
    public void refreshAll() {
        setCampaignView(null);
        resetAllItemView();
        setNoticeView(null);
        setApiNoticeView(null);
        setVrNoticeView(false);
        set4kNoticeView(false);
        // With isOnSale false the purchase button is only hidden. Its text and click handler from
        // the previous item stay in place.
        setPurchaseTextView(null, null, null, null, false, null, null, null);
        setComingSoonView(null);
        toggleAddBasketViewVisibility(false);
        toggleConfirmBasketViewVisibility(false);
        // The three point resets are handed to mPointView; this class keeps no point state of its
        // own.
        setCommonPointView(null);
        setDigitalPointView(null);
        setDefaultPointView(null);
        setAddFavoriteView(null, null, null, null, null);
        setPlayFreeVideoButtonView(null, null, null, null,false);
        setUnavailablePurchaseFromAppView(null);
        setSpLinkView(null);
        resetPurchaseContainerVisibility();
        // Clears the tag on the layout itself, which is separate from the tags on the item rows.
        setTag(null);

    }

    /**
     * リスナーを設定します.
     *
     * @param listener 設定したいリスナー
     */
    public void setListener(DigitalDetailPurchaseListener listener) {
        mListener = listener;
    }

    /**
     * キャンペーンを設定します.
     *
     * @param campaign キャンペーン
     */
    public void setCampaignView(String campaign) {
        // Uses the default short style.
        setCampaignView(campaign, false);
    }

    /**
     * When nextFlg is true, the campaign label gets the long background, a fixed width of 280dp,
     * centered text and 8dp of bottom padding. Nothing here undoes those settings, so later calls
     * with false, including the one from refreshAll, keep the long style. The label is shown only
     * while the text is non-empty; for example, null hides it.
     */
    public void setCampaignView(String campaign, boolean nextFlg) {
        // 長い表示形式の場合は背景とレイアウトを変更する
        if (nextFlg) {
            mCampaignView.setBackground(this.getResources().getDrawable(R.drawable.detail_sale_time_limit_long));
            mCampaignView.setLayoutParams(new LinearLayout.LayoutParams(convertDpToPx(280), LinearLayout.LayoutParams.WRAP_CONTENT));
            mCampaignView.setGravity(Gravity.CENTER);
            mCampaignView.setPadding(0, 0, 0, convertDpToPx(8));
        }
        mCampaignView.setText(campaign);
        toggleCampaignViewVisibility(!DmmCommonUtil.isEmpty(campaign));
    }

    /**
     * Multiplies by the screen density and adds 0.5 before the int cast truncates, which rounds to
     * the nearest pixel. For example, 8dp at density 1.33125 gives 10.65, then 11.15 after adding
     * 0.5, and 11 after the cast.
     */
    private int convertDpToPx(int dp) {
        return ((int) (dp * getResources().getDisplayMetrics().density + 0.5f));
    }

    /**
     * 任意の値でキャンペーンが表示されるようにします.
     *
     * @param visibility 表示/非表示
     */
    private void toggleCampaignViewVisibility(boolean visibility) {
        if (visibility) {
            mCampaignView.setVisibility(VISIBLE);
        } else {
            mCampaignView.setVisibility(GONE);
        }
    }

    /**
     * アイテムViewを全て削除します.
     */
    public void resetAllItemView() {
        // Removing the rows and hiding the wrapper happen together, so the list is never left
        // visible without rows after this call.
        mContainerView.removeAllViews();
        toggleContentsViewVisibility(false);
    }

    /**
     * アイテムViewを全て設定します.
     *
     * @param model                 コンテンツViewモデル
     * @param selectedContentId     選択されたコンテンツのid
     * @param purchaseButtonVisible 購入系ボタン表示可能フラグ
     */
    public void addAllItemView(DetailNormalPurchaseViewModel model, String selectedContentId, boolean purchaseButtonVisible) {
        // Existing rows are cleared first, so repeated calls replace the list instead of adding to
        // it.
        mContainerView.removeAllViews();
        final Map<String, DetailNormalPurchaseViewModel.ContentData> contentDatas = model.contentDatas;
        // Rows are added in the map's iteration order, so the order on screen follows whatever
        // order the map gives. Map keys are unique, so no two rows share a tag.
        for (Map.Entry<String, DetailNormalPurchaseViewModel.ContentData> entryset : contentDatas.entrySet()) {
            final DigitalDetailPurchaseItemView purchaseItemView = new DigitalDetailPurchaseItemView(getContext());
            // The tag must be set before setContentItemView, which reads the content id back from
            // it. It must also be set before any click, which reports it through
            // mPurchasedContentSelectedListener.
            purchaseItemView.setTag(entryset.getKey());
            purchaseItemView.setOnClickListener(mPurchasedContentSelectedListener);
            setContentItemView(model, purchaseItemView);
            mContainerView.addView(purchaseItemView);
        }
        // If selectedContentId matches no key, every radio button ends up off.
        toggleContentItemViewSelectStatus(selectedContentId);
        // The list is shown only when the map has entries and purchase buttons are allowed. With
        // purchaseButtonVisible false, the rows are still built and selected but stay hidden.
        toggleContentsViewVisibility(!DmmCommonUtil.isEmpty(contentDatas) && purchaseButtonVisible);
    }

    /**
     * 各ラジオボタンにViewを設定します.
     *
     * @param model 　コンテンツのViewモデル
     * @param view  　アイテムView
     */
    private void setContentItemView(DetailNormalPurchaseViewModel model, DigitalDetailPurchaseItemView view) {
        // Reads the content id from the tag that addAllItemView set, then asks the model for that
        // content's selection label, sell span text, list price and sale price.
        final String contentId = (String) view.getTag();
        view.setSelectButtonView(model.getSellingContent(contentId));
        view.setSellSpanView(model.getSellingSpanText(contentId));
        view.setListPriceView(model.getListPriceText(contentId));
        view.setSalePriceView(model.getSalePriceText(contentId));
    }

    /**
     * TableRow内のRadioボタンのON/OFFを切り替えます.
     * ON/OFFはタグ名とコンテンツIDを比較して切り替えています.
     *
     * @param selectedContentId 選択されたコンテンツID
     */
    public void toggleContentItemViewSelectStatus(String selectedContentId) {
        // 選択されたコンテンツのRadioボタンのみONにする
        final int tableRowCount = mContainerView.getChildCount();
        // Compares each row's tag with equals. Since keys are unique, at most one row, the one
        // whose key equals selectedContentId, is switched on and all others are switched off; a
        // null selectedContentId turns every row off.
        for (int i = 0; i < tableRowCount; i++) {
            final DigitalDetailPurchaseItemView purchaseContentItemView = (DigitalDetailPurchaseItemView) mContainerView.getChildAt(i);
            purchaseContentItemView.toggleSelectButtonView(purchaseContentItemView.getTag().equals(selectedContentId));
        }
    }

    /**
     * コンテンツViewの表示状態を任意の状態に切り替えます.
     *
     * @param iVisibility 表示/非表示
     */
    private void toggleContentsViewVisibility(boolean iVisibility) {
        if (iVisibility) {
            mContentsView.setVisibility(VISIBLE);
        } else {
            mContentsView.setVisibility(GONE);
        }
    }

    /**
     * 注意書きの文字列を設定します.
     *
     * @param noticeText 設定したい文字列
     */
    public void setNoticeView(String noticeText) {
        mNoticeView.setText(noticeText);
        // The notice is hidden whenever DmmCommonUtil.isEmpty reports its text as empty, which is
        // how refreshAll clears it with null.
        toggleNoticeViewVisibility(!DmmCommonUtil.isEmpty(noticeText));
    }

    /**
     * 注意書きViewの表示状態を変更します.
     *
     * @param isVisibility 表示/非表示
     */
    private void toggleNoticeViewVisibility(boolean isVisibility) {
        if (isVisibility) {
            mNoticeView.setVisibility(VISIBLE);
        } else {
            mNoticeView.setVisibility(GONE);
        }
    }

    /**
     * APIからの注意書きの文字列を設定します.
     *
     * @param apiNoticeText 設定したい文字列
     */
    public void setApiNoticeView(String apiNoticeText) {
        mApiNoticeView.setText(apiNoticeText);
        // This is independent of mNoticeView: both notices can be shown at once, and each is
        // driven only by its own text.
        toggleApiNoticeViewVisibility(!DmmCommonUtil.isEmpty(apiNoticeText));
    }

    /**
     * APIからの注意書きViewの表示状態を変更します.
     *
     * @param isVisibility 表示/非表示
     */
    private void toggleApiNoticeViewVisibility(boolean isVisibility) {
        if (isVisibility) {
            mApiNoticeView.setVisibility(VISIBLE);
        } else {
            mApiNoticeView.setVisibility(GONE);
        }
    }

    /**
     * VRコンテンツの場合の注意書きを表示します.
     *
     * @param isVRContent VRコンテンツの場合はtrue
     */
    public void setVrNoticeView(boolean isVRContent) {
        // The link text is looked up and its handler attached again on every call, including the
        // false call from refreshAll. The link therefore works whenever the container is shown.
        // The URL comes from a string resource, not from the caller.
        TextView vrAttention = findViewById(R.id.detail_normal_before_vr_attention);
        vrAttention.setOnClickListener(v -> mListener.onSpLinkClicked(getResources().getString(R.string.url_adult_vr_device_guide)));
        toggleVrNoticeViewVisibility(isVRContent);
    }

    /**
     * VRノーティス ViewのVisibilityを変更します.
     *
     * @param visibility VRコンテンツの場合はtrue
     */
    private void toggleVrNoticeViewVisibility(boolean visibility) {
        if (visibility) {
            mVrNoticeView.setVisibility(VISIBLE);
        } else {
            mVrNoticeView.setVisibility(GONE);
        }
    }

    /**
     * 4Kコンテンツの場合の注意書きを表示します.
     *
     * @param is4kContent 4Kコンテンツの場合はtrue
     */
    public void set4kNoticeView(boolean is4kContent) {
        // Works the same way as the VR notice: the handler is always attached, the URL comes from
        // a resource, and only the container's visibility depends on the flag.
        final TextView k4Attention = findViewById(R.id.detail_normal_before_4k_attention);
        k4Attention.setOnClickListener(v -> mListener.onSpLinkClicked(getResources().getString(R.string.digital_detail_4k_notice_adult_url)));
        toggle4kNoticeViewVisibility(is4kContent);
    }

    /**
     * 4kノーティス ViewのVisibilityを変更します.
     *
     * @param visibility 4Kコンテンツの場合はtrue
     */
    private void toggle4kNoticeViewVisibility(boolean visibility) {
        if (visibility) {
            m4kNoticeView.setVisibility(VISIBLE);
        } else {
            m4kNoticeView.setVisibility(GONE);
        }
    }

    /**
     * 「購入する」ボタンの文字列を設定します.
     *
     * @param purchaseText 設定したい文字列
     * @param shopName     購入商品のshop_name
     * @param title        購入商品のタイトル
     * @param productId    購入商品のproduct_id
     * @param isOnSale     販売期間中の場合はtrue
     * @param contentId    購入商品のcontent_id
     * @param trackingId   トラッキングID
     * @param price        購入商品の価格
     */
    public void setPurchaseTextView(String purchaseText, final String shopName, final String title, final String productId,
                                    boolean isOnSale,
                                    final String contentId, final String trackingId,
                                    final String price) {
        // The text and click handler are replaced only while the item is on sale. When it is not
        // on sale, the button is hidden and keeps its previous text and handler.
        if (isOnSale) {
            mPurchaseView.setText(purchaseText);
            mPurchaseView.setOnClickListener(v -> mListener.onPurchaseClicked(shopName, title, productId, contentId,
                    trackingId, price));
            // Even while on sale, an empty label hides the button.
            togglePurchaseViewVisibility(!DmmCommonUtil.isEmpty(purchaseText));
        } else {
            togglePurchaseViewVisibility(false);
        }
    }

    /**
     * 「購入する」ボタンのVisibilityを変更します.
     *
     * @param visibility 表示/非表示
     */
    private void togglePurchaseViewVisibility(boolean visibility) {
        if (visibility) {
            mPurchaseView.setVisibility(VISIBLE);
        } else {
            mPurchaseView.setVisibility(GONE);
        }
    }

    /**
     * 「発売/配信間近」の文字列を設定します.
     *
     * @param comingSoonText 設定したい文字列
     */
    public void setComingSoonView(String comingSoonText) {
        // The coming-soon text is hidden whenever its text is empty, just like the notices.
        mComingSoonView.setText(comingSoonText);
        toggleComingSoonViewVisibility(!DmmCommonUtil.isEmpty(comingSoonText));
    }

    /**
     * 「発売/配信間近」のViewを任意のVisibilityに変更します.
     *
     * @param visibility 表示/非表示
     */
    private void toggleComingSoonViewVisibility(boolean visibility) {
        if (visibility) {
            mComingSoonView.setVisibility(VISIBLE);
        } else {
            mComingSoonView.setVisibility(GONE);
        }
    }

    /**
     * カートに入れるボタン押下時のリスナーをセットします.
     *
     * @param iShopName    購入商品のshop_name
     * @param iTitle       購入商品のタイトル
     * @param iProductId   購入商品のproduct_id
     * @param isVisibility カートに入れるボタンの表示/非表示
     * @param iContentId   購入商品のcontent_id
     * @param iTrackingId  トラッキングID
     * @param iPrice       購入商品の価格
     */
    public void setAddBasketView(final String iShopName, final String iTitle, final String iProductId, boolean isVisibility, final String iContentId, final String iTrackingId, final String iPrice) {
        // Unlike the other callbacks, this one passes the tapped view as the first argument.
        // Visibility comes from the flag alone, not from whether the item data is present.
        mAddBasketView.setOnClickListener(v -> mListener.onAddBasketClicked(v, iShopName, iTitle, iProductId, iContentId, iTrackingId, iPrice));
        toggleAddBasketViewVisibility(isVisibility);
    }

    /**
     * カートに入れるボタンのVisibilityを変更します.
     *
     * @param visibility 表示/非表示
     */
    public void toggleAddBasketViewVisibility(boolean visibility) {
        // Public because refreshAll and outside callers can hide the button without attaching new
        // item data.
        if (visibility) {
            mAddBasketView.setVisibility(VISIBLE);
        } else {
            mAddBasketView.setVisibility(GONE);
        }
    }

    /**
     * カートを確認するボタンのVisibilityを変更します.
     *
     * @param visibility 表示/非表示
     */
    public void toggleConfirmBasketViewVisibility(boolean visibility) {
        // Only visibility changes here; the handler was attached once in initViews.
        if (visibility) {
            mConfirmBasketView.setVisibility(VISIBLE);
        } else {
            mConfirmBasketView.setVisibility(GONE);
        }
    }

    /**
     * 共通ポイントを設定します.
     *
     * @param iCommonPoint 共通ポイントを表す文字列
     */
    public void setCommonPointView(String iCommonPoint) {
        // How the text is displayed, including any hiding, is left to mPointView.
        mPointView.setCommonPointView(iCommonPoint);
    }

    /**
     * デジタルポイントを設定します.
     *
     * @param iDigitalPoint デジタルポイントを表す文字列
     */
    public void setDigitalPointView(String iDigitalPoint) {
        mPointView.setDigitalPointView(iDigitalPoint);
    }

    /**
     * デフォルトのポイントを設定します.
     *
     * @param iDefaultPoint デフォルトのポイントを表す文字列
     */
    public void setDefaultPointView(String iDefaultPoint) {
        mPointView.setDefaultPointView(iDefaultPoint);
    }

    /**
     * お気に入りに追加ボタン押下時のリスナーをセットします.
     *
     * @param iShopName   購入商品のshop_name
     * @param iProductId  購入商品のproduct_id
     * @param iContentId  購入商品のcontent_id
     * @param iTrackingId トラッキングID
     * @param iPrice      購入商品の価格
     */
    public void setAddFavoriteView(final String iShopName, final String iProductId,
                                   final String iContentId, final String iTrackingId, final String iPrice) {
        // The handler passes all arguments to the callback as they are, even empty ones.
        mAddFavoriteView.setOnClickListener(v -> mListener.onAddFavoriteClicked(iShopName, iProductId,
                iContentId, iTrackingId, iPrice));
        // The button is shown only when a product id is present.
        toggleAddFavoriteViewVisibility(!DmmCommonUtil.isEmpty(iProductId));
    }

    /**
     * お気に入りに追加ボタンのVisibilityを変更します.
     *
     * @param visibility 表示/非表示
     */
    private void toggleAddFavoriteViewVisibility(boolean visibility) {
        if (visibility) {
            mAddFavoriteView.setVisibility(VISIBLE);
        } else {
            mAddFavoriteView.setVisibility(GONE);
        }
    }

    /**
     * 配信お試しボタン押下時のリスナーをセットします.
     *
     * @param shopName             購入商品のshop_name
     * @param title                購入商品のタイトル
     * @param contentId            購入商品のcontent_id
     * @param movieDeliveryFrom    配信種別
     * @param isFreeMonthlyPayment 配信お試し表示/非表示
     */
    public void setPlayFreeVideoButtonView(final String shopName, final String title, final String contentId,
                                           final String movieDeliveryFrom, boolean isFreeMonthlyPayment) {
        // The handler goes on the button, but visibility is switched on its container, so the
        // whole trial area appears or disappears together.
        mPlayFreeVideoButtonView.setOnClickListener(v -> mListener.onPlayFreeVideoClicked(shopName, title, contentId, movieDeliveryFrom));
        togglePlayFreeVideoViewVisibility(isFreeMonthlyPayment);
    }

    /**
     * 配信お試しボタンのViewのVisibilityを変更します.
     *
     * @param isFreeMonthlyPayment 配信お試し表示/非表示
     */
    private void togglePlayFreeVideoViewVisibility(boolean isFreeMonthlyPayment) {
        if (isFreeMonthlyPayment) {
            mPlayFreeVideoView.setVisibility(VISIBLE);
        } else {
            mPlayFreeVideoView.setVisibility(GONE);
        }
    }

    /**
     * 「アプリから○○できません」Viewの文字列を任意の文字列に変更します.
     *
     * @param appTypeText アプリからできないサービス形式を表す文字列
     * @param url SPへのURL
     */
    public void setUnavailablePurchaseFromAppViewGroup(String appTypeText, String url) {
        // Sets the message and the link together. Each one hides itself when its own argument is
        // empty, so a message without a URL shows no link.
        setUnavailablePurchaseFromAppView(appTypeText);
        setSpLinkView(url);
    }

    /**
     * 「アプリから○○できません」Viewの文字列を任意の文字列に変更します.
     *
     * @param appTypeText アプリからできないサービス形式を表す文字列
     */
    private void setUnavailablePurchaseFromAppView(String appTypeText) {
        mUnavailablePurchaseFromAppView.setText(appTypeText);
        toggleUnavailablePurchaseFromAppViewVisibility(!DmmCommonUtil.isEmpty(appTypeText));
    }

    /**
     * 「アプリから○○できません」Viewのvisibilityを任意のものに変更する.
     *
     * @param visibility 表示/非表示
     */
    private void toggleUnavailablePurchaseFromAppViewVisibility(boolean visibility) {
        if (visibility) {
            mUnavailablePurchaseFromAppView.setVisibility(VISIBLE);
        } else {
            mUnavailablePurchaseFromAppView.setVisibility(GONE);
        }
    }

    /**
     * SPへのリンクボタンを設定します.
     * URLが空の場合は非表示にします.
     *
     * @param rentalUrl SPへのURL
     */
    private void setSpLinkView(final String rentalUrl) {
        // The handler captures the URL even when it is empty. In that case the link is hidden, and
        // a view set to GONE receives no clicks.
        mSpLinkView.setOnClickListener(v -> mListener.onSpLinkClicked(rentalUrl));
        toggleSpLinkViewVisibility(!DmmCommonUtil.isEmpty(rentalUrl));
    }

    /**
     * 詳細ページのSPへのリンクボタンのVisibility変更をします.
     *
     * @param visibility 表示/非表示
     */
    private void toggleSpLinkViewVisibility(boolean visibility) {
        if (visibility) {
            mSpLinkView.setVisibility(VISIBLE);
        } else {
            mSpLinkView.setVisibility(GONE);
        }
    }

    /**
     * 購入ボタンや、購入商品選択ボタンなどは一度すべて非表示にする.
     */
    private void resetPurchaseContainerVisibility() {
        // Hides all three areas at once. After refreshAll, nothing here becomes visible again
        // until togglePurchaseContainerVisibility runs.
        mContainer.setVisibility(GONE);
        mDeliveryCompletionContainer.setVisibility(GONE);
        mUnavailableContainer.setVisibility(GONE);
    }

    /**
     * 表示非表示の制御をします.
     *
     * @param isUnavailable        アプリから購入できない場合はtrueです.
     * @param isDeliveryCompletion 配信完了済みの場合はtrueです.
     */
    public void togglePurchaseContainerVisibility(boolean isUnavailable, boolean isDeliveryCompletion) {
        // Exactly one of the three areas is visible after this call, and isUnavailable is checked
        // first. For example, (true, true) shows the unavailable message, (false, true) shows the
        // delivery completion message, and (false, false) shows the normal purchase controls.
        if (isUnavailable) {
            // アプリから購入できない場合、購入不可の文言を出します.
            mContainer.setVisibility(GONE);
            mDeliveryCompletionContainer.setVisibility(GONE);
            mUnavailableContainer.setVisibility(VISIBLE);
        } else if (isDeliveryCompletion) {
            // 配信完了済みの場合、配信完了の文言を出します.
            mContainer.setVisibility(GONE);
            mDeliveryCompletionContainer.setVisibility(VISIBLE);
            mUnavailableContainer.setVisibility(GONE);
        } else {
            // どちらでもない場合、購入ボタンや、購入商品選択ボタンなどが表示されます.
            mContainer.setVisibility(VISIBLE);
            mDeliveryCompletionContainer.setVisibility(GONE);
            mUnavailableContainer.setVisibility(GONE);
        }
    }

    /**
     * 押下されたコンテンツをリスナーに通知します.
     */
    private OnClickListener mPurchasedContentSelectedListener = new OnClickListener() {
        // One shared instance handles every item row and tells the rows apart by their tags.
        @Override
        public void onClick(View view) {
            // A row whose tag is empty is ignored rather than reported.
            if (!DmmCommonUtil.isEmpty(view.getTag())) {
                // The cast relies on addAllItemView tagging rows with the String keys of the
                // content map.
                mListener.onContentsSelected((String) view.getTag());
            }
        }
    };

}
