/*
 * Makes the view directly under the window's content container fit the system windows.
 * fitToDisplayArea walks up from the given view to find that child. On Jelly Bean and later it
 * turns on fitsSystemWindows and applies fixed system UI flags; on earlier versions it pushes the
 * view down by a top padding taken from the visible display frame. In both cases it then posts
 * FitRunnable to the main thread after 250 ms.
 */
package jp.co.ixnerex.drm.android.video.detail;

import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import jp.co.ixnerex.toolbox.lang.reflect.TbRuntimeMethod;
import jp.co.ixnerex.toolbox.view.View_SystemUiVisibility;

/**
 * <p>
 * ルート要素にレイアウト調整を掛けるクラス。
 *
 */
public class ContentViewFitter {
    /**
     * Main-thread handler that runs the delayed fitRunnable.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fitRunnable = new FitRunnable(this);

    /**
     * View where the upward search starts.
     */
    final View contentView;
    
    public ContentViewFitter(View contentView) {
        this.contentView = contentView;
    }

    /**
     * レイアウト調整のチェックを掛ける。
     * @param displayFitLayout 表示領域の取得に使うビュー
     * @param isFullScreen フルスクリーン表示中かどうか
     */
    public void fitToDisplayArea(View displayFitLayout, boolean isFullScreen) {
        // target trails one step behind parent, so when parent reaches the content container,
        // target is the child directly beneath it; if contentView itself has that id, it is its
        // own target.
        View parent = contentView;
        View target = parent;
        // android.R.id.content の直下のビューを調整対象とする。
        while (android.R.id.content != parent.getId()) {
            ViewParent vp = parent.getParent();
            // A parent that is not a View means the top of the hierarchy was reached without
            // finding the content container, so nothing is adjusted.
            if (!(vp instanceof View)) {
                target = null;
                break;
            }
            target = parent;
            parent = (View)vp;
        }
        if (null != target) {
            if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT) {
                // setFitsSystemWindowsはリフレクションで呼び出す。
                new TbRuntimeMethod<Boolean>(target, "setFitsSystemWindows", Boolean.TYPE).apply(true);
                new View_SystemUiVisibility(target).set(LayoutFlagsHolder.layoutFlags);
            }
            else {
                // 表示領域の上端をパディングとして設定する。
                int paddingTop = 0;
                // Full screen or a null measuring view leaves the top padding at 0. Otherwise the
                // visible frame's top, for example 50 px, becomes the top padding, and the other
                // three sides are kept.
                if (!isFullScreen && (null != displayFitLayout)) {
                    Rect displayRect = new Rect();
                    displayFitLayout.getWindowVisibleDisplayFrame(displayRect);
                    paddingTop = displayRect.top;
                }
                target.setPadding(target.getPaddingLeft(), paddingTop, target.getPaddingRight(), target.getPaddingBottom());
            }
            // Posted after either branch, but only when a target was found.
            handler.postDelayed(fitRunnable, 250);
        }
    }
    
    /**
     * API 16以降で適用するSYSTEM UIフラグ。
     *
     */
    private static final class LayoutFlagsHolder implements View_SystemUiVisibility.Lv16 {
        static int layoutFlags = 1792;
    }
}
