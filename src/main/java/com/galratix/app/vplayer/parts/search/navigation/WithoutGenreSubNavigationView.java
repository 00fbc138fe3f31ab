/*
 * Shows a sort button that expands and collapses a contents area holding a stack of RefineSection
 * views, and reports the chosen conditions when the decide button is pressed. Callers add sections
 * through addRefineMenu or addCategoryRefineMenu, and each call grows mTotalHeight, the pixel
 * height the area opens to. Clicks on the view or on the sort button first record the collapsed
 * view height and the button height in dp, if not yet known. openView and closeView then animate
 * between that collapsed height and mTotalHeight and keep mIsOpenContentsView in step. When the
 * ROD flag is set, a closed sort button hands off to the ROD listener instead of opening.
 */
package com.galratix.app.vplayer.parts.search.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.RefineEntity;
import com.galratix.app.vplayer.parts.refine.RefineSection;
import com.galratix.app.vplayer.utility.ConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ジャンルなしのナビゲーション
 */
public class WithoutGenreSubNavigationView extends RelativeLayout implements View.OnClickListener{
    /**
     * Tags set on the clickable views so the shared onClick can tell the view itself from the sort
     * button.
     */
    private enum ButtonTag{
        SELF, SORT
    }

    /**
     * Length in milliseconds of both the opening and the closing animation.
     */
    private static final int DURATION_ANIMATE = 200;

    /**
     * ソートボタン
     **/
    private ImageButton mSortButton;

    /**
     * コンテンツエリア
     **/
    private RelativeLayout mContentsArea;

    /**
     * 絞り込みエリア
     **/
    private LinearLayout mRefineArea;

    /**
     * 絞り込みエリアの総高さ
     **/
    private int mTotalHeight;

    /**
     * デフォルト高さ
     **/
    private int defaultHeight = 0;

    /**
     * ソートボタンの高さ
     **/
    private int btnHeight = 0;

    /**
     * 追加した絞り込みの数
     **/
    public int addCount;

    /**
     * コンテナを表示しているかどうか
     **/
    private boolean mIsOpenContentsView;

    /**
     * リスナー
     **/
    private OnClickSubMenuListener mListener;

    /**
     * ROD検索のリスナー
     **/
    private SubNavigationView.OnClickRodListener mRodListener;

    /**
     * 絞り込みセクション一覧
     **/
    private List<RefineSection> mRefineSections;

    /**
     * アニメーションが終了した事を通知するリスナー
     **/
    private OnAnimationListener mAnimationListener;

    /**
     * 決定ボタン押下のリスナー
     **/
    public interface OnClickSubMenuListener {
        /**
         * Receives the merged params of every section; a key repeated across sections keeps the
         * value from the later section.
         */
        void onClickDecide(Map<String, String> map);
    }

    /**
     * アニメーションが終わったのを召し取る奴
     **/
    public interface OnAnimationListener {
        /**
         * Called at the end of both the opening and the closing animation.
         */
        void onAnimationEnded();
    }

    /**
     * 絞り込みのリスナー
     **/
    private RefineSection.OnRefineSelectListener mRefineSectionListener;

    /**
     * RODコンテンツかどうか
     **/
    private boolean mIsRodContents;

    /**
     * Context
     **/
    private Context mContext;

    /**
     * 並び順の値
     **/
    private TextView mSortValueTextView;

    public WithoutGenreSubNavigationView(Context context) {
        super(context);
        init(context);
    }

    public WithoutGenreSubNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * テキスト設定
     **/
    public void setSortValueText(String text){
        // The text view comes from the inflated layout; if the layout had none, the call does
        // nothing.
        if(mSortValueTextView == null){
            return;
        }
        mSortValueTextView.setText("並び順: " + text);
    }

    /**
     * 初期化処理
     **/
    private void init(Context context) {
        // Counter shared by both add methods; it starts at zero and nothing here decrements it.
        addCount = 0;
        mRefineSections = new ArrayList<>();

        // Tagging the view itself as SELF lets a tap anywhere on it run onClick, which records
        // heights but opens nothing.
        this.setTag(ButtonTag.SELF);
        this.setOnClickListener(this);

        mContext = context;

        // The starting open height is 60dp in pixels, and each added section adds its own height;
        // for example, if 60dp converts to 120 px, sections of 200 and 150 give 470.
        mTotalHeight = ConvertUtil.dpToPx(context, 60);
        mIsOpenContentsView = false;
        mIsRodContents = false;

        // Passing this as root attaches the layout's views directly to this view, so the lookups
        // below search the returned view.
        View v = LayoutInflater.from(context).inflate(R.layout.view_without_genre_sub_navigation, this);

        mSortButton = (ImageButton) v.findViewById(R.id.btn_sort);
        mSortButton.setTag(ButtonTag.SORT);
        mSortButton.setOnClickListener(this);

        // メニューだす
        mContentsArea = v.findViewById(R.id.contents_area);


        // 絞り込みエリア
        mRefineArea = v.findViewById(R.id.contents_refine_area);

        mSortValueTextView = v.findViewById(R.id.sort_value_text_view);

        Button mDecideButton = v.findViewById(R.id.btn_decide);
        // Collapses first, then, only if a listener is set, merges the params of all sections in
        // insertion order into one map.
        mDecideButton.setOnClickListener(view -> {
            closeView(mSortButton);
            // 手に入れた条件を返す
            if (mListener != null) {
                Map<String, String> map = new HashMap<>();
                for (RefineSection refineSection : mRefineSections) {
                    map.putAll(refineSection.getParam());
                }
                mListener.onClickDecide(map);
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Zero marks an unmeasured height, so the height is read once, on the first click after
        // layout, and stored in dp; a measured 0 would be read again on the next click.
        if (defaultHeight == 0) {
            defaultHeight = ConvertUtil.pxToDp(mContext, this.getHeight());
        }

        if (btnHeight == 0) {
            btnHeight = ConvertUtil.pxToDp(mContext, mSortButton.getHeight());
        }

        // Only the sort button acts: when open it closes; when closed with ROD set it calls the
        // ROD listener and stays closed; otherwise it opens.
        if ((ButtonTag) v.getTag() == ButtonTag.SORT) {
            if (mIsOpenContentsView) {
                closeView(v);
            } else if (mIsRodContents) {
                if (!DmmCommonUtil.isEmpty(mRodListener)) {
                    mRodListener.onClickRodSearch();
                }
            } else {
                openView(v);
            }
        }
    }

    // コンテンツエリアを閉じるアニメーション
    private void closeView(final View v) {
        // Animates from the open height back down to the recorded collapsed height, converted from
        // dp to px.
        HeightAnimation animation = new HeightAnimation(mContentsArea, mTotalHeight, ConvertUtil.dpToPx(mContext, defaultHeight));
        animation.setDuration(DURATION_ANIMATE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding waits until the animation ends, so the area stays visible while it
                // shrinks.
                mContentsArea.setVisibility(GONE);
                mSortButton.setSelected(false);
                ViewGroup.LayoutParams params = mSortButton.getLayoutParams();
                // Restores the sort button to its measured height, undoing the 8dp that openView
                // adds.
                params.height = ConvertUtil.dpToPx(mContext, btnHeight);
                v.setSelected(false);

                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationEnded();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        this.startAnimation(animation);
        // The flag flips as soon as the animation starts, so a second tap during it is handled as
        // if the area were closed.
        mIsOpenContentsView = false;
    }

    // メニューだすアニメーション
    private void openView(View v) {
        ViewGroup.LayoutParams params = mSortButton.getLayoutParams();
        // Makes the sort button 8dp taller than its measured height while the area is open.
        params.height = ConvertUtil.dpToPx(mContext, btnHeight + 8);
        v.setSelected(true);

        // The reverse range of closeView, from the collapsed height up to mTotalHeight.
        HeightAnimation animation = new HeightAnimation(mContentsArea, ConvertUtil.dpToPx(mContext, defaultHeight), mTotalHeight);
        animation.setDuration(DURATION_ANIMATE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationEnded();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        this.startAnimation(animation);
        mIsOpenContentsView = true;
        // The area becomes visible at once, whereas closing hides it only when its animation ends.
        mContentsArea.setVisibility(VISIBLE);
    }

    public void setOnClickSubMenuListener(OnClickSubMenuListener listener) {
        mListener = listener;
    }

    public void setOnClickRodListener(SubNavigationView.OnClickRodListener listener) {
        mRodListener = listener;
    }

    public void setOnAnimationListener(OnAnimationListener listener) {
        mAnimationListener = listener;
    }

    /**
     * 絞り込み情報の追加
     *
     * @param refineEntity 絞り込みEntity
     */
    public void addRefineMenu(RefineEntity refineEntity) {
        // A section gets the refine listener only if one was set before the section is added.
        addCount++;
        RefineSection refineSection = new RefineSection(mContext);
        if (mRefineSectionListener != null) {
            refineSection.setOnRefineSelectListener(mRefineSectionListener);
        }

        refineSection.show(refineEntity);

        // Each section's height is added to the open height, so the next open has room for every
        // section.
        mTotalHeight += refineSection.getSectionHeight();

        mRefineArea.addView(refineSection);
        // The area's tag holds only the section most recently added by this method.
        mRefineArea.setTag(refineSection);
        mRefineSections.add(refineSection);
    }

    /**
     * カテゴリー情報の処理
     **/
    public void addCategoryRefineMenu(RefineEntity refineEntity) {
        addCount++;
        RefineSection refineSection = new RefineSection(mContext);
        if (mRefineSectionListener != null) {
            refineSection.setOnRefineSelectListener(mRefineSectionListener);
        }
        refineSection.showCategory(refineEntity);
        // Category sections add their height through getCategorySectionHeight instead of
        // getSectionHeight.
        mTotalHeight += refineSection.getCategorySectionHeight();
        mRefineArea.addView(refineSection);
        mRefineSections.add(refineSection);
    }

    /**
     * RODコンテンツかどうかを設定する。
     **/
    public void setIsRodContents(boolean isBool) {
        mIsRodContents = isBool;
    }

    /**
     * アイテム選択の設定
     **/
    public void setItemSelected(RefineEntity entity, String status) {
        // Matches by title equality, so every section whose title equals the entity's title gets
        // the status.
        for (RefineSection ref : mRefineSections) {
            if (ref.getTitle().equals(entity.getTitle())) {
                ref.setSelect(status);
            }
        }
    }

    /**
     * アイテムの有効無効
     */
    public void setItemEnable(RefineEntity entity, boolean isUsed) {
        for (RefineSection ref : mRefineSections) {
            if (ref.getTitle().equals(entity.getTitle())) {
                ref.setEnable(isUsed);
            }
        }
    }

    /**
     * Reaches only sections added after this call; sections already added keep whatever listener
     * they had.
     */
    public void setOnRefineSelectListener(RefineSection.OnRefineSelectListener refineSelectListener) {
        this.mRefineSectionListener = refineSelectListener;
    }
}
