/*
 * Drives a horizontal popup menu inside the media controller: a button toggles a scrollable row of
 * items built from a Registry, and tapping an item closes the row and reports the entry back.
 * setup wires the button, the hook's attach and detach events and the scroll view's touches to one
 * instance. On attach, the frame is shown only when there is more than one entry, and on detach
 * the menu closes. Taps and drags keep the floating panel visible.
 */
package com.galratix.app.player.mobile.widget;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratix.app.player.R;
import com.galratix.app.player.mobile.widget.listener.ViewOnAttachStateChangeListener;

import java.util.List;

/**
 * コントローラ内に配置されたメニューボタンを扱います。
 *
 */
public final class AssetsPopupMenu {

    /**
     * 呼び出し元のオブジェクトです。
     */
    @NonNull
    private final FloatingPanelController mPanel;

    /**
     * リソースのリストです。
     */
    @NonNull
    private final Registry<?> mRegistry;

    /**
     * 設定メニューを表示するベースのViewです。
     */
    @NonNull
    private final View mFrame;

    /**
     * 設定メニュー群を保持するHorizontalScrollViewです。
     */
    @NonNull
    private final HorizontalScrollView mHScroll;

    /**
     * 設定メニュー群を保持するLinearLayoutです。
     */
    @NonNull
    private final LinearLayout mMenuLayout;

    /**
     * コンストラクタ
     * @param hScroll 設定メニュー群を保持するHorizontalScrollViewです。
     * @param menuLayout 設定メニュー群を保持するLinearLayoutです。
     * @param panel 呼び出し元のオブジェクトです。
     * @param registry リソースのリストです。
     */
    private AssetsPopupMenu(@NonNull View frame,
            @NonNull HorizontalScrollView hScroll,
            @NonNull LinearLayout menuLayout,
            @NonNull FloatingPanelController panel,
            @NonNull Registry<?> registry) {
        mPanel = panel;
        mRegistry = registry;
        mFrame = frame;
        mHScroll = hScroll;
        mMenuLayout = menuLayout;
    }

    /**
     * パネル内容物でメニューを利用します。
     */
    public static AssetsPopupMenu setup(
            @NonNull View parentView,
            @IdRes int frameId,
            @IdRes int buttonId,
            @IdRes int horizontalScrollViewId,
            @IdRes int menuLinearLayoutId,
            @NonNull MediaControllerLayoutExtender extender,
            @NonNull Registry<?> registry) {
        // The menu layout is looked up inside the scroll view, not the parent, so its id must
        // belong to a descendant of the scroll view.
        final PanelFrameLayout hook = extender.getHook();
        final FloatingPanelController panel = extender.getPanel();
        final View frame = parentView.findViewById(frameId);
        final HorizontalScrollView hScroll = (HorizontalScrollView) parentView.findViewById(horizontalScrollViewId);
        final LinearLayout m = (LinearLayout) hScroll.findViewById(menuLinearLayoutId);
        AssetsPopupMenu self = new AssetsPopupMenu(frame, hScroll, m, panel, registry);
        // The listener fields are created during construction, so they are already non-null when
        // wired here.
        parentView.findViewById(buttonId).setOnClickListener(self.mBpsQualityClickListener);
        hook.addOnAttachStateChangeListener(self.attachStateChangeListener);
        hScroll.setOnTouchListener(self.mTouchListener);
        return self;
    }

    /**
     * レイアウト変更直後にVisibilityを変更するとうまくViewが表示されないため一定時間Visibleを遅延させます。
     */
    private final void delayShowFrameView() {

        /* フレームの表示処理を実行 */
        final Runnable task = new Runnable() {
            @Override
            public void run() {
                final int visibility;
                // Two or more entries give VISIBLE, while one or none give GONE.
                if (1 < mRegistry.queryEntries().size()) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                mFrame.setVisibility(visibility);
            }
        };
        /* レイアウト変更直後にVisibilityを変更するとうまくViewが表示されないため一定時間遅延させて処理をする。 */
        mFrame.setVisibility(View.GONE);
        // Hiding first and posting the real decision with a 1 ms delay moves the visibility change
        // out of the current layout pass.
        mFrame.postDelayed(task, 1);
    }

    private final View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only drags extend the panel's timeout. Returning false leaves the event to the
            // scroll view, so it still scrolls.
            if (MotionEvent.ACTION_MOVE == event.getAction()) {
                mPanel.keepVisible();
            }
            return false;
        }
    };

    /** ボタンリスナ */
    private final View.OnClickListener mBpsQualityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            view.requestFocus();
            togglePopupMenu();
        }
    };

    /**
     * 内部Viewがウィンドウに関連付けられた時や解除された時に受け取るリスナー。
     */
    @NonNull
    private final ViewOnAttachStateChangeListener attachStateChangeListener = new ViewOnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            delayShowFrameView();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            closePopupMenu();
        }
    };

    /**
     * ポップアップメニューの表示・非表示をトグル切替します。
     */
    private void togglePopupMenu() {
        mPanel.keepVisible();
        // closePopupMenu returns false only when the menu was already closed, so one call both
        // detects the state and closes an open menu. The rows are rebuilt on every opening.
        if (!closePopupMenu()) {
            // 表示する
            makeMenuItems(mRegistry);
            mMenuLayout.scheduleLayoutAnimation();
            mHScroll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ポップアップメニューを閉じます。
     * @return true  閉じました。<br>
     *         false 閉じていません。元々閉じられていました。
     */
    private boolean closePopupMenu() {
        final boolean result;
        // Only INVISIBLE counts as closed. A VISIBLE or GONE scroll view is treated as open, set
        // to INVISIBLE and emptied, so a menu that starts GONE takes one toggle to become
        // INVISIBLE before the next toggle opens it.
        if (View.INVISIBLE == mHScroll.getVisibility()) {
            // 閉じています。
            result = false;
        } else {
            // 閉じる
            mHScroll.setVisibility(View.INVISIBLE);
            mMenuLayout.removeAllViews();
            result = true;
        }
        return result;
    }

    /**
     * ポップアップメニューを生成し、親LinearLayoutの子要素として追加します。
     * @param registry メニュー項目のリストです。
     */
    private <T extends Entry> void makeMenuItems(@NonNull final Registry<T> registry) {

        // とりあえず消す
        mMenuLayout.removeAllViews();

        // メニュー項目をViewとして追加していきます。
        final List<T> list = registry.queryEntries();
        // A null or empty list leaves the layout empty and its parameters unchanged.
        if (list != null && list.size() > 0) {
            // 3つ以下の場合は右寄せ
            if (list.size() <= 3) {
                // With three or fewer items the row is pinned to the right edge.
                // HorizontalScrollView is a FrameLayout subclass, so FrameLayout parameters fit
                // it.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.RIGHT);
                mMenuLayout.setLayoutParams(params);
            }

            LayoutInflater inflater = LayoutInflater.from(mMenuLayout.getContext());
            View.OnClickListener itemClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing first removes the item views, but the clicked view keeps its tag, so
                    // the entry can still be read afterwards.
                    closePopupMenu();
                    @SuppressWarnings("unchecked")
                    T param = (T) view.getTag();
                    registry.onEntrySelected(param);
                }
            };
            // 先頭項目とそれ以外でレイアウトを切り替える
            for (T entry : list) {
                final int layoutId;
                // The child count separates the first item from the rest: an empty layout gets the
                // left-edge layout, and every later item gets the normal one.
                if (mMenuLayout.getChildCount() > 0) {
                    layoutId = R.layout.player_popupmenu_normal;
                } else {
                    layoutId = R.layout.player_popupmenu_left;
                }
                final View child = inflater.inflate(layoutId, mMenuLayout, false);
                mMenuLayout.addView(child);
                final TextView text = (TextView) child.findViewById(R.id.tvContent);
                text.setText(entry.getLabel());
                text.setSelected(entry.isSelected());
                // The entry stored as the tag is what the item click listener passes to
                // onEntrySelected.
                text.setTag(entry);
                text.setOnClickListener(itemClickListener);
            }
        }
    }

    /**
     * Supplies the entries on each opening and receives the chosen one. The same list also decides
     * whether the frame is shown at all.
     */
    public interface Registry<T extends Entry> {

        /**
         * メニュー項目リストを返します。項目は0件でも構いません。
         * このメソッドを実装する側が、スレッドセーフを担保してください。
         * @return メニュー項目リストです。
         */
        @NonNull
        List<T> queryEntries();

        /**
         * メニュー項目アイテムが選択された時に呼び出されます。
         * @param entry メニュー項目アイテムです。
         */
        void onEntrySelected(@NonNull T entry);
    }

    /**
     * メニュー項目を表します。
     */
    public interface Entry {
        /**
         * ViewのTextに表示されます。
         * @return 文字列です。
         */
        @NonNull
        String getLabel();

        /**
         * ViewのSelectedにバインド出来ます。
         * @return true:選択された状態にします。false: 選択されていない状態にします。
         */
        boolean isSelected();
    }
}
