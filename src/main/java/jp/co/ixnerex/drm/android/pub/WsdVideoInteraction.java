/*
 * Defines the public surface for opening protected video. This covers the OpenParams options, an
 * OnErrorListener with one overload per failure kind, an ErrorSwitcher that routes a caught
 * exception to the matching overload, the Sink callbacks the opener reports to, and the Facade a
 * calling activity drives. newFacade is the only way shown to obtain a Facade, and it returns a
 * DrmActivity built from the application context and the sink. The outer class holds no state and
 * cannot be instantiated.
 */
package jp.co.ixnerex.drm.android.pub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.net.URISyntaxException;

import jp.co.ixnerex.drm.android.DrmActivity;
import jp.co.ixnerex.drm.android.MediaSourceInfo;
import jp.co.ixnerex.drm.android.pub.exceptions.AcquireRightsFailureException;
import jp.co.ixnerex.drm.android.pub.exceptions.HdmiOutputForbiddenException;
import jp.co.ixnerex.drm.android.pub.exceptions.HttpStatusCodeException;
import jp.co.ixnerex.drm.android.pub.exceptions.LoadDcfHeaderFailureException;
import jp.co.ixnerex.drm.android.pub.exceptions.SchemeNotSupportedException;

public class WsdVideoInteraction {
	
	private WsdVideoInteraction() {
	}
	
	/** Open時のオプション */
	public static class OpenParams {
		
		/**
		 * Reacquire on, non-DRM input off and HDMI blocking off, matching the documented defaults
		 * of the three fields.
		 */
		public static final OpenParams standard = new OpenParams(true, false, false);
		
		/** ライセンスが無い場合に再取得する場合true. (デフォルト true) */
		public final boolean reacquireRights;
		
		/** Non-DRMの入力を許可する場合true. (デフォルト false) */
		public final boolean allowNonDrmInput;
		
		/** true の場合、HDMI出力を許可しない. (デフォルト false) */
		public final boolean forbidHdmiOutput;
		
		/**
		 * Each renew method returns this when the value is unchanged and a new instance otherwise,
		 * so instances stay immutable. For example, standard.renew_reacquireRights(true) returns
		 * standard itself.
		 */
		public OpenParams
		renew_reacquireRights(boolean reacquireRights) {
			return this.reacquireRights == reacquireRights ? this : new OpenParams(
					reacquireRights, allowNonDrmInput, forbidHdmiOutput);
		}
		
		public OpenParams
		renew_allowNonDrmInput(boolean allowNonDrmInput) {
			return this.allowNonDrmInput == allowNonDrmInput ? this : new OpenParams(
					reacquireRights, allowNonDrmInput, forbidHdmiOutput);
		}
		
		public OpenParams
		renew_forbidHdmiOutput(boolean forbidHdmiOutput) {
			return this.forbidHdmiOutput == forbidHdmiOutput ? this : new OpenParams(
					reacquireRights, allowNonDrmInput, forbidHdmiOutput);
		}
		
		public OpenParams(
				boolean reacquireRights,
				boolean allowNonDrmInput,
				boolean forbidHdmiOutput) {
			this.reacquireRights = reacquireRights;
			this.allowNonDrmInput = allowNonDrmInput;
			this.forbidHdmiOutput = forbidHdmiOutput;
		}
	}
	
	/** Open操作時のエラーに対するリスナー */
	public static interface OnErrorListener {
		/** URI 系エラーが発生 */
		void onError(URISyntaxException cause);
		/** サポート外スキームが指定された */
		void onError(SchemeNotSupportedException cause);
		/** HTTPロードでサーバーエラー */
		void onError(HttpStatusCodeException cause);
		/** DCFヘッダロード失敗 */
		void onError(LoadDcfHeaderFailureException cause);
		/** ライセンス取得失敗 */
		void onError(AcquireRightsFailureException cause);
		/** ローカルファイルが存在しない*/
		void onError(FileNotFoundException cause);
		/** HDMI出力が禁止されている */
		void onError(HdmiOutputForbiddenException cause);
		
		/** その他の不測エラー */
		void onDefault(Exception cause);
	}
	
	/** 例外の種類に応じてリスナーへ振り分ける */
	public static class ErrorSwitcher {
		
		/**
		 * Receives every dispatched error; apply does not check it for null.
		 */
		public final OnErrorListener listener;
		
		public ErrorSwitcher(OnErrorListener listener) {
			this.listener = listener;
		}
		
		/**
		 * Rethrowing lets the catch clauses pick the overload by runtime type, with the first
		 * matching clause winning. Any exception type not listed goes to onDefault. A null
		 * argument makes throw raise NullPointerException, which also lands in onDefault.
		 */
		public void apply(Exception e) {
			try {
				throw e;
			} catch (URISyntaxException e1) {
				listener.onError(e1);
			} catch (SchemeNotSupportedException e1) {
				listener.onError(e1);
			} catch (HttpStatusCodeException e1) {
				listener.onError(e1);
			} catch (LoadDcfHeaderFailureException e1) {
				listener.onError(e1);
			} catch (AcquireRightsFailureException e1) {
				listener.onError(e1);
			} catch (FileNotFoundException e1) {
				listener.onError(e1);
			} catch (HdmiOutputForbiddenException e1) {
				listener.onError(e1);
			} catch (Exception e1) {
				listener.onDefault(e1);
			}
		}
	}
	
	/** callback */
	public static interface Sink {
		
		/** ライセンス状態の確認後の呼び出し */
		void onRightsChecked(Uri packageUri);
		
		/** オープン処理中の致命的エラーの発生時 */
		void onError(Exception e);
		
		/** オープン中、ライセンスの取得要求が発行された時 */
		void onAcquireRights(WsdAcquireRightsInteraction.StartParam startParam);
	}
	
	/** 呼び出し元 activity に必要なメソッドを網羅する */
	public static interface Facade extends Closeable {
		
		/**
		 * Overloads of openAsync, where the OpenParams variant carries all options explicitly and
		 * OpenParams.standard supplies the defaults.
		 */
		public void openAsync(Uri uri);
		
		/**
		 * Deprecated in favour of the OpenParams overload, which can also express allowNonDrmInput
		 * and forbidHdmiOutput.
		 */
		@Deprecated
		public void openAsync(Uri uri, boolean reacquireRights);
		
		public void openAsync(Uri uri, OpenParams params);
		
		public Uri getSourceUriOrNull();
		
		public String getPackageUrnOrNull();
		
		public boolean isStreaming();
		
		public boolean isNetworkErrorOccurred();
		
		public MediaSourceInfo getMediaSourceInfo();
		
		// -------- activity --------
		
		public void closeSilently();

		/**
		 * As the name indicates, null is a valid result, so callers must check it.
		 */
		public WsdMetadata getMetadataOrNull();
		
		public void restoreInstanceState(Bundle savedInstanceState);
		
		/**
		 * Paired with restoreInstanceState across activity recreation.
		 */
		public void saveInstanceState(Bundle outState);
		
		public boolean onAcquireRightsResult(int requestCode, Intent data);
	}
	
	public static Facade
	newFacade(Context context, Sink sink) {
		// The facade receives the application context, not the given context itself.
		return new DrmActivity(context.getApplicationContext(), sink);
	}
}
