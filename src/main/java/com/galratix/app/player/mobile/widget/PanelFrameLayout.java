/*
 * A FrameLayout that forwards its own window attach and detach events to registered listeners. The
 * popup menu and the volume controller use these events to start and stop their work. The listener
 * list is copy-on-write: adding or removing a listener replaces the list instead of mutating it.
 */
package com.galratix.app.player.mobile.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galratix.app.player.mobile.widget.listener.ViewOnAttachStateChangeListener;

import java.util.ArrayList;

/**
 * パネル拡張のベースになるViewGroupです。
 * Attach/Detachを受け取るメソッドを追加しています。
 * パネル領域のベースとして利用しています。
 * 
 *
 */
public class PanelFrameLayout extends FrameLayout {
    
    /** リスナーのリスト */
    private ArrayList<ViewOnAttachStateChangeListener> mListeners = new ArrayList<ViewOnAttachStateChangeListener>();
    
    public PanelFrameLayout(@NonNull Context context) {
        super(context);
    }

    public PanelFrameLayout(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelFrameLayout(@NonNull Context context, @NonNull AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * リスナーを登録します。
     * @param listener　リスナー。同じものを複数登録する事は出来ない。
     */
    public void addOnAttachStateChangeListener(@NonNull ViewOnAttachStateChangeListener listener) {
        final ArrayList<ViewOnAttachStateChangeListener> list = mListeners;
        // indexOf compares with equals, so a listener already present is not added again.
        final int index = list.indexOf(listener);
        if (index < 0) {
            // Replacing the list means a notification loop already iterating the old list is not
            // disturbed by registrations made from inside a callback.
            final ArrayList<ViewOnAttachStateChangeListener> copy = new ArrayList<ViewOnAttachStateChangeListener>(list);
            copy.add(listener);
            mListeners = copy;
        }
    }

    /**
     * リスナーを解除します。
     * @param listener　リスナー
     */
    public void removeOnAttachStateChangeListener(@NonNull ViewOnAttachStateChangeListener listener) {
        final ArrayList<ViewOnAttachStateChangeListener> list = mListeners;
        final int index = list.indexOf(listener);
        if (index >= 0) {
            final ArrayList<ViewOnAttachStateChangeListener> copy = new ArrayList<ViewOnAttachStateChangeListener>(list);
            copy.remove(index);
            mListeners = copy;
        }
    }
    
    /**
     * リスナーに変更を通知します。
     */
    private void notifyAttachStateChange(boolean detachedFromWindow) {
        // Listeners are called in registration order, on the list held when the loop starts.
        for (ViewOnAttachStateChangeListener listener : mListeners) {
            if (detachedFromWindow) {
                listener.onViewDetachedFromWindow(this);
            } else {
                listener.onViewAttachedToWindow(this);
            }
        }
    }
    
    @Override
    protected void onAttachedToWindow() {
        // 利用元のViewGroupですでにパネルが付いている場合は、これを接続状態とする。
        super.onAttachedToWindow();
        // Listeners are notified after super, so they see the view already attached.
        notifyAttachStateChange(false);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        // レイアウトの切替時は、メソッドの呼び出し順が以下の順番になる。
        // 1: onDetachedFromWindow()
        // 2: onAttachedToWindow()
        // ただし、新しいViewGroupには既存のViewが結びついているため、
        // onAttachedToWindow() 内で改めてViewを追加してはならない。
        // - MediaController は初回のみ addView として追加する。
        // - 上記の理由から、このタイミングで attachしているViewを消さないようにする。
        notifyAttachStateChange(true);
        super.onDetachedFromWindow();
    }
}
