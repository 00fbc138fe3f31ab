package com.galratix.app.vplayer.download;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.galratix.app.common.FileUtil;
import com.galratix.app.download.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;

/**
 * A task that manage for single download.
 *
 * @see AsyncTask
 */

public class DownloadTask extends AsyncTask<Void, Void, Boolean> {

    private static final int BUFFER_SIZE = 4096;
    private static final float NUMBERIC_100 = 100;
    private static final int RESULT_SUCCESS = 200;
    private static final int RESULT_PARTIAL_SUCCESS = 206;
    private static final int TIMEOUT = 10000;
    private static final String REQUEST_METHOD = "GET";
    private static final String REQUEST_PROPERTY_KEY = "Range";
    private static final String REQUEST_PROPERTY_VALUE_FORMAT = "bytes=%d-%d";

    private final Context context;
    private final DownloadRequest request;
    private final int id;

    private final DownloadNotification notification;
    private DownloadTaskListener listener;

    private long downloadFileSize;
    private long downloadedSize;
    private int progress;
    private ErrorStatus errorStatus;

    /**
     * NONE stays set on success and on a few failure paths. Every path that sets a specific
     * failure assigns one of the other values before returning false.
     */
    public enum ErrorStatus {
        NONE, SYSTEM, STORAGE, CONNECT, FILE_DAMAGE
    }

    /**
     * A task listener.
     */
    public interface DownloadTaskListener {
        /**
         * These are invoked from the AsyncTask callbacks of the same names, so they run on the UI
         * thread.
         */
        void onPreExecute(DownloadTask downloadTask);

        void onPostExecute(DownloadTask downloadTask, Boolean result);

        void onCancelled(DownloadTask downloadTask);
    }

    /**
     * Constructor
     *
     * @param id
     *            object id
     * @param request
     *            download-request
     * @param listener
     *            task listener
     */
    public DownloadTask(final Context context, final DownloadRequest request, final int id,
            final DownloadTaskListener listener) {
        this.context = context;
        this.request = request;
        this.id = id;
        this.notification = new DownloadNotification(context, id, request.getTitle());
        this.listener = listener;
        this.errorStatus = ErrorStatus.NONE;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // set unique task id to request-object
        request.setId(this.id);

        if (listener != null) {
            listener.onPreExecute(this);
        }

        notification.start();
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        // getFileSize may record SYSTEM, but a negative size is always reported here as CONNECT,
        // which replaces that value.
        downloadFileSize = getFileSize();
        if (downloadFileSize < 0) {
            // Data can not be obtained
            errorStatus = ErrorStatus.CONNECT;
            return false;
        }

        final File downloadDir = new File(request.getDownloadDirPath());
        final File downloadFile = new File(downloadDir, request.getFileName());
        downloadDir.mkdirs();

        if (!downloadFile.exists()) {
            try {
                downloadFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                errorStatus = ErrorStatus.SYSTEM;
                return false;
            }
        } else {
            // An existing file's length is taken as the bytes already received, so the transfer
            // resumes from there. For example, 3000 bytes on disk of 10000 gives a Range of
            // "bytes=3000-10000" and a space check for 7000 bytes.
            downloadedSize = downloadFile.length();
            // Only an exact match skips the network. A longer local file falls through and is
            // treated like a partial one.
            if (downloadedSize == downloadFileSize) {
                // The download is already complete
                return true;
            }
        }
        // Determine whether there is enough storage space
        if (FileUtil.isFileSize(request.getDownloadDirPath(), downloadFileSize - downloadedSize)) {
            // There is not enough storage capacity
            errorStatus = ErrorStatus.STORAGE;
            return false;
        }

        HttpURLConnection urlCon = null;
        InputStream inStream = null;
        OutputStream outStream = null;

        boolean result = false;

        try {
            URL url = new URL(request.getUrl());
            urlCon = (HttpURLConnection) url.openConnection();
            urlCon.setUseCaches(false);
            urlCon.setConnectTimeout(TIMEOUT);
            urlCon.setReadTimeout(TIMEOUT);
            urlCon.setRequestMethod(REQUEST_METHOD);
            urlCon.setRequestProperty(REQUEST_PROPERTY_KEY,
                    String.format(REQUEST_PROPERTY_VALUE_FORMAT, downloadedSize, downloadFileSize));
            urlCon.connect();

            if (urlCon.getResponseCode() == RESULT_SUCCESS
                    || urlCon.getResponseCode() == RESULT_PARTIAL_SUCCESS) {
                inStream = urlCon.getInputStream();
                // A 206 response keeps the bytes already on disk and writes new data after them.
                // A full 200 response rewrites the file from the start.
                final boolean append = urlCon.getResponseCode() == RESULT_PARTIAL_SUCCESS;
                if (!append) {
                    downloadedSize = 0;
                }
                outStream = new FileOutputStream(downloadFile, append);

                byte[] buf = new byte[BUFFER_SIZE];
                while (true) {
                    int size = inStream.read(buf, 0, BUFFER_SIZE);
                    if (size == -1) {
                        break;
                    }
                    // The cancel flag is checked only after a read returns. A stalled read can
                    // delay cancellation by up to the read timeout.
                    if (isCancelled()) {
                        try {
                            outStream.close();
                        } catch (IOException e) {
                            Log.e("IOException", "DownloadTask IOException");
                        }
                        outStream = null;
                        // A cancelled download leaves no partial file behind
                        downloadFile.delete();
                        return false;
                    }
                    // If the file was removed while downloading, the loop stops without setting an
                    // error status.
                    if (!downloadFile.exists()) {
                        return false;
                    }
                    outStream.write(buf, 0, size);
                    downloadedSize += size;
                    // Receiving more bytes than the reported Content-Length is treated as
                    // corruption, and the loop stops right away.
                    if (downloadedSize > downloadFileSize) {
                        errorStatus = ErrorStatus.FILE_DAMAGE;
                        return false;
                    }

                    if (downloadFileSize > 0 && downloadedSize > 0) {
                        // For example, 2500000 of 10000000 bytes gives 25. Because only increases
                        // are published, there are at most about 100 notification updates.
                        int newProgress = (int) ((downloadedSize / (double) downloadFileSize) * NUMBERIC_100);
                        if (newProgress > progress) {
                            progress = newProgress;
                            publishProgress();
                        }
                    }
                }

                // Reaching end of stream short of the expected size is reported as damage rather
                // than a connection error.
                if (downloadedSize == downloadFileSize) {
                    // The download is complete
                    result = true;
                } else {
                    errorStatus = ErrorStatus.FILE_DAMAGE;
                }
            } else {
                errorStatus = ErrorStatus.CONNECT;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            errorStatus = ErrorStatus.SYSTEM;
        } catch (IOException e) {
            e.printStackTrace();
            errorStatus = ErrorStatus.CONNECT;
        } finally {
            if (urlCon != null) {
                urlCon.disconnect();
            }
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        // This is marked on both success and failure. A cancelled task goes to onCancelled
        // instead, so this method is not reached.
        notification.setDownloaded(true);

        if (result) {
            notification.complete();
            if (request.getListener() != null) {
                request.getListener().downloadSuccess(request);
            }
        } else {
            notification.error();
            if (request.getListener() != null) {
                request.getListener().downloadFailed(request);
            }
        }
        if (listener != null) {
            listener.onPostExecute(this, result);
        }
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
        notification.progressUpdate(this.progress);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // AsyncTask calls this instead of onPostExecute after cancel, so neither of the request
        // listener's callbacks fires for a cancelled download.
        notification.cancel();
        if (listener != null) {
            listener.onCancelled(this);
        }
    }

    /**
     * Get the file size of a download file.<br/>
     *
     * @return file size. If failed return -1
     */
    private long getFileSize() {

        // A full GET is sent only to read its headers. The body is never consumed, and shutting
        // down the connection manager in the finally block releases it.
        DefaultHttpClient httpClient = null;

        try {
            httpClient = new DefaultHttpClient();
            HttpParams httpParams = httpClient.getParams();
            httpParams.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, TIMEOUT);
            httpParams.setParameter(CoreConnectionPNames.SO_TIMEOUT, TIMEOUT);
            httpClient.setParams(httpParams);

            // Instantiation of Http-Get method class
            HttpGet httpGet = new HttpGet(request.getUrl());

            // Access to web-server
            HttpResponse httpRes;
            httpRes = httpClient.execute(httpGet);

            // Get the content length and check the status code
            Header dPreData = httpRes.getFirstHeader("Content-Length");
            // Only a plain 200 is accepted here. Any other status, including 206, makes the size
            // unknown.
            if (httpRes.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                throw new Exception("pre content error");
            }
            // A non-numeric header value ends up as SYSTEM through the NumberFormatException
            // handler.
            return Long.parseLong(dPreData.getValue());

        } catch (NumberFormatException e) {
            e.printStackTrace();
            errorStatus = ErrorStatus.SYSTEM;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            errorStatus = ErrorStatus.SYSTEM;
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            errorStatus = ErrorStatus.SYSTEM;
        } catch (IOException e) {
            e.printStackTrace();
            errorStatus = ErrorStatus.CONNECT;
        } catch (Exception e) {
            e.printStackTrace();
            errorStatus = ErrorStatus.CONNECT;
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }

        // Reached only after a caught exception, with errorStatus already set.
        return -1;
    }

    /**
     * This method is handle for the reference of a listener.
     *
     * @return a listener
     */
    public DownloadTaskListener getListener() {
        return listener;
    }

    /**
     * This method is handle for the reference of a listener.
     *
     * @param listener
     *            a listener
     */
    public void setListener(DownloadTaskListener listener) {
        this.listener = listener;
    }

    /**
     * This method is handle for the reference of a context.
     *
     * @return a context
     */
    public Context getContext() {
        return context;
    }

    /**
     * This method is handle for the reference of a download request.
     *
     * @return a download request
     */
    public DownloadRequest getRequest() {
        return request;
    }

    /**
     * This method is handle for the task id of a download request.
     *
     * @return a task id
     */
    public int getId() {
        return id;
    }

    /**
     * This method is handle for the reference of a notification.
     *
     * @return a notification
     */
    public DownloadNotification getNotification() {
        return notification;
    }

    /**
     * This method is handle for the reference of m-download-file-size.
     *
     * @return a download-file-size
     */
    public long getDownloadFileSize() {
        return downloadFileSize;
    }

    /**
     * This method is handle for the reference of m-downloaded-size.
     *
     * @return a downloaded-size
     */
    public long getDownloadedSize() {
        return downloadedSize;
    }

    /**
     * This method is handle for the reference of the errorStatus.
     *
     * @return a errorStatus
     */
    public ErrorStatus getErrorStatus() {
        return errorStatus;
    }

}
