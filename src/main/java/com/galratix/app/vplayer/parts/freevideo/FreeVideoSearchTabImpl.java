/*
 * Builds a search bar with a left and a right button, each of which can slide open a content panel
 * below it. Callers put a view in each panel with addLeftContents or addRightContents. A layout
 * listener then measures the panel while it is INVISIBLE, stores the height and hides the panel
 * with GONE. setValue wires the buttons. On a toggle button a click closes the open panel or opens
 * its own, and chains close-then-open through animation callbacks. Once a panel has a measured
 * height, each click is reported to the OnSearchTabClickListner. Every open, close and hide path
 * keeps each button's selected state, bottom margin and panel visibility in step.
 */
package com.galratix.app.vplayer.parts.freevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.parts.search.navigation.HeightAnimation;
import com.galratix.app.vplayer.utility.ConvertUtil;

/**
 * 左右のボタンと、それぞれの開閉できるコンテンツを持つ検索タブ。
 */
public class FreeVideoSearchTabImpl extends LinearLayout {
    /** アニメーション時間. */
    private static final int DURATION_ANIMATE = 200;

    /**
     * Must be set through setOnSearchTabClickListner before the first click, because the click
     * handlers built in setValue call it directly.
     */
    private OnSearchTabClickListner mLitener;
    /** 左ボタンがトグル可否. */
    private boolean mLeftToggle;
    /** 右ボタンがトグル可否. */
    private boolean mRightToggle;

    /** ボタンコンテナの高さ. */
    private int defaultHeight = 0;
    /** ボタンの高さ(dp). */
    private int btnHeight = 0;

    /** 左側コンテンツを表示するエリア. */
    final FrameLayout mLeftContents;
    /** 右側コンテンツを表示するエリア. */
    final FrameLayout mRightContents;
    /** 左側の部分ボタン. */
    final SearchButtonView mLeftButton;
    /** 右側の部分ボタン. */
    final SearchButtonView mRightButton;

    /** 表示される場合に、左コンテンツの全体高さ. */
    int mLeftTotalHeight;
    /** 表示される場合に、右コンテンツの全体高さ. */
    private int mRightTotalHeight;
    /** アクションバーを開ける場合の高さ. */
    private int mSortOpenButtonHeightPx;
    /** アクションバーのdefault高さ. */
    private int mDefaultHeightPx;

    public interface OnSearchTabClickListner {
        /**
         * On a toggle button this is the button's selected state before the click, so true means
         * the click closes an open panel and false means it opens the left panel. It is false for
         * a button set up without toggling.
         */
        void onLeftClick(boolean isRepetition);

        /**
         * Same meaning as onLeftClick, with the right button's pre-click selected state.
         */
        void onRightClick(boolean isRepetition);
    }

    /**
     * コンストラクタ.
     *
     * @param context context
     * @param attrs   attrs
     */
    public FreeVideoSearchTabImpl(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, so the lookups below search the inflated tree. The final fields must all
        // be assigned here, in the constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_free_video_searchtab, this);
        mLeftButton = view.findViewById(R.id.free_button_left);
        mRightButton = view.findViewById(R.id.free_button_right);

        mLeftContents = view.findViewById(R.id.free_left_contents_area);
        mRightContents = view.findViewById(R.id.free_right_contents_area);

        // Starts with no measured panel heights, so toggle clicks are ignored until a panel has
        // been added and measured.
        init();
    }

    /**
     * コンストラクタ.
     *
     * @param context context
     */
    public FreeVideoSearchTabImpl(final Context context) {
        // Delegates with null attributes, so both constructors share the inflation and lookups.
        this(context, null);
    }

    /**
     * 現在のデータを初期化する。
     */
    private void init() {
        // A total height of 0 marks a panel as not measured, and it makes the toggle click
        // handlers return early. setValue calls this as well, so setting up the buttons after the
        // panels were measured discards those heights until relayoutContents measures them again.
        mLeftTotalHeight = 0;
        mRightTotalHeight = 0;
        mSortOpenButtonHeightPx = 0;
        mDefaultHeightPx = 0;
    }

    /**
     * ボタンの値とクリック処理を設定する。
     *
     * @param leftResId         左ボタンの種別
     * @param leftToggleDisplay 左ボタンがトグル可否
     * @param rightResId        右ボタンの種別
     * @param rightToggleModel  右ボタンがトグル可否
     */
    public void setValue(final int leftResId, final boolean leftToggleDisplay,
                         final int rightResId, final boolean rightToggleModel) {
        // Each call replaces both click handlers, because a view holds one OnClickListener. It
        // also registers another container layout listener.
        init();
        mLeftToggle = leftToggleDisplay;
        mRightToggle = rightToggleModel;
        // Both buttons start INVISIBLE. A side passed a resource id below 0 keeps its slot in the
        // row but shows nothing, and it gets no new click handler.
        mLeftButton.setVisibility(View.INVISIBLE);
        mRightButton.setVisibility(View.INVISIBLE);

        if (mLeftButton != null && leftResId > -1) {
            mLeftButton.setVisibility(View.VISIBLE);
            mLeftButton.setValue(leftResId);
            mLeftButton.setOnClickListener(v -> {
                // Without toggling, the click only reports onLeftClick(false) and no panel moves.
                if (mLeftToggle) {
                    // The selected state before the click decides the direction. Selected means
                    // this click closes a panel, and unselected means it opens the left panel.
                    boolean isLeft = mLeftButton.isSelected();
                    // With an unmeasured left panel the click does nothing at all: no animation
                    // runs toward a zero target and the listener is not called.
                    if (mLeftTotalHeight == 0) {
                        return;
                    }
                    // The button height is converted to dp once and cached in btnHeight. The field
                    // is shared by both buttons, so whichever button is clicked first sets it.
                    if (btnHeight == 0) {
                        //dpに変換する。
                        btnHeight = ConvertUtil.pxToDp(getContext(), mLeftButton.getHeight());
                    }
                    if (isLeft) {
                        //画面が左側に表示される場合
                        if (mLeftContents.getVisibility() == View.VISIBLE) {
                            // The left panel is checked first. Closing animates from the stored
                            // full height down to 0, and only when that ends is the panel set GONE
                            // and the button deselected, so the panel stays in layout while it
                            // shrinks.
                            closeView(mLeftContents, mLeftTotalHeight,
                                    new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(final Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationRepeat(final Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationEnd(final Animation animation) {
                                            mLeftContents.setVisibility(View.GONE);

                                            // Deselecting restores the button's bottom margin to
                                            // vplayer_margin_base. An opened panel sets that
                                            // margin to 0, so the selected button sits flush
                                            // against its panel.
                                            mLeftButton.setSelected(false);
                                            LinearLayout.LayoutParams btnPrams = (LinearLayout.LayoutParams) mLeftButton.getLayoutParams();
                                            btnPrams.setMargins(btnPrams.leftMargin, btnPrams.topMargin, btnPrams.rightMargin, (int) getResources().getDimension(R.dimen.vplayer_margin_base));
                                            mLeftButton.setLayoutParams(btnPrams);
                                        }
                                    });
                        } else if (mRightContents.getVisibility() == View.VISIBLE) {
                            //画面が右側に表示される場合
                            closeView(mRightContents, mRightTotalHeight, new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(final Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(final Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(final Animation animation) {
                                    mRightContents.setVisibility(View.GONE);

                                    mRightButton.setSelected(false);
                                    LinearLayout.LayoutParams btnPrams = (LinearLayout.LayoutParams) mRightButton.getLayoutParams();
                                    btnPrams.setMargins(btnPrams.leftMargin, btnPrams.topMargin, btnPrams.rightMargin, (int) getResources().getDimension(R.dimen.vplayer_margin_base));
                                    mRightButton.setLayoutParams(btnPrams);
                                }
                            });
                        }
                    } else {
                        // If the right panel is open, close it first and open the left panel from
                        // onAnimationEnd. Both animations run on this layout through
                        // View.startAnimation, which replaces any running animation, so chaining
                        // them keeps the close from being cut off.
                        if (mRightContents.getVisibility() == View.VISIBLE) {
                            //右側の画面を表示している場合
                            closeView(mRightContents, mRightTotalHeight, new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(final Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(final Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(final Animation animation) {
                                    //右側の画面を非表示にする。
                                    mRightButton.setSelected(false);
                                    LinearLayout.LayoutParams btnPrams = (LinearLayout.LayoutParams) mRightButton.getLayoutParams();
                                    btnPrams.setMargins(btnPrams.leftMargin, btnPrams.topMargin, btnPrams.rightMargin, (int) getResources().getDimension(R.dimen.vplayer_margin_base));
                                    mRightButton.setLayoutParams(btnPrams);

                                    // The right panel is set GONE before the left one opens, so
                                    // the two never show at once.
                                    mRightContents.setVisibility(View.GONE);
                                    //左側の画面を表示する。
                                    openView(mLeftButton, mLeftContents, mLeftTotalHeight);

                                    mLeftButton.setSelected(true);
                                    LinearLayout.LayoutParams leftBtnPrams = (LinearLayout.LayoutParams) mLeftButton.getLayoutParams();
                                    leftBtnPrams.setMargins(leftBtnPrams.leftMargin, leftBtnPrams.topMargin, leftBtnPrams.rightMargin, 0);
                                    mLeftButton.setLayoutParams(leftBtnPrams);
                                }
                            });
                        } else {
                            //詳細の画面表示してない場合、画面を表示する。
                            openView(mLeftButton, mLeftContents, mLeftTotalHeight);
                            // If no panel is showing, the left one opens at once and its button is
                            // marked selected with a zero bottom margin.
                            mLeftButton.setSelected(true);
                            LinearLayout.LayoutParams btnPrams = (LinearLayout.LayoutParams) mLeftButton.getLayoutParams();
                            btnPrams.setMargins(btnPrams.leftMargin, btnPrams.topMargin, btnPrams.rightMargin, 0);
                            mLeftButton.setLayoutParams(btnPrams);
                        }
                    }
                    // This runs before any animation ends, using the pre-click state. When the
                    // right panel is open, the left button is still unselected, so the listener
                    // gets false although the left panel opens only after the close finishes.
                    mLitener.onLeftClick(isLeft);
                } else {
                    mLitener.onLeftClick(false);
                }
            });
        }

        if (mRightButton != null && rightResId > -1) {
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setValue(rightResId);

            // Mirrors the left handler with the sides swapped, including the early return for an
            // unmeasured right panel.
            mRightButton.setOnClickListener(v -> {
                if (mRightToggle) {
                    boolean isRight = mRightButton.isSelected();
                    if (mRightTotalHeight == 0) {
                        return;
                    }
                    if (btnHeight == 0) {
                        //dpに変換する。
                        btnHeight = ConvertUtil.pxToDp(getContext(), mRightButton.getHeight());
                    }

                    if (isRight) {
                        // For a selected right button, close whichever panel is showing, checking
                        // the left panel first as the left handler does.
                        if (mLeftContents.getVisibility() == View.VISIBLE) {
                            closeView(mLeftContents, mLeftTotalHeight, new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(final Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(final Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(final Animation animation) {
                                    mLeftContents.setVisibility(View.GONE);

                                    mLeftButton.setSelected(false);
                                    LinearLayout.LayoutParams btnPrams = (LinearLayout.LayoutParams) mLeftButton.getLayoutParams();
                                    btnPrams.setMargins(btnPrams.leftMargin, btnPrams.topMargin, btnPrams.rightMargin, (int) getResources().getDimension(R.dimen.vplayer_margin_base));
                                    mLeftButton.setLayoutParams(btnPrams);
                                }
                            });
                        } else if (mRightContents.getVisibility() == View.VISIBLE) {
                            closeView(mRightContents, mRightTotalHeight, new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(final Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(final Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(final Animation animation) {

                                    mRightContents.setVisibility(View.GONE);

                                    mRightButton.setSelected(false);
                                    LinearLayout.LayoutParams btnPrams = (LinearLayout.LayoutParams) mRightButton.getLayoutParams();
                                    btnPrams.setMargins(btnPrams.leftMargin, btnPrams.topMargin, btnPrams.rightMargin, (int) getResources().getDimension(R.dimen.vplayer_margin_base));
                                    mRightButton.setLayoutParams(btnPrams);
                                }
                            });
                        }
                    } else {
                        // If the left panel is open, close it and open the right panel from
                        // onAnimationEnd, for the same startAnimation reason as the left handler.
                        if (mLeftContents.getVisibility() == View.VISIBLE) {
                            closeView(mLeftContents, mLeftTotalHeight, new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(final Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(final Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(final Animation animation) {
                                    mLeftButton.setSelected(false);
                                    LinearLayout.LayoutParams btnPrams = (LinearLayout.LayoutParams) mLeftButton.getLayoutParams();
                                    btnPrams.setMargins(btnPrams.leftMargin, btnPrams.topMargin, btnPrams.rightMargin, (int) getResources().getDimension(R.dimen.vplayer_margin_base));
                                    mLeftButton.setLayoutParams(btnPrams);

                                    mLeftContents.setVisibility(View.GONE);

                                    openView(mRightButton, mRightContents, mRightTotalHeight);

                                    mRightButton.setSelected(true);
                                    LinearLayout.LayoutParams rightBtnPrams = (LinearLayout.LayoutParams) mRightButton.getLayoutParams();
                                    rightBtnPrams.setMargins(rightBtnPrams.leftMargin, rightBtnPrams.topMargin, rightBtnPrams.rightMargin, 0);
                                    mRightButton.setLayoutParams(rightBtnPrams);
                                }
                            });
                        } else {
                            // If nothing is open, the right panel opens at once and its button is
                            // selected with a zero bottom margin.
                            openView(mRightButton, mRightContents, mRightTotalHeight);

                            mRightButton.setSelected(true);
                            LinearLayout.LayoutParams btnPrams = (LinearLayout.LayoutParams) mRightButton.getLayoutParams();
                            btnPrams.setMargins(btnPrams.leftMargin, btnPrams.topMargin, btnPrams.rightMargin, 0);
                            mRightButton.setLayoutParams(btnPrams);
                        }
                    }
                    // Same timing and argument as the onLeftClick call above.
                    mLitener.onRightClick(isRight);
                } else {
                    mLitener.onRightClick(false);
                }
            });
        }

        // Measures the button row. The listener fires on each layout pass until the container has
        // a non-zero height, then removes itself. getDefaultHeight returns 0 until then.
        final LinearLayout container = findViewById(R.id.free_search_button_container);
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                defaultHeight = container.getHeight();
                if (defaultHeight > 0) {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * コンテンツを設定する。(左)
     *
     * @param container コンテンツ
     */
    public void addLeftContents(final View container) {
        // Fills only an empty panel and ignores null. To replace the contents, call
        // removeLeftContents first; a call while a child is present does nothing.
        if (mLeftContents != null && mLeftContents.getChildCount() == 0 && container != null) {
            // INVISIBLE rather than GONE keeps the panel and its child in layout, so they get a
            // real measured height without being drawn.
            container.setVisibility(View.INVISIBLE);
            mLeftContents.addView(container);
            mLeftContents.setVisibility(View.INVISIBLE);
            // Fresh WRAP_CONTENT params undo any fixed height left by removeLeftContents, so the
            // measurement reflects the new child. The margins are base on the left, right and
            // bottom, and 0 on top so the panel meets its button.
            LinearLayout.LayoutParams fprams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            fprams.setMargins((int) getResources().getDimension(R.dimen.vplayer_margin_base),
                    0, (int) getResources().getDimension(R.dimen.vplayer_margin_base),
                    (int) getResources().getDimension(R.dimen.vplayer_margin_base));
            mLeftContents.setLayoutParams(fprams);
            mLeftContents.requestLayout();

            mLeftContents.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            // Runs on every layout pass. While the height is still 0 the listener
                            // stays registered. A positive value, for example 480 px, becomes the
                            // target for openView and the starting height for closeView.
                            mLeftTotalHeight = mLeftContents.getHeight();
                            if (mLeftTotalHeight > 0) {
                                // Once measured, the panel collapses to GONE and the child is made
                                // visible, so a later openView only has to show the panel.
                                mLeftContents.setVisibility(View.GONE);
                                container.setVisibility(View.VISIBLE);

                                mLeftContents.getViewTreeObserver().removeOnGlobalLayoutListener(
                                        this);
                            }
                        }

                    });
        }
    }

    /**
     * コンテンツを設定する。(右側)
     *
     * @param container コンテンツ
     */
    public void addRightContents(final View container) {
        if (mRightContents != null && mRightContents.getChildCount() == 0 && container != null) {
            // The GONE-then-INVISIBLE sequence ends in the same state as the left side: both views
            // INVISIBLE and ready to be measured.
            container.setVisibility(View.GONE);
            mRightContents.setVisibility(View.GONE);
            mRightContents.addView(container);
            container.setVisibility(View.INVISIBLE);
            mRightContents.setVisibility(View.INVISIBLE);

            LinearLayout.LayoutParams fprams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            fprams.setMargins((int) getResources().getDimension(R.dimen.vplayer_margin_base),
                    0, (int) getResources().getDimension(R.dimen.vplayer_margin_base),
                    (int) getResources().getDimension(R.dimen.vplayer_margin_base));
            mRightContents.setLayoutParams(fprams);
            mRightContents.requestLayout();

            mRightContents.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Same one-shot measurement as the left panel, and the same rule that
                            // a height of 0 keeps the listener registered.
                            mRightTotalHeight = mRightContents.getHeight();
                            if (mRightTotalHeight > 0) {
                                mRightContents.setVisibility(View.GONE);
                                container.setVisibility(View.VISIBLE);
                                mRightContents.getViewTreeObserver().removeOnGlobalLayoutListener(
                                        this);
                            }
                        }

                    });
        }
    }

    /**
     * コンテンツの高さを再計測する。
     */
    public void relayoutContents() {
        // Deselects both buttons and hides both panels without animation, so no panel is left open
        // while its height is recalculated.
        hideLeftButton();
        hideRightButton();
        // Measures again as INVISIBLE with WRAP_CONTENT. Because this does not require an empty
        // panel, it is the way to refresh the heights after the content changes size or after
        // setValue has zeroed them.
        mLeftContents.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams leftContentsParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        leftContentsParams.setMargins((int) getResources().getDimension(R.dimen.vplayer_margin_base), 0,
                (int) getResources().getDimension(R.dimen.vplayer_margin_base),
                (int) getResources().getDimension(R.dimen.vplayer_margin_base));
        mLeftContents.setLayoutParams(leftContentsParams);

        // Same one-shot measurement as addLeftContents, but the child's visibility is left as it
        // is.
        mLeftContents.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLeftTotalHeight = mLeftContents.getHeight();
                if (mLeftTotalHeight > 0) {
                    mLeftContents.setVisibility(View.GONE);
                    mLeftContents.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        mRightContents.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams rightContentsParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rightContentsParams.setMargins((int) getResources().getDimension(R.dimen.vplayer_margin_base), 0,
                (int) getResources().getDimension(R.dimen.vplayer_margin_base),
                (int) getResources().getDimension(R.dimen.vplayer_margin_base));
        mRightContents.setLayoutParams(rightContentsParams);

        mRightContents.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRightTotalHeight = mRightContents.getHeight();
                if (mRightTotalHeight > 0) {
                    mRightContents.setVisibility(View.GONE);
                    mRightContents.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * 左の画面を取得する。
     *
     * @return 詳細のviewコントロール
     */
    public View getLeftContents() {
        // Returns the first child, which is the view placed by addLeftContents, or null when the
        // panel is empty.
        if (mLeftContents != null && mLeftContents.getChildCount() > 0) {
            return mLeftContents.getChildAt(0);
        }
        return null;
    }

    /**
     * コントロールを削除する。
     */
    public void removeLeftContents() {
        // Pins the panel's height to its last measured size, then clears the stored height before
        // removing the children. Until new contents are added and measured, clicks on this side do
        // nothing.
        if (mLeftTotalHeight != 0) {
            ViewGroup.LayoutParams layoutParams = mLeftContents.getLayoutParams();
            layoutParams.height = mLeftTotalHeight;
            mLeftContents.setLayoutParams(layoutParams);
            mLeftTotalHeight = 0;
        }
        mLeftContents.removeAllViews();
    }

    /**
     * コントロールを削除する。
     */
    public void removeRightContents() {
        // Same as removeLeftContents for the right panel.
        if (mRightTotalHeight != 0) {
            ViewGroup.LayoutParams layoutParams = mRightContents.getLayoutParams();
            layoutParams.height = mRightTotalHeight;
            mRightContents.setLayoutParams(layoutParams);
            mRightTotalHeight = 0;
        }
        mRightContents.removeAllViews();
    }

    /**
     * Shrinks a panel from its stored height to 0 over DURATION_ANIMATE ms. The animation is
     * started on this layout, not on the panel, and the caller's listener does the hiding and
     * deselecting when it ends.
     */
    private void closeView(final FrameLayout view, final int height, final Animation.AnimationListener l) {
        HeightAnimation animation = new HeightAnimation(view, height, 0);
        animation.setDuration(DURATION_ANIMATE);
        animation.setAnimationListener(l);
        startAnimation(animation);
    }

    /**
     * 詳細検索コントロールの開く処理する。
     *
     * @param targetView 詳細コントロールをクリックするボタン
     * @param view       表示される詳細コントロール
     * @param totalHeight 詳細コントロールの全体高さ
     */
    final void openView(final View targetView, final FrameLayout view, final int totalHeight) {
        LinearLayout parent = findViewById(R.id.free_search_button_container);
        // 未計算の場合のみボタンの高さを計算する
        if ((mSortOpenButtonHeightPx == 0 || mDefaultHeightPx == 0) && mSortOpenButtonHeightPx == 0) {
            // The condition above reduces to mSortOpenButtonHeightPx being 0. The container's
            // bottom padding plus the clicked button's height, for example 8 + 40 = 48, goes
            // through ConvertUtil.dpToPx and is cached until init resets it.
            int pading = parent.getPaddingBottom();
            pading += targetView.getHeight();
            // dpをpxに変更する
            mSortOpenButtonHeightPx = ConvertUtil.dpToPx(getContext(), pading);
        }

        // The panel is set to height 0 before it is made visible, so it starts collapsed and grows
        // to totalHeight instead of first appearing at full size.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = 0;
        view.setLayoutParams(params);

        // No listener is attached. The caller marks the opening side selected right after this
        // returns, while the animation is still running.
        HeightAnimation animation = new HeightAnimation(view, 0, totalHeight);
        animation.setDuration(DURATION_ANIMATE);
        startAnimation(animation);

        view.setVisibility(View.VISIBLE);
    }

    /**
     * 高さを取得する。
     *
     * @return 高さ
     */
    public int getDefaultHeight() {
        // Height in px of the button container, as measured by the listener registered in
        // setValue. It stays 0 before setValue is called or before the first layout with a
        // non-zero height.
        return defaultHeight;
    }

    /**
     * ボタンの選択状態をリセットする。
     */
    public void resetSelected() {
        // Delegates to each button's own resetSelected. Margins and panel visibility are not
        // touched here.
        if (mLeftButton != null) {
            mLeftButton.resetSelected();
        }
        if (mRightButton != null) {
            mRightButton.resetSelected();
        }
    }

    /**
     * Visibility処理する。
     *
     * @param visibility View#getVisibility
     */
    @Override
    public void setVisibility(final int visibility) {
        // The inner free_search_container gets the same visibility first, so hiding or showing
        // this view also changes that child's own flag.
        findViewById(R.id.free_search_container).setVisibility(visibility);
        super.setVisibility(visibility);
    }

    /**
     * 左側の詳細検索コントロールを非表示にする。
     */
    public void hideLeftButton() {
        // ボタンの選択を解除する。
        if (mLeftButton != null && mLeftButton.isSelected()) {
            // Hides without animation. The button is deselected and its bottom margin restored
            // only if it was selected; then the panel is set GONE. The stored height is kept, so a
            // later click can open the panel again.
            mLeftButton.setSelected(false);
            LinearLayout.LayoutParams btnPrams = (LinearLayout.LayoutParams) mLeftButton.getLayoutParams();
            btnPrams.setMargins(btnPrams.leftMargin, btnPrams.topMargin, btnPrams.rightMargin, (int) getResources().getDimension(R.dimen.vplayer_margin_base));
            mLeftButton.setLayoutParams(btnPrams);
        }
        if (mLeftContents != null && mLeftContents.getVisibility() != View.GONE) {
            mLeftContents.setVisibility(View.GONE);
        }
    }

    /**
     * 右側の詳細検索コントロールを非表示にする。
     */
    public void hideRightButton() {
        // ボタンの選択を解除する。
        if (mRightButton != null && mRightButton.isSelected()) {
            mRightButton.setSelected(false);
            LinearLayout.LayoutParams btnPrams = (LinearLayout.LayoutParams) mRightButton.getLayoutParams();
            btnPrams.setMargins(btnPrams.leftMargin, btnPrams.topMargin, btnPrams.rightMargin, (int) getResources().getDimension(R.dimen.vplayer_margin_base));
            mRightButton.setLayoutParams(btnPrams);
        }
        if (mRightContents != null && mRightContents.getVisibility() != View.GONE) {
            mRightContents.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any previous listener, since only one is held.
     */
    public void setOnSearchTabClickListner(final OnSearchTabClickListner listner) {
        mLitener = listner;
    }
}
