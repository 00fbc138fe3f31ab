/*
 * Abstract base that owns a rights-acquiring session and decides how each session response moves
 * the interaction forward. Subclasses supply how requests are fired, how a first redirect is shown
 * and how the interaction ends. A first response's Location header is either sent as a license
 * request or passed to dispatchFirstLocation. A next response with an OK status ends with
 * ACQUIRED; otherwise its location goes to dispatchNextLocation. Any response whose location is
 * absent or unhandled ends with REJECTED.
 */
package jp.co.ixnerex.drm.android.browser;

import android.content.Context;
import android.net.Uri;

import jp.co.ixnerex.drm.android.pub.WsdAcquireRightsInteraction.ResultCode;
import jp.co.ixnerex.drm.android.pub.WsdRightsAcquiringSession;
import jp.co.ixnerex.drm.android.pub.WsdRightsAcquiringSession.Result;
import jp.co.ixnerex.toolbox.util.TbLog;

public abstract class RightsSessionHandler {

    private final TbLog mLog;
    protected final WsdRightsAcquiringSession mRightsSession;

    protected RightsSessionHandler(Context context) {
        mLog = TbLog.from("RightsSessionHandler", this);
        // The session keeps the application context, not the passed one.
        mRightsSession = new WsdRightsAcquiringSession(context.getApplicationContext());
    }

	/**
	 * Returns whether the URI was a license URL and a next request was fired.
	 */
	public boolean fireNextRequestIfLicenseUrl(Uri uri) {
		if(!mRightsSession.isLicenseUrl(uri)) {
			return false;
		} else {
			fireRightsRequest(uri.toString(), true);
			return true;
		}
	}
    
    protected boolean dispatchNextLocation(String location) {
        // NOTE:
        //   アプリ側に遷移先URLを渡す処理をオーバーライドする場合に
        //   このメソッドをオーバーライドしてください。
        mLog.d("You may redirect to: " + location);

        // The default false means a redirect on a next response ends the interaction with REJECTED
        // unless a subclass overrides this.
        return false;
    }

    protected abstract boolean dispatchFirstLocation(String location);

    /**
     * Next-response locations go to dispatchNextLocation; first-response locations are tried as
     * license URLs before dispatchFirstLocation.
     */
    protected boolean onReceiveRightsLocation(String url, boolean isNext) {
        if (isNext) {
            return dispatchNextLocation(url);
        } else {
            // Check if the next URL might be the license URL
            if (fireNextRequestIfLicenseUrl(Uri.parse(url))) {
				return true;
			} else {
				return dispatchFirstLocation(url);
			}
        }
    }

    public abstract void endInteraction(ResultCode result);

    public abstract void fireRightsRequest(String url, boolean isNext);

    public void acceptFirstResult(Result result, Exception error) {
        printSessionError("acceptFirstResult: ", error);
        if (!checkAndDispatchLocation(result, false)) {
            endInteraction(ResultCode.REJECTED);
        }
    }

    public void acceptNextResult(Result result, Exception error) {
        printSessionError("acceptNextResult: ", error);
        // A null result, as after a failed request, skips the OK branch and fails the location
        // check, ending with REJECTED.
        if (result != null && result.isHttpStatusCodeOk()) {
            endInteraction(ResultCode.ACQUIRED);
        } else {
            if (!checkAndDispatchLocation(result, true)) {
                endInteraction(ResultCode.REJECTED);
            }
        }
    }

    private boolean checkAndDispatchLocation(Result result, boolean isNext) {
        // False when the result or its Location header is null, or when the location was not
        // handled.
        return (result != null && result.httpLocation != null && onReceiveRightsLocation(result.httpLocation, isNext));
    }

    private void printSessionError(String errorPrefix, Exception error) {
        if (null == error) {
            return;
        }

        // Logs the error message followed, on a new line, by its cause's message when there is
        // one.
        StringBuilder sb = new StringBuilder(errorPrefix).append(error.getMessage());
        Throwable cause = error.getCause();
        if (null != cause) {
            sb.append("\n").append(cause.getMessage());
        }
        mLog.w(sb.toString(), error);
        error.printStackTrace();
    }
}
