/*
 * A collapsible sub-navigation bar for search results: a fixed strip with a sort button and a
 * genre button sits above a contents area that holds stacked refine sections. Callers clear it
 * with clearRefineMenu and then add sections with the addRefineMenu methods, each of which adds
 * its section height to mTotalHeight. The sort button then animates the contents area between the
 * closed height measured on the first click and that total. Sections are indexed by title in
 * sortViews, and group, team, year and month sections also go into their own lists, which
 * changeStateRefineSection uses to show one dependent section and keep the group selection in
 * step. The decide button closes the area and hands the merged parameters of all sections to the
 * listener.
 */
package com.galratix.app.vplayer.parts.search.navigation;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.RefineEntity;
import com.galratix.app.vplayer.entity.connection.GetContentsListEntity;
import com.galratix.app.vplayer.parts.refine.RefineSection;
import com.galratix.app.vplayer.parts.refine.RefineUrlParser;
import com.galratix.app.vplayer.utility.ConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Clicks on this view and on both buttons go to the one onClick, which tells them apart by the
 * ButtonTag each view carries.
 */
public class SubNavigationView extends RelativeLayout implements View.OnClickListener {

    /**
     * Length in milliseconds of the open, close and reopen height animations.
     */
    private static final int DURATION_ANIMATE = 200;
    private ImageButton mSortButton;
    private ImageButton mGenreButton;
    /**
     * Expandable panel whose height HeightAnimation changes; it becomes VISIBLE when opening and
     * GONE only when a close animation ends.
     */
    private RelativeLayout mContentsArea;

    /**
     * 表示可能なセクション
     */
    private List<RefineSection> mRefineSections;

    /**
     * True from openView or setContentLayout until closeView; onClick and clearRefineMenu branch
     * on it.
     */
    private boolean mIsOpenContentsView;
    private Context mContext;

    // セクション表示用エリア
    private LinearLayout mRefineArea;
    // 全メニューのトータル高さ
    private int mTotalHeight;
    // ソートボタン押下後の高さ
    private int mSortOpenButtonHeightPx;
    // ソートボタン押下前の高さ
    private int mSortCloseButtonHeightPx;
    // 固定表示部分の高さ
    private int mDefaultHeightPx;

    // リフィンセクション差し替え用
    private HashMap<String, View> sortViews;

    /**
     * When true, the sort button calls the rod listener instead of opening the panel.
     */
    private boolean mIsRodContents;

    // RelativeLayoutの高さ
    private int defaultHeight = 0;
    /**
     * Sort button height in dp, measured on the first click; together with defaultHeight it feeds
     * the pixel heights that openView converts.
     */
    private int btnHeight = 0;

    /**
     * Receives genre and decide events; while it is null those events are dropped, though the
     * panel still closes.
     */
    private OnClickSubMenuListener mListener;

    /**
     * Checked before use, so it can stay unset when rod mode is off.
     */
    private OnClickRodListener mRodListener;

    /**
     * Both constructors share init, so views built in code and views built from XML are wired the
     * same way.
     */
    public SubNavigationView(final Context context) {
        super(context);
        init(context);
    }

    public SubNavigationView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Tags set in init identify which view fired onClick; a SELF click reaches the default branch
     * and only triggers the height measuring.
     */
    private enum ButtonTag {
        SELF, SEARCH, SORT
    }

    /**
     * Inflates the layout, wires clicks and allocates every collection before any addRefineMenu
     * call can use them.
     */
    private void init(final Context context) {

        mRefineSections = new ArrayList<>();

        setTag(ButtonTag.SELF);
        setOnClickListener(this);
        mContext = context;
        // Starting panel height of 60 dp for the fixed top menu; each added section grows it.
        mTotalHeight = ConvertUtil.dpToPx(context, 60);
        mSortOpenButtonHeightPx = 0;
        mSortCloseButtonHeightPx = 0;
        mDefaultHeightPx = 0;
        mIsOpenContentsView = false;

        // With a non-null root, inflate attaches the layout to this RelativeLayout and returns
        // that root, so container is this view.
        View container = LayoutInflater.from(context).inflate(
                R.layout.view_sub_navigation, this);

        mSortButton = (ImageButton) container.findViewById(R.id.btn_sort);
        mSortButton.setTag(ButtonTag.SORT);
        mSortButton.setOnClickListener(this);

        mGenreButton = (ImageButton) container.findViewById(R.id.btn_search_genre);
        mGenreButton.setTag(ButtonTag.SEARCH);
        mGenreButton.setOnClickListener(this);

        mContentsArea = (RelativeLayout) container.findViewById(R.id.contents_area);
        mRefineArea = (LinearLayout) container.findViewById(R.id.contents_refine_area);

        groupViews = new ArrayList<>();
        teamViews = new ArrayList<>();
        yearViews = new ArrayList<>();
        monthViews = new ArrayList<>();
        sortViews = new HashMap<>();

        ((Button) container.findViewById(R.id.btn_decide)).setOnClickListener(view -> {
            // The panel closes even when no listener is set.
            closeView(mSortButton);
            if (mListener != null) {
                // Merges each section's parameters in insertion order; if two sections return the
                // same key, putAll keeps the value from the section added later.
                Map<String, String> param = new HashMap<>();
                for (RefineSection section : mRefineSections) {
                    param.putAll(section.getParam());
                }
                mListener.onClickDecide(param);
            }
        });
    }

    /**
     * 絞り込み条件を初期化
     * すべてのメニューを削除する
     */
    public void clearRefineMenu() {

        // Resets the counter that each add method increments.
        addCount = 0;

        // 最初の固定メニューの高さ
        mTotalHeight = ConvertUtil.dpToPx(mContext, 60);

        // ソートボタンの高さ
        if (!mIsOpenContentsView) {
            // Measured heights are kept while the panel is open, because closeView still needs
            // mDefaultHeightPx and mSortCloseButtonHeightPx to shrink it; when it is closed they
            // are zeroed, so the next click and openView measure and convert again.
            mSortOpenButtonHeightPx = 0;
            mSortCloseButtonHeightPx = 0;
            mDefaultHeightPx = 0;

            defaultHeight = 0;
            btnHeight = 0;
        }

        if (!DmmCommonUtil.isEmpty(mRefineArea)) {
            mRefineArea.removeAllViews();
        }
        // Every index of sections is cleared along with the views; otherwise decide would still
        // merge parameters from removed sections and changeStateRefineSection would reach stale
        // views.
        mRefineSections.clear();
        groupViews.clear();
        teamViews.clear();
        yearViews.clear();
        monthViews.clear();
        sortViews.clear();
    }

    @Override
    public void onClick(final View v) {
        // A zero height means "not measured yet". Both heights are read on the first click, when
        // layout has run, and stored in dp. clearRefineMenu resets them to zero while the menu is
        // closed so the next click measures again.
        if (defaultHeight == 0) {
            defaultHeight = ConvertUtil.pxToDp(mContext, getHeight());
        }

        if (btnHeight == 0) {
            btnHeight = ConvertUtil.pxToDp(mContext, mSortButton.getHeight());
        }

        // The cast relies on the clicked view carrying a ButtonTag, as set in init.
        switch ((ButtonTag) v.getTag()) {
            // The sort button toggles: an open panel closes, and a closed panel opens, except in
            // rod mode, where the rod listener is asked instead.
            case SORT:
                if (mIsOpenContentsView) {
                    closeView(v);
                } else if (mIsRodContents) {
                    // rodコンテンツのときは、SORTボタンがSEARCHボタンの代わりになる
                    if (!DmmCommonUtil.isEmpty(mRodListener)) {
                        mRodListener.onClickRodSearch();
                    }
                } else {
                    openView(v);
                }
                break;
            case SEARCH:
                // An open panel starts closing first, so mIsOpenContentsView is already false when
                // onClickGenre runs.
                if (mIsOpenContentsView) {
                    closeView(v);
                }
                if (mListener != null) {
                    mListener.onClickGenre();
                }
                break;
            default:
                break;
        }

    }

    /**
     * メニューを閉じる
     */
    private void closeView(final View view) {
        // Animates the panel from mTotalHeight down to mDefaultHeightPx, both in pixels.
        HeightAnimation animation = new HeightAnimation(mContentsArea,
                mTotalHeight, mDefaultHeightPx);
        animation.setDuration(DURATION_ANIMATE);
        // The final visual state is applied only when the animation ends, so the panel stays
        // visible while it shrinks.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                // アニメーション終了時にも閉じる
                mContentsArea.setVisibility(View.GONE);
                // ソートボタン非選択状態にもどす
                mSortButton.setSelected(false);

                // Restores the unselected sort button height that openView computed.
                mSortButton.getLayoutParams().height = mSortCloseButtonHeightPx;
                // view is whichever button triggered the close: the sort button for decide and
                // sort clicks, the genre button for genre clicks.
                view.setSelected(false);
            }

            @Override
            public void onAnimationRepeat(final Animation arg0) {

            }

            @Override
            public void onAnimationStart(final Animation arg0) {

            }
        });
        startAnimation(animation);
        // The flag flips at once, before the animation finishes, so a quick second sort click is
        // treated as opening again.
        mIsOpenContentsView = false;

    }

    /**
     * メニューを開く
     */
    private void openView(final View v) {

        // Converted once from the measured dp height: a 40 dp button gives an open height of
        // dpToPx(48) and a closed height of dpToPx(40). clearRefineMenu zeroes these only while
        // the panel is closed.
        if (mSortOpenButtonHeightPx == 0) {
            mSortOpenButtonHeightPx = ConvertUtil.dpToPx(mContext, btnHeight + 8);
            mSortCloseButtonHeightPx = ConvertUtil.dpToPx(mContext, btnHeight);
        }

        // defaultHeight came from this view's own height at the first click, so the closed panel
        // height equals the bar height measured then.
        if (mDefaultHeightPx == 0) {
            mDefaultHeightPx = ConvertUtil.dpToPx(mContext, defaultHeight);
        }

        // The sort button grows 8 dp while the panel is open, and closeView shrinks it back.
        mSortButton.getLayoutParams().height = mSortOpenButtonHeightPx;
        v.setSelected(true);
        // Grows from the closed height to mTotalHeight; after a clear with no sections added, that
        // target is only the 60 dp fixed part.
        HeightAnimation animation = new HeightAnimation(
                mContentsArea, mDefaultHeightPx, mTotalHeight);
        animation.setDuration(DURATION_ANIMATE);
        startAnimation(animation);
        mIsOpenContentsView = true;
        // Shown right away so the area is visible while it grows; closing hides it only at the
        // end.
        mContentsArea.setVisibility(View.VISIBLE);
    }

    /**
     * ジャンルボタンを非表示にする
     */
    public void hideGenreButton() {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        mGenreButton.setVisibility(INVISIBLE);
    }

    /**
     * ジャンルボタン押下リスナーをセット
     */
    public void setOnClickSubMenuListener(final OnClickSubMenuListener listener) {
        mListener = listener;
    }

    /**
     * レンタル商品ボタン押下リスナーをセット
     */
    public void setOnClickRodListener(final OnClickRodListener listener) {
        mRodListener = listener;
    }

    // リファインメニュー追加時に使用するカウント
    public int addCount;

    /**
     * リファインメニューを追加
     */
    public void addRefineMenuWithRefineSection(
            final GetContentsListEntity.RefineSection refineSection,
            final String defaultCondition,
            final String sortCondition,
            final boolean flgParamPressent) {
        // メニュー追加
        addCount++;

        // Each call builds a fresh section, and the select listener is attached only if it was set
        // before this call, so setOnRefineSelectListener has to come first.
        RefineSection view = new RefineSection(mContext);
        if (mRefineSectionListener != null) {
            view.setOnRefineSelectListener(mRefineSectionListener);
        }

        List<RefineEntity.Item> items = new ArrayList<RefineEntity.Item>();
        boolean isExecuted = false;
        // With a null section or a null menu nothing is added, although addCount has already been
        // incremented.
        if (refineSection != null && refineSection.menu != null) {

            // Items follow the iteration order of the menu's key set, and each key is parsed into
            // the item's key and value.
            for (String rep : refineSection.menu.keySet()) {
                RefineUrlParser parser = new RefineUrlParser(rep, defaultCondition, flgParamPressent);
                RefineEntity.Item item = new RefineEntity.Item(refineSection.menu.get(rep),
                        parser.getKey(), parser.getValue());

                // At most one item is preselected, guarded by isExecuted. Under the device
                // condition with an empty sort condition, that is the item titled Android. Under
                // any other condition with an empty sort condition, it is the item titled 全て.
                // Otherwise it is the first item whose value equals sortCondition and whose title
                // is not 全て. For example, a defaultCondition other than device with an empty
                // sortCondition selects the 全て item.
                if (!isExecuted && defaultCondition.equals("device") && TextUtils.isEmpty(sortCondition) && item.getTitle().equals("Android")) {
                    item.isSelected = true;
                    isExecuted = true;
                } else if (!isExecuted && !defaultCondition.equals("device")
                        && TextUtils.isEmpty(sortCondition) && item.getTitle().equals("全て")) {
                    item.isSelected = true;
                    isExecuted = true;
                } else if (!isExecuted && item.getValue().equals(sortCondition)
                        && !item.getTitle().equals("全て")) {
                    item.isSelected = true;
                    isExecuted = true;
                }

                // Items whose parsed value is ts are left out of the list, but they are checked
                // for the single preselection above before being dropped.
                if (!parser.getValue().equals("ts")) {
                    items.add(item);
                }
            }

            view.show(new RefineEntity(refineSection.title, items));

            // Adds the section's height to mTotalHeight, the target that the next open or
            // setContentLayout animates to.
            mTotalHeight = mTotalHeight + view.getSectionHeight();

            mRefineArea.addView(view);

            // Indexed by title; a later section with the same title replaces the earlier entry in
            // sortViews, but both stay in mRefineSections.
            sortViews.put(refineSection.title, view);

            mRefineSections.add(view);
        }
    }

    /**
     * リファインメニューを追加
     */
    public void addRefineMenuWithSortSection(final GetContentsListEntity.SortSection sortSection,
                                             final String title, final String key) {
        // メニュー追加
        addCount++;

        RefineSection view = new RefineSection(mContext);
        if (mRefineSectionListener != null) {
            view.setOnRefineSelectListener(mRefineSectionListener);
        }

        List<RefineEntity.Item> items;
        items = new ArrayList<RefineEntity.Item>();
        // Each menu key becomes the item value and the passed title fills the item's key slot; the
        // item whose menu key equals key is selected, and with no match every item stays
        // unselected.
        for (String rep : sortSection.menu.keySet()) {
            RefineEntity.Item item = new RefineEntity.Item(sortSection.menu.get(rep),
                    title, rep);
            // メニューが選択されていたら
            if (rep.equals(key)) {
                item.isSelected = true;
            }
            items.add(item);
        }

        view.show(new RefineEntity(sortSection.getTitle(), items));

        mTotalHeight = mTotalHeight + view.getSectionHeight();

        mRefineArea.addView(view);

        // Registered under sortSection.getTitle(), not under the title parameter, which only fills
        // item keys.
        sortViews.put(sortSection.getTitle(), view);

        mRefineSections.add(view);
    }

    /**
     * リファインメニューを追加
     */
    public void addRefineMenu(final RefineEntity refineEntity) {
        addCount++;

        RefineSection view = new RefineSection(mContext);
        if (mRefineSectionListener != null) {
            view.setOnRefineSelectListener(mRefineSectionListener);
        }
        // The entity is shown as given, with none of the preselection rules of the other add
        // methods.
        view.show(refineEntity);
        mTotalHeight = mTotalHeight + view.getSectionHeight();

        // グループ
        if (refineEntity.getTitle().equals("グループ")) {
            // Sections are also filed by their exact title so changeStateRefineSection can reach
            // them; sections with other titles are only in sortViews and mRefineSections.
            groupViews.add(view);
        }
        // チーム
        if (refineEntity.getTitle().equals("チーム")) {
            teamViews.add(view);
        }
        // 公演年
        if (refineEntity.getTitle().equals("公演年")) {
            yearViews.add(view);
        }
        if (refineEntity.getTitle().equals("月")) {
            monthViews.add(view);
        }

        mRefineArea.addView(view);

        sortViews.put(refineEntity.getTitle(), view);

        mRefineSections.add(view);
    }

    /**
     * コンテンツエリアを開いているかどうか
     */
    public boolean isOpenContent() {
        return mIsOpenContentsView;
    }

    /**
     * コンテンツエリアを開いた状態のレイアウトに
     */
    public void setContentLayout() {
        // Reuses mSortOpenButtonHeightPx as already computed rather than converting it like
        // openView, and animates from the panel's current layout height to mTotalHeight, so
        // sections added since the last open are included.
        mSortButton.getLayoutParams().height = mSortOpenButtonHeightPx;
        mSortButton.setSelected(true);
        HeightAnimation animation = new HeightAnimation(
                mContentsArea, mContentsArea.getLayoutParams().height,
                mTotalHeight);
        animation.setDuration(DURATION_ANIMATE);
        startAnimation(animation);
        mIsOpenContentsView = true;
        mContentsArea.setVisibility(View.VISIBLE);
    }

    /**
     * Handed to each section as it is created; sections added before this is set keep no listener.
     */
    private RefineSection.OnRefineSelectListener mRefineSectionListener;

    public void setOnRefineSelectListener(final RefineSection.OnRefineSelectListener listener) {
        mRefineSectionListener = listener;
    }

    /**
     * sort系メニューの表示
     */
    public void showSortMenu(final String sortMenuTitle) {
        // Unknown titles are ignored, and only a GONE section is changed, so an INVISIBLE one
        // stays INVISIBLE; mTotalHeight is not adjusted.
        if (sortViews.get(sortMenuTitle) == null) {
            return;
        }
        if (sortViews.get(sortMenuTitle).getVisibility() == View.GONE) {
            sortViews.get(sortMenuTitle).setVisibility(View.VISIBLE);
        }
    }

    /**
     * sort系メニューの非表示
     */
    public void hideSortMenu(final String sortMenuTitle) {
        // Only a VISIBLE section is hidden; sections made INVISIBLE by setRefineVisible are left
        // as they are, and mTotalHeight is not adjusted.
        if (sortViews.get(sortMenuTitle) == null) {
            return;
        }
        if (sortViews.get(sortMenuTitle).getVisibility() == View.VISIBLE) {
            sortViews.get(sortMenuTitle).setVisibility(View.GONE);
        }
    }

    /**
     * グループ用変動タブ
     */
    private List<View> groupViews;
    /**
     * Team sections in insertion order; changeStateRefineSection pairs team index n with group
     * button n + 1.
     */
    private List<View> teamViews;
    private List<View> yearViews;
    private List<View> monthViews;
    /**
     * Last performance year key passed in, used to detect a repeat selection that toggles the
     * month section.
     */
    private String mPreviousSelectYear;

    /**
     * グループ（team）Visible情報更新
     */
    public void hideTeamSection() {
        // Hides every team section and turns all its buttons off in black.
        for (View team : teamViews) {
            team.setVisibility(View.GONE);
            ((RefineSection) team).allOffButton(Color.BLACK);
        }
    }

    /**
     * 公演年、チームを選択した際の、リファインセクションの状態更新
     *
     * @param key       リファインの種類を表すキー
     * @param selectKey 選択した項目を表すキー
     */
    public void changeStateRefineSection(final String key, final String selectKey) {

        // グループの処理
        if ("group".equals(key)) {
            // ALL hides every team and returns the group section to its first button with an empty
            // group parameter.
            if (selectKey.equals("ALL")) {
                // 表示を小さくする
                hideTeamSection();
                // リファイン項目をすべてオフ状態に戻す
                ((RefineSection) groupViews.get(0)).selectButtonAt(0, R.color.black);
                ((RefineSection) groupViews.get(0)).updateParam("group", "");
            }
            // Each named group toggles its own team section. If the section was visible, it is
            // hidden and the group returns to button 0 with an empty parameter. Otherwise it is
            // shown, every other team is hidden and switched off, and the group button at the team
            // index plus one is selected. For example, SKE48 with team 1 hidden shows team 1 and
            // selects group button 2 with parameter ske48.
            if (selectKey.equals("AKB48")) {
                int visible = View.GONE;
                // 表示を切り替える
                if (teamViews.get(0).getVisibility() == View.VISIBLE) {
                    visible = View.GONE;
                } else {
                    visible = View.VISIBLE;
                }
                // 他のチームは表示をとじる
                int index = 0;
                // The chosen team only has its visibility set, so its buttons keep their state,
                // while the other teams are also switched off.
                for (View team : teamViews) {
                    if (index == 0) {
                        teamViews.get(0).setVisibility(visible);
                    } else {
                        team.setVisibility(View.GONE);
                        ((RefineSection) team).allOffButton(Color.BLACK);
                    }
                    index++;
                }

                if (visible == View.VISIBLE) {
                    // リファイン項目をＡＫＢ４８に合わせる
                    ((RefineSection) groupViews.get(0)).selectButtonAt(1, R.color.black);
                    ((RefineSection) groupViews.get(0)).updateParam("group", "akb48");
                } else {
                    // リファイン項目をすべてに戻す
                    ((RefineSection) groupViews.get(0)).selectButtonAt(0, R.color.black);
                    ((RefineSection) groupViews.get(0)).updateParam("group", "");
                }
            }
            // Same toggle as AKB48, for team index 1 and group button 2.
            if (selectKey.equals("SKE48")) {
                int visible = View.GONE;
                // 表示を切り替える
                if (teamViews.get(1).getVisibility() == View.VISIBLE) {
                    visible = View.GONE;
                } else {
                    visible = View.VISIBLE;
                }
                // 他のチームは表示をとじる
                int index = 0;
                for (View team : teamViews) {
                    if (index == 1) {
                        teamViews.get(1).setVisibility(visible);
                    } else {
                        team.setVisibility(View.GONE);
                        ((RefineSection) team).allOffButton(Color.BLACK);
                    }
                    index++;
                }

                if (visible == View.VISIBLE) {
                    // リファイン項目をＳＫＥ４８に合わせる
                    ((RefineSection) groupViews.get(0)).selectButtonAt(2, R.color.black);
                    ((RefineSection) groupViews.get(0)).updateParam("group", "ske48");
                } else {
                    // リファイン項目をすべてに戻す
                    ((RefineSection) groupViews.get(0)).selectButtonAt(0, R.color.black);
                    ((RefineSection) groupViews.get(0)).updateParam("group", "");
                }
            }
            // Same toggle, for team index 2 and group button 3.
            if (selectKey.equals("NMB48")) {
                int visible = View.GONE;
                // 表示を切り替える
                if (teamViews.get(2).getVisibility() == View.VISIBLE) {
                    visible = View.GONE;
                } else {
                    visible = View.VISIBLE;
                }
                // 他のチームは表示をとじる
                int index = 0;
                for (View team : teamViews) {
                    if (index == 2) {
                        teamViews.get(2).setVisibility(visible);
                    } else {
                        team.setVisibility(View.GONE);
                        ((RefineSection) team).allOffButton(Color.BLACK);
                    }
                    index++;
                }

                if (visible == View.VISIBLE) {
                    // リファイン項目をＮＭＢ４８に合わせる
                    ((RefineSection) groupViews.get(0)).selectButtonAt(3, R.color.black);
                    ((RefineSection) groupViews.get(0)).updateParam("group", "nmb48");
                } else {
                    // リファイン項目をすべてに戻す
                    ((RefineSection) groupViews.get(0)).selectButtonAt(0, R.color.black);
                    ((RefineSection) groupViews.get(0)).updateParam("group", "");
                }
            }
            // Same toggle, for team index 3 and group button 4.
            if (selectKey.equals("HKT48")) {
                int visible = View.GONE;
                // 表示を切り替える
                if (teamViews.get(3).getVisibility() == View.VISIBLE) {
                    visible = View.GONE;
                } else {
                    visible = View.VISIBLE;
                }
                // 他のチームは表示をとじる
                int index = 0;
                for (View team : teamViews) {
                    if (index == 3) {
                        teamViews.get(3).setVisibility(visible);
                    } else {
                        team.setVisibility(View.GONE);
                        ((RefineSection) team).allOffButton(Color.BLACK);
                    }
                    index++;
                }

                if (visible == View.VISIBLE) {
                    // リファイン項目をＨＫＴ４８に合わせる
                    ((RefineSection) groupViews.get(0)).selectButtonAt(4, R.color.black);
                    ((RefineSection) groupViews.get(0)).updateParam("group", "hkt48");
                } else {
                    // リファイン項目をすべてに戻す
                    ((RefineSection) groupViews.get(0)).selectButtonAt(0, R.color.black);
                    ((RefineSection) groupViews.get(0)).updateParam("group", "");
                }
            }
            // Same toggle, for team index 4 and group button 5.
            if (selectKey.equals("NGT48")) {
                int visible = View.GONE;
                // 表示を切り替える
                if (teamViews.get(4).getVisibility() == View.VISIBLE) {
                    visible = View.GONE;
                } else {
                    visible = View.VISIBLE;
                }
                // 他のチームは表示をとじる
                int index = 0;
                for (View team : teamViews) {
                    if (index == 4) {
                        teamViews.get(4).setVisibility(visible);
                    } else {
                        team.setVisibility(View.GONE);
                        ((RefineSection) team).allOffButton(Color.BLACK);
                    }
                    index++;
                }

                if (visible == View.VISIBLE) {
                    // リファイン項目をNGT４８に合わせる
                    ((RefineSection) groupViews.get(0)).selectButtonAt(5, R.color.black);
                    ((RefineSection) groupViews.get(0)).updateParam("group", "ngt48");
                } else {
                    // リファイン項目をすべてに戻す
                    ((RefineSection) groupViews.get(0)).selectButtonAt(0, R.color.black);
                    ((RefineSection) groupViews.get(0)).updateParam("group", "");
                }
            }
            if (selectKey.equals("STU48")) {
                int visible = View.GONE;
                // 表示を切り替える
                if (teamViews.size() >= 6 && teamViews.get(5).getVisibility() == View.VISIBLE) {
                    visible = View.GONE;
                } else {
                    visible = View.VISIBLE;
                }
                // 他のチームは表示をとじる
                int index = 0;
                for (View team : teamViews) {
                    if (index == 5) {
                        teamViews.get(5).setVisibility(visible);
                    } else {
                        team.setVisibility(View.GONE);
                        ((RefineSection) team).allOffButton(Color.BLACK);
                    }
                    index++;
                }

                if (visible == View.VISIBLE) {
                    // リファイン項目をSTU４８に合わせる
                    ((RefineSection) groupViews.get(0)).selectButtonAt(6, R.color.black);
                    ((RefineSection) groupViews.get(0)).updateParam("group", "stu48");
                } else {
                    // リファイン項目をすべてに戻す
                    ((RefineSection) groupViews.get(0)).selectButtonAt(0, R.color.black);
                    ((RefineSection) groupViews.get(0)).updateParam("group", "");
                }
            }
        }

        // TEAMの処理
        if ("team".equals(key)) {
            // Only visible team sections receive the selection; hidden ones keep their state.
            for (View team : teamViews) {
                if (team.getVisibility() == View.VISIBLE) {
                    changeDispState((RefineSection) team, "team", selectKey);
                }
            }
        }

        // 公演年の動作
        if ("performance_year".equals(key)) {
            // 今選んだものが年である (10月 9999年 など)
            if (selectKey.endsWith("年") && mPreviousSelectYear != null
                    && mPreviousSelectYear.endsWith("年") == false) {
                // Appends 年 to a previous key that lacks it when the new key has it, so the two
                // can compare equal below; a previous key A followed by a new key A年 then counts
                // as a repeat.
                mPreviousSelectYear = mPreviousSelectYear + "年";
            }
            // 表示してる月を消す
            int visible = View.GONE;
            // 月表示が表示されている際に、前回のセレクトリストで同じものが選択された
            if (monthViews.get(0).getVisibility() == View.VISIBLE && selectKey.equals(mPreviousSelectYear)) {
                // Picking the same year again while the months are shown hides them, and any other
                // choice shows them; only the first month section is switched.
                visible = View.GONE;
            } else {
                visible = View.VISIBLE;
            }
            // 今選択したキー
            mPreviousSelectYear = selectKey;
            // 公演月
            monthViews.get(0).setVisibility(visible);

            // 公演年の動作
            for (View year : yearViews) {
                // Every year section is updated whatever its visibility, unlike the team and month
                // sections.
                changeDispState((RefineSection) year, "performance_year", selectKey);
            }
        }

        // 月の動作
        if ("performance_month".equals(key)) {
            // 月表示が表示されているかどうか
            for (View team : monthViews) {
                // Month selections apply only while the month section is shown.
                if (team.getVisibility() == View.VISIBLE) {
                    changeDispState((RefineSection) team, "performance_month", selectKey);
                }
            }
        }

        // 並び替え
        if ("sort".equals(key)) {
            // Every section indexed by title is offered the sort key, and changeDispState skips
            // those where getValueIndex returns a negative index.
            for (View sort : sortViews.values()) {
                changeDispState((RefineSection) sort, "sort", selectKey);
            }
        }
    }

    /**
     * Selects the button whose value matches selectKey and records it as the section's parameter
     * under key; a negative index leaves the section unchanged.
     */
    private void changeDispState(final RefineSection refineSection, final String key, final String selectKey) {
        int targetIndex = refineSection.getValueIndex(selectKey);
        if (targetIndex >= 0) {
            refineSection.selectButtonAt(targetIndex, R.color.black);
            refineSection.updateParam(key, selectKey);
        }
    }

    /**
     * Read only by the sort branch of onClick, so it takes effect on the next click.
     */
    public void setIsRodContents(final boolean isRodContents) {
        mIsRodContents = isRodContents;
    }

    /**
     * 選択状態をセット
     */
    public void setItemSelected(final RefineEntity targetRefineEntity, final String selectItemValue) {
        // Matches by title equality, so every section sharing the title is updated, not just the
        // first.
        for (RefineSection refineSection : mRefineSections) {
            if (refineSection.getTitle().equals(targetRefineEntity.getTitle())) {
                refineSection.setSelect(selectItemValue);
            }
        }
    }

    /**
     * アイテムの有効/無効をセット
     */
    public void setItemEnable(final RefineEntity targetRefineEntity, final boolean enable) {
        // Like setItemSelected, this applies to every section whose title matches.
        for (RefineSection refineSection : mRefineSections) {
            if (refineSection.getTitle().equals(targetRefineEntity.getTitle())) {
                refineSection.setEnable(enable);
            }
        }
    }

    /**
     * リファインセクションの表示非表示
     */
    public void setRefineVisible(final RefineEntity targetRefineEntity, final boolean visible) {
        for (RefineSection refineSection : mRefineSections) {
            if (refineSection.getTitle().equals(targetRefineEntity.getTitle())) {
                // Hidden sections become INVISIBLE, keeping their space and the height already
                // counted in mTotalHeight.
                refineSection.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * onClickGenre runs after an open panel has started closing; onClickDecide receives the merged
     * parameters of all sections.
     */
    public interface OnClickSubMenuListener {
        /**
         * ジャンルボタン押下通知
         */
        void onClickGenre();

        /**
         * 絞込み検索通知
         */
        void onClickDecide(Map<String, String> param);

    }

    /**
     * レンタル商品ボタン押下リスナー
     */
    public interface OnClickRodListener {
        /**
         * 絞込みボタン押下通知
         */
        void onClickRodSearch();
    }

}
