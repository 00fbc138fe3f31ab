/*
 * Chooses how the system bars are hidden and shown for a given view, according to the platform
 * level, behind the hide, show and clear calls of SystemBarOperation. create returns a do-nothing
 * Stub for a null view. On API 16 and up it returns an implementation that only sets system UI
 * visibility flags. On API 14–15 it returns one that changes window flags through a Tradition and
 * then sets low profile, and below 14 one that changes window flags only. Tradition touches the
 * window only when the view's context is an Activity.
 */
package jp.co.ixnerex.drm.android.video.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import jp.co.ixnerex.toolbox.view.View_SystemUiVisibility;

/**
 * SystemBarOperation のファクトリです。
 * 
 */
public class SystemBarStockOperation implements SystemBarOperationFactory {

	public static final SystemBarOperationFactory prime = new SystemBarStockOperation();
	
	public static SystemBarOperation createStub() {
		// Passing null makes create return a Stub, which callers can hold before any view exists.
		return prime.create(null);
	}
	
	/**
	 * コンストラクタです。
	 */
	protected SystemBarStockOperation() {}

	/* (非 Javadoc)
	 * @see jp.co.ixnerex.drm.android.video.view.SystemBarOperationFactory#create(android.view.View)
	 */
	@Override
	public SystemBarOperation create(final View parent) {
		// The null check comes first, so a Stub is returned on every API level when there is no
		// view.
		return parent == null ?
			new Stub() :
				(
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? new OperationLv16(parent) :
						(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? new OperationLv14(parent) :
							(new Tradition(parent))
						)
				)
		;
	}
	
	/**
	 * SystemBarOperationStub です。<br>
	 * このクラスは、処理は一切行いません。
	 * 
	 */
	protected static class Stub implements SystemBarOperation {

		@Override
		public void clear() {}

		@Override
		public void hide() {}

		@Override
		public void show() {}
		
	}
	
	/**
	 * Android 4.0（API_LEVEL=14）未満で使用する、ウィンドウフラグによる SystemBarOperation の実装です。
	 * 
	 */
	protected static class Tradition implements SystemBarOperation {

		/** 親コンテナです。 */
		public final View view;
		
		/** コントローラ表示時にセットするフラグです。 */
		protected final int showBits;
		
		/** コントロール非表示時にセットするフラグです。 */
		protected final int hideBits;
		

		/**
		 * コンストラクタです。
		 * 
		 * @param view 親となるディスプレイ要素です。（アンカー）
		 */
		public Tradition(final View view) {
			// Both flag sets are FLAG_FULLSCREEN here, so hide and show each set that flag and
			// only clear removes it.
			this(view, WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		
		/**
		 * コンストラクタです。
		 * 
		 * @param view          親となるディスプレイ要素です。（アンカー）
		 * @param showBits            コントローラ表示時にセットするフラグです。
		 * @param hideBits            コントロール非表示時にセットするフラグです。
		 */
		public Tradition(final View view, final int showBits, final int hideBits) {
			
			this.view = view;
			
			this.showBits = showBits;
			
			this.hideBits = hideBits;
		}
		
		/**
		 * ウィンドウフラグを変更します。
		 * 
		 * @param flags 新しいフラグです。
		 * @param mask 変更フラグです。（このビットが立っている箇所だけ、新しく変更します）
		 */
		@SuppressWarnings("deprecation")
		protected void setWindowFlags(int flags, int mask) {
			
			final Context ctx = view.getContext();
			
			if (ctx instanceof Activity) {
				
				Activity activity = (Activity)ctx;
				
				Window window = activity.getWindow();
				
				int lflgs = window.getAttributes().flags;
				
				// Recomputes the flags as they would be after the change and skips setFlags when
				// nothing differs. For example, a hide call with mask FLAG_FULLSCREEN on a window
				// that already has FLAG_FULLSCREEN leaves the flags unchanged, so the call is
				// skipped.
				if (lflgs != ((~mask & lflgs) | (mask & flags))) {
					
					window.setFlags(flags,  mask);
				}
			}
		}
		
		/* (非 Javadoc)
		 * @see jp.co.ixnerex.drm.android.video.view.SystemBarOperation#hide()
		 */
		@Override
		public void hide() {
			
			// The mask covers both flag sets, so bits in showBits that are not in hideBits are
			// cleared.
			setWindowFlags(hideBits, showBits | hideBits);
		}

		/* (非 Javadoc)
		 * @see jp.co.ixnerex.drm.android.video.view.SystemBarOperation#show()
		 */
		@Override
		public void show() {
			
			setWindowFlags(showBits, showBits | hideBits);
		}
		
		@Override
		public void clear() {
			
			// Zero flags under the full mask clear every bit that show or hide may have set.
			setWindowFlags(0, showBits | hideBits);
		}
	}

	/**
	 * Android 4.0（API_LEVEL=14）のコントローラ表示制御クラスです。
	 * 
	 */
	protected static class OperationLv14 implements SystemBarOperation {

		private final Tradition traditionBar;
		
		private final View_SystemUiVisibility systemUiView;
		
		/**
		 * コンストラクタです。
		 * 
		 * @param view 表示ターゲットとなるベース要素です。
		 */
		public OperationLv14(final View view) {
			
			traditionBar = new Tradition(view);
			
			systemUiView = new View_SystemUiVisibility(view);
		}

		@Override
		public void clear() {
			
			traditionBar.clear();
	
			systemUiView.set(0);
		}

		@Override
		public void hide() {
			
			// The window flag is applied first, then the visibility.
			traditionBar.hide();
			
			// Low profile dims the bars rather than removing them.
			systemUiView.set(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}

		@Override
		public void show() {
			
			traditionBar.show();
			
			systemUiView.set(0);
		}
	}

	/**
	 * Android 4.1（API_LEVEL=16）のコントローラ表示制御クラスです。
	 * 
	 */
	protected static class OperationLv16 implements SystemBarOperation {
		
		/** 表示・非表示のどちらでも指定するフラグです。 */
		private static int flagsBase =
			View.SYSTEM_UI_FLAG_LAYOUT_STABLE | 
			View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | 
			View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		;
		
		private final View_SystemUiVisibility systemUiView;

		/**
		 * コンストラクタです。
		 * 
		 * @param view 表示ターゲットとなるベース要素です。
		 */
		public OperationLv16(final View view) {
			
			systemUiView = new View_SystemUiVisibility(view);
		}

		@Override
		public void clear() {
			
			systemUiView.set(0);
		}

		@Override
		public void hide() {
			
			// The layout flags from flagsBase stay set so content is laid out as if the bars were
			// present, while the other three flags hide the status bar, the navigation bar and dim
			// the rest.
			systemUiView.set(
				flagsBase |										
				View.SYSTEM_UI_FLAG_FULLSCREEN |
				View.SYSTEM_UI_FLAG_LOW_PROFILE |							
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			);
		}

		@Override
		public void show() {
			
			// Keeping flagsBase while dropping the hiding flags lets the bars reappear over the
			// content.
			systemUiView.set(flagsBase);
		}
	}
}
