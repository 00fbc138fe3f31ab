/*
 * A search screen bar with two panels that slide open and shut through HeightAnimation: the sort
 * panel (mContentsArea) and the price-sort panel (mSortContentsArea). A third button, refine, only
 * forwards its click to a listener. Callers fill the panels with addRefineMenuWithSortSection and
 * addRefinePriceSortMenu, which add RefineSection views and store the height each panel opens to,
 * and clearRefineMenu resets those heights. onClick measures the collapsed heights on the first
 * click after a reset and then acts on the button's tag. Opening one panel first closes the other,
 * so at most one is open through onClick.
 */
package com.galratix.app.vplayer.parts.search.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.RefineEntity;
import com.galratix.app.vplayer.entity.connection.GetContentsListEntity;
import com.galratix.app.vplayer.parts.refine.RefineSection;
import com.galratix.app.vplayer.utility.ConvertUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 検索画面の絞り込み、ソート指定用のNavigationViewクラス
 * <br>
 * 絞り込みとソートのViewの高さ調整や、クリック制御等を行う
 */
public class NavigationView extends RelativeLayout implements View.OnClickListener {

    // 全コンテンツ分の高さ
    private int mTotalHeight;
    /**
     * The pixel height the price-sort panel opens to. It starts at 60dp and is replaced by the
     * section height in addRefinePriceSortMenu.
     */
    private int mSortTotalHeight;

    // コンテンツエリアの高さ(dp指定)
    private int mDefaultHeightPx;     // 絞込み表示時
    /**
     * The whole view's height in dp, measured on a click, where 0 means not measured yet. Its
     * pixel value becomes mDefaultHeightPx, the collapsed height both panels close to and open
     * from.
     */
    private int defaultHeight = 0;     // コンテンツ部分の高さ
    /**
     * The sort button's height in dp, converted back to pixels for both mSortOpenButtonHeightPx
     * and mSortCloseButtonHeightPx.
     */
    private int btnHeight = 0;         // ボタンの高さ
    private int sortBtnHeight = 0;     // 絞込みボタンの高さ

    private int mSortOpenButtonHeightPx;
    private int mSortCloseButtonHeightPx; // ソートボタンの高さ

    // 定数
    private static int AREA_HEIGHT = 80;
    /**
     * The duration in milliseconds of all four open and close animations.
     */
    private static int DURATION_ANIMATE = 200;

    // View
    private RelativeLayout mContentsArea;

    private Button mRefineButton;

    private TextView mCloseButton;

    // 絞込み関係
    private List<RefineSection> mRefineSections;
    private LinearLayout mRefineArea;

    // ソート関係
    private List<RefineSection> mSortSections;
    private LinearLayout mSortArea;

    private Context mContext;
    private RefineSection.OnRefineSelectListener mRefineSectionListener;
    private OnClickNarrowListener mOnClickNarrowListener;
    /**
     * Inflating with this as the root makes mView this view itself, so its lookups search this
     * bar's children.
     */
    public View mView;

    private RelativeLayout mSortContentsArea;
    private TextView mSortButton;
    private TextView mPriceSortButton;
    private List<RefineEntity.Item> mSortPriceItem;

    public static final ButtonTag priceSort = ButtonTag.PRICE_SORT;
    public static final ButtonTag refine = ButtonTag.REFINE;

    /**
     * The open methods set these flags to true, and the close methods set them to false as soon as
     * the animation starts.
     */
    private boolean mIsOpenContentsView;
    private boolean mIsOpenSortView;

    /**
     * Of these callbacks, this class itself calls only onClickNarrow, when refine is tapped; the
     * same listener is also handed to each price-sort section.
     */
    public interface OnClickNarrowListener {
        void onClearData();
        void onClickNarrow();
        void onClickItemData();
        void onSetItemData(Map<String, String> filterInfo);
    }

    /**
     * Set as view tags in init and read back in onClick to choose the action.
     */
    private enum ButtonTag {
        SORT,
        REFINE,
        PRICE_SORT
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NavigationView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {

        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        mView = inflater.inflate(R.layout.navigation_view, this);
        mRefineArea = (LinearLayout) mView.findViewById(R.id.navigation_contents_refine_area);
        mSortArea = (LinearLayout) mView.findViewById(R.id.navigation_contents_sort_area);
        mContentsArea = (RelativeLayout) mView.findViewById(R.id.navigation_contents_area);
        mSortContentsArea = (RelativeLayout) mView.findViewById(R.id.navigation_sort_area);

        // ソート(絞込み)ボタン
        mSortButton = (TextView) mView.findViewById(R.id.navigation_sort_button);
        mSortButton.setTag(ButtonTag.SORT);
        mSortButton.setOnClickListener(this);
        // 絞込みボタン
        mRefineButton = (Button) mView.findViewById(R.id.navigation_narrow_button);
        mRefineButton.setTag(ButtonTag.REFINE);
        mRefineButton.setOnClickListener(this);
        // 価格ソートボタン
        mPriceSortButton = (TextView) mView.findViewById(R.id.delivery_list_narrow_button);
        mPriceSortButton.setTag(ButtonTag.PRICE_SORT);
        mPriceSortButton.setOnClickListener(this);
        // 閉じるボタン
        mCloseButton = (TextView) mView.findViewById(R.id.navigation_narrow_close_button);
        // The close button carries the PRICE_SORT tag, so tapping it toggles the price panel just
        // like the price-sort button. The panel is open whenever this button is visible, so the
        // tap closes it, and the close animation then runs on this button.
        mCloseButton.setTag(ButtonTag.PRICE_SORT);
        mCloseButton.setOnClickListener(this);

        // 絞込み用の高さ
        mTotalHeight = ConvertUtil.dpToPx(mContext,60);
        // ソート用の高さ
        mSortTotalHeight = ConvertUtil.dpToPx(mContext,60);

        // 絞込みセクションの初期化
        mRefineSections = new ArrayList<>();
        // ソートセクションの初期化
        mSortSections = new ArrayList<>();

        // Both panels start closed.
        mIsOpenContentsView = false;
        mIsOpenSortView = false;

    }

    /**
     * ボタンをクリックした際に呼び出されるメソッド
     *
     * @param view Viewクラス
     */
    @Override
    public void onClick(View view) {
        
        // 各コンテンツ部分の高さを変数に代入する
        if(defaultHeight == 0) {
            // Measured on a click rather than in init, because before layout getHeight returns 0.
            // A value that is still 0 is measured again on the next click.
            defaultHeight = ConvertUtil.pxToDp(mContext,getHeight());
        }
        if(btnHeight == 0){
            btnHeight = ConvertUtil.pxToDp(mContext,mSortButton.getHeight());
        }
        
        if(sortBtnHeight == 0) {
            sortBtnHeight = ConvertUtil.pxToDp(mContext,mView.findViewById(R.id.navigation_narrow_button).getHeight());
        }

        // Every view given this listener in init carries a ButtonTag, so the cast holds for all of
        // them.
        ButtonTag clickButtonTag = (ButtonTag) view.getTag();

        switch (clickButtonTag){
            case SORT:
                // SORT toggles the sort panel. For example, with the price panel open, a tap
                // closes the price panel and then opens the sort panel.
                if (mIsOpenContentsView) { //close
                    closeView(view);
                    break;
                }
                if (mIsOpenSortView) {
                    // Passing the price-sort button lets that close animation clear its selected
                    // background when it ends.
                    closeSortView(mPriceSortButton);
                }
                openView(view);
                break;
            case PRICE_SORT:
                if (mIsOpenSortView){ //close
                    closeSortView(view);
                    break;
                }
                if(mIsOpenContentsView) {
                    closeView(mSortButton);
                }
                openSortView(view);
                break;
            case REFINE:
                // REFINE does no animation and does nothing when no listener is set.
                if (mOnClickNarrowListener != null) {
                    mOnClickNarrowListener.onClickNarrow();
                }
                break;
        }
    }



    /**
     * View展開用メソッド
     *
     * @param view 絞り込み表示ボタン
     */
    private void openView(View view) {

        // ソートエリア開く用の高さ変数が０なら高さを指定
        if(mSortOpenButtonHeightPx == 0) {
            // Both heights come from the same btnHeight, so the open and closed sort button
            // heights are equal. They are computed once until clearRefineMenu zeroes them.
            mSortOpenButtonHeightPx = ConvertUtil.dpToPx(mContext, btnHeight);
            mSortCloseButtonHeightPx = ConvertUtil.dpToPx(mContext, btnHeight);
        }

        // ソートエリア展開時の高さを変数に設定
        if(mDefaultHeightPx == 0) {
            mDefaultHeightPx = ConvertUtil.dpToPx(mContext,defaultHeight);
        }

        // 閉じるボタン(矢印)の回転
        mView.findViewById(R.id.navigation_sort_button_arrow).setRotation(-90) ;
        // ソートエリア開く用のボタンの高さを変更
        ViewGroup.LayoutParams params = mSortButton.getLayoutParams();
        // The params are changed in place without requestLayout, so the new height applies on the
        // next layout pass, such as those the height animation requests.
        params.height = mSortOpenButtonHeightPx;

        // 背景用
        view.setSelected(true);

        // 高さ変更処理
        HeightAnimation animation = new HeightAnimation(mContentsArea, mDefaultHeightPx, mTotalHeight);
        animation.setDuration(DURATION_ANIMATE);
        this.startAnimation(animation);

        // The flag and the visibility change at once, before the first frame, so the area grows
        // while it is visible.
        mIsOpenContentsView = true;
        mContentsArea.setVisibility(VISIBLE);
    }

    /**
     * View閉じる用メソッド
     *
     * @param view 絞り込み表示ボタン
     */
    private void closeView(View view) {

        // Reverses the open animation, and it runs on the passed view: the sort button from
        // onClick, or mContentsArea from closeRefineView.
        HeightAnimation animation = new HeightAnimation(mContentsArea, mTotalHeight, mDefaultHeightPx);
        animation.setDuration(DURATION_ANIMATE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // アニメーションが開始されたら呼ばれる
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If the panel was reopened within the animation time, the flag is true again, and
                // the end step keeps the panel visible and leaves the buttons' state unchanged.
                if (mIsOpenContentsView) {
                    return;
                }
                mContentsArea.setVisibility(GONE);
                // 閉じるボタン(矢印)の回転
                mView.findViewById(R.id.navigation_sort_button_arrow).setRotation(90) ;
                // ソートエリア開閉用ボタンの高さを元に戻す
                mSortButton.setSelected(false);
                mSortButton.getLayoutParams().height = mSortCloseButtonHeightPx;
                view.setSelected(false);// 背景
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // アニメーションが繰り返しになったら呼ばれる
            }
        });
        view.startAnimation(animation);
        // Cleared before the animation ends, so a second tap during the close opens the panel
        // again.
        mIsOpenContentsView = false;
    }

    /**
     * 価格ソートView展開用メソッド
     *
     * @param view 価格ソートボタン
     */
    private void openSortView(View view){

        // ソートエリア展開時の高さを変数に設定
        if(mDefaultHeightPx == 0) {
            // This is the same collapsed height openView uses, so whichever panel opens first sets
            // it.
            mDefaultHeightPx = ConvertUtil.dpToPx(mContext,defaultHeight);
        }

        // The close button appears as soon as the price panel opens, and only the end of
        // closeSortView hides it again.
        mCloseButton.setVisibility(VISIBLE);

        // 背景用
        view.setSelected(true);

        // 高さ変更処理
        HeightAnimation animation = new HeightAnimation(mSortContentsArea, mDefaultHeightPx, mSortTotalHeight);
        animation.setDuration(DURATION_ANIMATE);
        this.startAnimation(animation);

        mIsOpenSortView = true;

        mSortContentsArea.setVisibility(VISIBLE);

    }

    /**
     * 価格ソートView閉じる用メソッド
     *
     * @param view 価格ソートボタン
     */
    private void closeSortView(View view) {
        HeightAnimation animation = new HeightAnimation(mSortContentsArea, mSortTotalHeight, mDefaultHeightPx);
        animation.setDuration(DURATION_ANIMATE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // アニメーションが開始されたら呼ばれる
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Same check as in closeView: reopening during the close leaves the panel and its
                // buttons as they are.
                if (mIsOpenSortView) {
                    return;
                }
                mSortContentsArea.setVisibility(GONE);
                // Shows the refine button whether or not addRefineMenuWithSortSection hid it for
                // software content.
                mView.findViewById(R.id.navigation_narrow_button).setVisibility(VISIBLE);
                mCloseButton.setVisibility(GONE);
                // The passed view may be the close button or the area, so the price-sort button is
                // deselected explicitly.
                mPriceSortButton.setSelected(false);
                view.setSelected(false);// 背景
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // アニメーションが繰り返しになったら呼ばれる
            }
        });
        view.startAnimation(animation);
        mIsOpenSortView = false;
    }

    /**
     * Restores the 60dp defaults and, while no panel is open, zeroes every cached measurement, so
     * the next click measures again. The sections added so far are removed.
     */
    public void clearRefineMenu() {

        mTotalHeight = ConvertUtil.dpToPx(mContext, 60);
        mSortTotalHeight = ConvertUtil.dpToPx(mContext, 60);

        // While a panel is open, its later close still animates to mDefaultHeightPx, so zeroing
        // that value now would shrink the panel to 0.
        if (!mIsOpenContentsView && !mIsOpenSortView) {
            mSortOpenButtonHeightPx = 0;
            mSortCloseButtonHeightPx = 0;

            mDefaultHeightPx = 0;
            defaultHeight = 0;
            btnHeight = 0;
            sortBtnHeight = 0;
        }

        // The common utility's isEmpty check guards each removeAllViews call.
        if (!DmmCommonUtil.isEmpty(mRefineArea)) {
            mRefineArea.removeAllViews();
        }

        if (!DmmCommonUtil.isEmpty(mSortArea)) {
            mSortArea.removeAllViews();

        }

    }

    /**
     * リフィン選択を通知するリスナーを設定する
     *
     * @param listener リフィン選択通知リスナー
     */
    public void setOnRefineSelectListener(RefineSection.OnRefineSelectListener listener) {
        mRefineSectionListener = listener;
    }

    /**
     * 絞りこみボタンを通知するリスナーを設定する
     *
     * @param listener 絞りこみボタン通知リスナー
     */
    public void setOnClickNarrowListener(OnClickNarrowListener listener) {
        mOnClickNarrowListener = listener;
    }

    /**
     * ナビゲーション表示メソッド
     */
    public void addRefineMenuWithSortSection(GetContentsListEntity.SortSection sortData, String sortPrefix, String corePrefix, boolean isSoftware) {
        // 絞りこみセクション作成
        RefineSection section = new RefineSection(mContext);

        if (mRefineSectionListener != null) {
            section.setOnRefineSelectListener(mRefineSectionListener);
        }
        // sortの選択リストを作成する
        List<RefineEntity.Item> sortList = new ArrayList<>();

        // Each menu key becomes an item, and the key equal to corePrefix is marked selected and
        // its title shown on the sort button. If no key matches, the button keeps its old text,
        // and the order follows the map's iteration order.
        for (String key : sortData.menu.keySet()){
            RefineEntity.Item item = new RefineEntity.Item(sortData.menu.get(key), sortPrefix, key);
            if (key.equals(corePrefix)) {
                item.isSelected = true;
                mSortButton.setText(item.getTitle());
            }
            sortList.add(item);
        }

        // The sort list is wrapped with an empty section title.
        RefineEntity refindData = new RefineEntity("", sortList);

        section.showNavigation(refindData, isSoftware, true);
        // 絞りこみ項目の高さを取得
        int sectionHeight = section.getNavigationSectionHeight();

        // AREA_HEIGHT (80) is added as it is, with no dp conversion; for example, a section height
        // of 300 becomes 380 for content that is not software.
        if (!isSoftware) {
            // 桁行の高さを足す
            sectionHeight = sectionHeight + AREA_HEIGHT;
        }

        // This replaces the height rather than adding to it, so after two calls the panel opens to
        // the height of the second section only.
        mTotalHeight = sectionHeight;
        // Navigationエリアに各セクションのViewを追加
        mRefineArea.addView(section);
        // ナビゲーションセクションリストに追加
        mRefineSections.add(section);

        // ソートボタンを表示する
        mSortButton.setVisibility(VISIBLE);
        mView.findViewById(R.id.navigation_sort_button_arrow).setVisibility(VISIBLE);
        // For software content the refine button is hidden, and otherwise it is shown.
        if (isSoftware) {
            mRefineButton.setVisibility(GONE);
        } else {
            mRefineButton.setVisibility(VISIBLE);
        }

        View sortAreaView = mView.findViewById(R.id.back_view);
        sortAreaView.setVisibility(GONE);
    }

    /**
     * Builds the price panel items. Entries whose value is "全て" are skipped, and a value
     * containing '円' gives its text before that character as the item's third argument. A key
     * containing "price_max" gets that prefix, and any other key gets "price_min". For example,
     * key "price_max_a" with value "3000円" gives prefix price_max and "3000".
     */
    public void addRefinePriceSortMenu(GetContentsListEntity.RefineSection priceSortData) {
        // 価格ソートセクション作成
        RefineSection section = new RefineSection(mContext);

        if (null != mOnClickNarrowListener) {
            section.setOnClickNarrowListener(mOnClickNarrowListener);
        }

        // The list is replaced before the null check, so null data leaves it empty, adds no
        // section, and leaves the button's visibility unchanged.
        mSortPriceItem = new ArrayList<>();
        if ((priceSortData != null) && (priceSortData.menu != null) ) {

            for (Map.Entry<String, String> entry : priceSortData.menu.entrySet()) {
                if (entry.getValue().equals("全て")){
                    continue;
                }
                String fromTitlePrice = null;
                int yenIndex = entry.getValue().indexOf('円');
                if (yenIndex != -1) {
                    fromTitlePrice = entry.getValue().substring(0, yenIndex);
                }
                String prefix = entry.getKey().contains("price_max")?"price_max":"price_min";

                if ( fromTitlePrice != null ) {
                    // menu.get(entry.getKey()) is the same string as entry.getValue().
                    RefineEntity.Item item = new RefineEntity.Item(priceSortData.menu.get(entry.getKey()), prefix, fromTitlePrice);
                    mSortPriceItem.add(item);
                }

            }

            RefineEntity refindData = new RefineEntity(priceSortData.title, mSortPriceItem);
            section.showNavigation(refindData, true, false);
            // 絞りこみ項目の高さを取得
            int sectionHeight = section.getCategorySectionHeight();
            // Like mTotalHeight, this is overwritten on each call rather than summed.
            mSortTotalHeight = sectionHeight + section.getSortButtonHeight();
            // Navigationエリアに各セクションのViewを追加
            mSortArea.addView(section);
            // ナビゲーションセクションリストに追加
            mSortSections.add(section);

            mPriceSortButton.setVisibility(VISIBLE);
        }

    }

    public void closeRefineView() {
        // Passing mContentsArea means the animation runs on the area and the area's selected state
        // is cleared at the end. It runs even when the panel is already closed.
        closeView(mContentsArea);
    }

    public void closePriceSortView() {
        // The animation runs on the price area, and the end step still deselects the price-sort
        // button itself.
        closeSortView(mSortContentsArea);
    }

    public void setSortValueText(String text) {
        // This overrides the title that addRefineMenuWithSortSection set from corePrefix.
        mSortButton.setText(text);
    }
}
