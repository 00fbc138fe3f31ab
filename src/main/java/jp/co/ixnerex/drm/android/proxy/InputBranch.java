/*
 * Chooses a DcfInputSource from the URI scheme during construction and later loads its DCF header,
 * reporting the result to the subclass's onLoadResult. File URIs read a local file. http and https
 * URIs use a user agent built from the stored client ID. Any other scheme makes the constructor
 * throw SchemeNotSupportedException. loadAsync runs the load on an AsyncTask when called on the
 * main thread and inline on any other thread.
 */
package jp.co.ixnerex.drm.android.proxy;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import java.io.File;
import java.net.URI;

import jp.co.ixnerex.drm.android.FileDcfInputSource;
import jp.co.ixnerex.drm.android.HttpDcfInputSource;
import jp.co.ixnerex.drm.android.StaticDcfInputSource;
import jp.co.ixnerex.drm.android.pub.exceptions.LoadDcfHeaderFailureException;
import jp.co.ixnerex.drm.android.pub.exceptions.SchemeNotSupportedException;
import jp.co.ixnerex.drm.android.pub.utility.ClientIdStore;
import jp.co.ixnerex.drm.android.pub.utility.HttpUserAgent;
import jp.co.ixnerex.toolbox.util.TbLog;

public abstract class InputBranch {

    public final Context context;

    public final URI uri;

    public final DcfInputSource inputSource;

    /**
     * Called from the constructor and reads context and uri, so those two fields must be assigned
     * before it runs.
     */
    public final DcfInputSource createInputSource() throws SchemeNotSupportedException {
        DcfInputSource inputSource;

        final String sc = uri.getScheme();

        if ("file".equals(sc)) {
            inputSource = new FileDcfInputSource(new File(uri));
        } else if ("http".equals(sc) || "https".equals(sc)) {
            final String cid = ClientIdStore
                    .fromDefaultApp(context).getId();
            final String ua = new HttpUserAgent(context, cid).makeString_Streaming();
            inputSource = new HttpDcfInputSource(context, uri, ua);
        } else {
            throw new SchemeNotSupportedException(uri);
        }

        return inputSource;
    }

    /**
     * The placeholder source is built with only the streaming flag of the real source.
     */
    public DcfInputSource newDcfNonInputSource() {
        return new StaticDcfInputSource(this.inputSource.isStreaming());
    }

    public InputBranch(Context context, URI uri) throws SchemeNotSupportedException {
        // Keeps the application context instead of the one passed in, so that a short-lived
        // context such as an Activity is not retained.
        this.context = context.getApplicationContext();
        this.uri = uri;
        this.inputSource = createInputSource();
    }

    public void loadAsync() {
        // On the main thread the load moves to an AsyncTask, and onPostExecute delivers the result
        // back on the main thread.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            new AsyncTask<InputBranch, Void, LoadDcfHeaderFailureException>() {
                @Override
                public LoadDcfHeaderFailureException doInBackground(InputBranch... params) {
                    final InputBranch branch = params[0];
                    LoadDcfHeaderFailureException exception = null;
                    try {
                        branch.inputSource.loadDcfHeader();
                    } catch (Exception ex) {
                        TbLog.from(branch).getClass();
                        // Any exception, checked or not, is wrapped with the URI and returned
                        // rather than thrown, so a null result means success.
                        exception = new LoadDcfHeaderFailureException(branch.uri, ex);
                    }
                    return exception;
                }

                @Override
                public void onPostExecute(LoadDcfHeaderFailureException exception) {
                    onLoadResult(exception);
                }

            }.execute(this);
        } else {
            // Off the main thread the load runs synchronously, and onLoadResult is called on the
            // calling thread before loadAsync returns.
            LoadDcfHeaderFailureException exception = null;
            try {
                this.inputSource.loadDcfHeader();
            } catch (Exception ex) {
                TbLog.from(this).getClass();
                exception = new LoadDcfHeaderFailureException(this.uri, ex);
            }
            onLoadResult(exception);
        }
    }

    /**
     * Receives null when the header loaded, or otherwise the wrapped failure.
     */
    abstract public void onLoadResult(LoadDcfHeaderFailureException exception);
}
