package jp.co.ixnerex.drm.android.video.view;

import android.view.View;

import jp.co.ixnerex.toolbox.view.View_OnSystemUiVisibilityChangeListener;
import jp.co.ixnerex.toolbox.view.View_setOnSystemUiVisibilityChangeListener;

/**
 * システム要素の状態変化と連動して、フルスクリーンモードの状態を変更するコントローラです。
 * 
 */
public abstract class SystemUiCooperator implements FullScreenModel, SystemBarOperation {

	private boolean fullScreen;

	/** システム要素を含めた基準となる View です。 */
	private View anchorView;
	
	/** システムバーの表示と連動する為のイベント登録インターフェイスです。 */
	private final View_setOnSystemUiVisibilityChangeListener visibilityListenerSetter = new View_setOnSystemUiVisibilityChangeListener();

	/** システムバーの状態と連動して状態を通知するリスナーインターフェイスです。 */
	private final View_OnSystemUiVisibilityChangeListener visibilityListener = new SystemUiCooperatorListener(this);
	
	/** システムバーの状態をコントロールするインターフェイスです。 */
	private SystemBarOperation barOperation = SystemBarStockOperation.createStub();
	
	/** SystemBarOperation のファクトリです。*/
	private SystemBarOperationFactory operationFactory = SystemBarStockOperation.prime;
	

	/**
	 * コンストラクタです。（フルスクリーンなし）
	 */
	public SystemUiCooperator() {
		
		this(false);
	}
	
	/**
	 * コンストラクタです。
	 * 
	 * @param fullScreen 初期のフルスクリーンフラグです。
	 */
	public SystemUiCooperator(final boolean fullScreen) {
		
		// No anchor is attached here, so bar calls stay no-ops until setAnchorView.
		this.fullScreen = fullScreen;
	}
	
	/**
	 * システムバーとのアタッチします。<br>
	 * 
	 * @param anchorView アンカーとなる親要素です。
	 * @param fullscreen フルスクリーンモードにするフラグです。
	 */
	private void attachAnchor(final View anchorView, final boolean fullscreen) {
		
		visibilityListenerSetter.setListener(this.anchorView, null);	// 以前のアンカーからリスナーを解除します。
			
		// This clears with the previous operation before it is replaced, so the old bar state does
		// not linger.
		clear();
		
		this.anchorView = anchorView;
		
		this.fullScreen = fullscreen;
		// Outside full-screen mode the default factory returns the stub, so every bar call becomes
		// a no-op. With the default factory, a null anchor also gives the stub even in full-screen
		// mode.
		this.barOperation = operationFactory.create(fullscreen ? anchorView : null);
		
		if (fullscreen) {

			// The visibility listener is registered only in full-screen mode. The previous anchor
			// was already released above.
			visibilityListenerSetter.setListener(anchorView, visibilityListener);	// システムバーの状態と連動します
		}
		
		// The new operation is applied at once to match the current window state.
		if (isWindowShowing()) {

			show();
		}
		
		else {

			hide();
		}
	}
	
	/* (非 Javadoc)
	 * @see jp.co.ixnerex.drm.android.video.view.SystemBarOperation#clear()
	 */
	@Override
	public void clear() {

		barOperation.clear();
	}
	
	/**
	 * アンカー となる Viewを取得します。
	 * @return アンカー要素です。無ければnullです。
	 */
	public View getAnchorViewOrNull() {
		
		return anchorView;
	}
	
	/* (非 Javadoc)
	 * @see jp.co.ixnerex.drm.android.video.view.SystemBarOperation#hide()
	 */
	@Override
	public void hide() {
		
		barOperation.hide();
	}

	/* (非 Javadoc)
	 * @see jp.co.ixnerex.drm.android.video.view.FullScreenModel#isFullScreenMode()
	 */
	@Override
	public boolean isFullScreenMode() {
		
		return fullScreen;
	}

	/**
	 * SystemUiCooperator が動作する上位クラスのウィンドウ表示状態のフックメソッドです。
	 * 
	 * @return アクティブウィンドウの場合は true 、それ以外は false を返します。
	 */
	protected abstract boolean isWindowShowing();

	/**
	 * システム要素の表示状態の拡張イベントのフックメソッドです。
	 * このメソッドは、アンカー要素状態の表示変化に伴い呼び出されます。
	 */
	protected abstract void onSystemUiChangedToVisible();

	/**
	 * アンカーとなる View を設定します。
	 * 
	 * @param anchorView アンカーとなる親要素です。
	 */
	public void setAnchorView(final View anchorView) {

		// The current full-screen flag is kept and only the anchor changes.
		attachAnchor(anchorView, fullScreen);
	}

	/* (非 Javadoc)
	 * @see jp.co.ixnerex.drm.android.video.view.FullScreenModel#setFullScreenMode(boolean)
	 */
	@Override
	public void setFullScreenMode(final boolean fullscreen) {
		
		// The current anchor is kept, and the operation and listener are rebuilt for the new mode.
		attachAnchor(anchorView, fullscreen);
	}
	
	/**
	 * SystemBarOperation のファクトリーを設定します。
	 * 
	 * @param factory ファクトリーです。null の場合は標準のファクトリーを使用します。
	 */
	public void setSystemBarOperationFactory(final SystemBarOperationFactory factory) {
		
		// A new factory takes effect only at the next setAnchorView or setFullScreenMode call.
		operationFactory = factory == null ? SystemBarStockOperation.prime : factory;
	}
	
	/* (非 Javadoc)
	 * @see jp.co.ixnerex.drm.android.video.view.SystemBarOperation#show()
	 */
	@Override
	public void show() {
		
		barOperation.show();
	}
}
