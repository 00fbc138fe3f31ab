/*
 * A WebView that turns zoom on or off for each touch event depending on how many fingers are down.
 * With multi-touch zoom on and button zoom off, which are the defaults, built-in controls and zoom
 * support are enabled while two or more pointers are down and disabled otherwise. With only button
 * zoom, events with extra pointers are swallowed.
 */
package jp.co.ixnerex.toolbox.webkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebViewで拡大（ズーム）を可能にするViewクラス.
 */
public class ZoomWebView extends WebView {
    /**
     * マルチタッチでズーム動作を行うか.
     */
    boolean mMultiTouchZoom = true;

    /**
     * Zoomボタンでズーム動作を行うか.
     */
    boolean mButtonsZoom = false;

    /**
     * destroyしたかどうかチェックするフラグ
     */
    private boolean mDestroyed = false;

    /**
     * コンストラクタ.
     */
    public ZoomWebView(Context context) {
        super(context);
    }

    /**
     * コンストラクタ.
     */
    public ZoomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * コンストラクタ.
     */
    public ZoomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /* 初回のみ組み込みズームコントロールを有効に戻してから破棄する */
    @Override
    public void destroy() {
        // Only the first call changes settings. The flag is then set on every call, so a later
        // destroy() skips the settings change but still reaches super.destroy().
        if (!mDestroyed) {
            getSettings().setBuiltInZoomControls(true);
        }
        // destroyが呼ばれたことをフラグに保持
        mDestroyed = true;
        super.destroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        // The settings change on every event. For example, a two-pointer pinch event sets both to
        // true, and the next single-pointer event sets both back to false.
        if (mMultiTouchZoom && !mButtonsZoom) {
            if (pointerCount > 1) {
                getSettings().setBuiltInZoomControls(true);
                getSettings().setSupportZoom(true);
            } else {
                getSettings().setBuiltInZoomControls(false);
                getSettings().setSupportZoom(false);
            }
        }
        if (!mMultiTouchZoom && mButtonsZoom) {
            // ボタンズームのみの場合は２本目以降はブロックする
            if (pointerCount > 1) {
                // Returning true consumes the multi-pointer event, so super never sees it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Activity#onDestroy().
     */
    public void onDestroyActivity() {
        onDestroyActivity(this);
    }

    /**
     * This static form lets a plain WebView be destroyed the same way. For a ZoomWebView it
     * dispatches to the destroy() override above.
     */
    public static void onDestroyActivity(WebView webview) {
        webview.destroy();
    }

}
