/*
 * Runs one JSON POST request on a background thread and reports the outcome to an
 * HttpResultListener through a Handler. initConnect starts or reuses the worker thread and posts a
 * START message. run validates the constructor arguments, then send opens the connection, picks a
 * Basic or Bearer Authorization header from the URL, writes the body, and hands a 200 response
 * body to the ApiResultParser. Outcomes travel as Messages whose arg1 is START, SUCCESS, FAILED or
 * CANCEL, and the handler turns each into the matching listener call. session must be called
 * before initConnect for Bearer requests, because send reads accessToken on the worker thread.
 */
package com.galratix.lib.auth.util.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.galratix.lib.auth.Settings;
import com.galratix.lib.auth.util.L;
import com.galratix.lib.auth.util.network.exception.HttpAccessorException;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Runnable so the instance itself is the body of its worker thread; one instance holds
 * one request's params, listener and parser.
 */
public class HttpConnect implements Runnable {

    private static final String TAG = "HttpConnect";

    private static final String METHOD_POST = "POST";
    private static final String METHOD_GET = "GET";

    public static final String BASIC_AUTH_HEADER_KEY = "Authorization";
    public static final String BASIC_AUTH_HEADER_VALUE = "Basic ";
    public static final String BEARER_AUTH_HEADER_VALUE = "Bearer ";

    /**
     * Status codes carried in Message.arg1 from the worker thread to handleMessage; they only need
     * to be distinct.
     */
    private static final int START = 1;
    private static final int SUCCESS = 2;
    private static final int FAILED = 3;
    private static final int CANCEL = 4;

    /**
     * Used as both the connect and the read timeout, in milliseconds, so each phase gives up after
     * about 5 s.
     */
    private static final int WAITING_TIME = 5000;

    private Handler handler;

    private HttpResultListener listener;
    private ApiResultParser<? extends ApiEntity> parser;
    private Context context;

    private RequestParams params;

    private Thread thread;

    /**
     * Set by session() and read only in send; if it is still null, string concatenation yields the
     * header value "Bearer null".
     */
    private String accessToken;

    public HttpConnect(Context context,
                       RequestParams params,
                       HttpResultListener httpListener,
                       ApiResultParser<? extends ApiEntity> httpParser) {
        this.context = context;
        this.params = params;
        this.listener = httpListener;
        this.parser = httpParser;
        // new Handler() binds to the Looper of the constructing thread, so this object must be
        // created on a thread with a Looper, and every listener callback runs on that thread
        // rather than on the worker.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                int status = msg.arg1;
                ApiEntity parsedData;
                HttpError error;
                switch (status) {
                    case START:
                        listener.startLoading();
                        break;

                    case SUCCESS:
                        // A SUCCESS message without an entity produces no listener callback at
                        // all.
                        if (msg.obj != null) {
                            parsedData = (ApiEntity) msg.obj;
                            // A 200 response whose parsed entity reports failure still reaches
                            // onFailed, with the entity's error code mapped through setApiError
                            // and its message copied.
                            if (parsedData.isSuccess()) {
                                listener.onSuccess(parsedData);
                            } else {
                                error = new HttpError();
                                error.setApiError(parsedData.getErrorCode());
                                error.setMessage(parsedData.getErrorMessage());
                                listener.onFailed(error);
                            }
                        }
                        break;
                    case FAILED:
                        if (msg.obj != null) {
                            error = (HttpError) msg.obj;
                            listener.onFailed(error);
                        }
                        break;

                    case CANCEL:
                        listener.onCanceled();
                        break;
                }
            }
        };
    }

    public void initConnect() {
        // A new Thread is created only when none exists or the previous one has finished, because
        // a Thread cannot be started twice.
        if (thread == null || thread.getState() == Thread.State.TERMINATED) {
            thread = new Thread(this);
        }

        // If the previous request is still running, this call interrupts it instead of starting
        // another; run checks the interrupt flag once, between validation and send, and posts
        // CANCEL when it is set.
        if (thread.isAlive()) {
            thread.interrupt();
        } else {
            thread.start();
        }
        // START is posted whether the thread was started or interrupted, so startLoading is called
        // in both cases.
        Message msg = Message.obtain();
        msg.arg1 = START;
        handler.sendMessage(msg);
    }

    public void session(String acc) {
        accessToken = acc;
    }

    @Override
    public void run() {
        try {
            doValidation();
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            send(params);
        } catch (HttpAccessorException accessorError) {
            L.e(TAG, "接続に失敗しました");
            HttpError error = new HttpError();
            error.setErrorCode(accessorError.getErrorCode());
            Message msg = Message.obtain();
            msg.arg1 = FAILED;
            msg.obj = error;
            handler.sendMessage(msg);
        } catch (InterruptedException e) {
            L.w(TAG, "接続をキャンセルしました");
            Message msg = Message.obtain();
            msg.arg1 = CANCEL;
            handler.sendMessage(msg);
        }
    }

    /**
     * Reports the response through handler messages sent from here; transport and TLS setup
     * failures are rethrown as HttpAccessorException so run can post them as FAILED.
     */
    private HttpResult send(RequestParams params) throws HttpAccessorException {
        String targetUrl = params.getUrl();
        byte[] requestBody = params.getContent();
        HttpResult result = new HttpResult();
        HttpError error = new HttpError();
        Message msg = Message.obtain();
        HttpURLConnection client = null;
        InputStream input = null;
        OutputStream output = null;
        try {
            client = openConnection(new URL(targetUrl));
            client.setUseCaches(false);
            client.setRequestMethod(METHOD_POST);

            client.setConnectTimeout(WAITING_TIME);
            client.setReadTimeout(WAITING_TIME);
            client.setRequestProperty("Connection", "close");

            // Example: a URL containing "token" gets "Basic " plus
            // Settings.getClientInfo(context); one containing "issueSessionId" but not "token"
            // gets "Bearer " plus accessToken.
            if (getHeader(targetUrl)) {
                client.setRequestProperty("Content-type", "application/json");
                client.setRequestProperty(BASIC_AUTH_HEADER_KEY, BASIC_AUTH_HEADER_VALUE + Settings.getClientInfo(context));
            } else {
                client.setRequestProperty("Content-type", "application/json");
                client.setRequestProperty(BASIC_AUTH_HEADER_KEY, BEARER_AUTH_HEADER_VALUE + accessToken);
            }

            client.setDoOutput(true);
            client.setDoInput(true);

            client.connect();
            // The output stream is opened even when requestBody is null, so in that case the POST
            // goes out with an empty body.
            output = client.getOutputStream();
            if (requestBody != null) {
                output.write(requestBody);
                output.flush();
            }

            int responseCode = client.getResponseCode();

            // Only 200 is parsed; any other status, including other 2xx codes, becomes a FAILED
            // message carrying the status as its error code.
            if(responseCode == HttpURLConnection.HTTP_OK) {
                input = client.getInputStream();
                Reader reader = new InputStreamReader(input,
                        "UTF-8");
                StringBuilder response = new StringBuilder();
                JSONObject json;
                ApiEntity entity;
                // Reads the body in 256-char chunks decoded as UTF-8 until read returns -1 at end
                // of stream.
                int n = 256;
                char[] buf = new char[n];
                while (true) {
                    int read = reader.read(buf);
                    if (read == -1) {
                        break;
                    }
                    response.append(buf, 0, read);
                }
                // Parse failures are handled here and sent as FAILED messages, so they never reach
                // the outer catch clauses or become an HttpAccessorException.
                try {
                    json = new JSONObject(response.toString());
                    entity = parser.parser(json);
                    msg.arg1 = SUCCESS;
                    msg.obj = entity;
                    handler.sendMessage(msg);
                } catch (IllegalStateException e) {
                    error.setErrorCode(HttpError.API_RESULT_INVALID);
                    error.setMessage("想定外の戻り値が返されました");
                    msg.arg1 = FAILED;
                    msg.obj = error;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                } catch (JSONException e) {
                    error.setErrorCode(HttpError.JSON_PARSE_FAILED);
                    error.setMessage("JSONの解析に失敗しました");
                    msg.arg1 = FAILED;
                    msg.obj = error;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                } catch (Exception e) {
                    L.e(TAG, String.format("システムエラーが発生しました", responseCode));
                    error.setErrorCode(HttpError.API_RESULT_INVALID);
                    error.setMessage("想定外の戻り値が返されました");
                    msg.arg1 = FAILED;
                    msg.obj = error;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            } else {
                L.e(TAG, String.format("Http Error(%d):%s", responseCode, targetUrl));
                error.setErrorCode(responseCode);
                error.setMessage(String.format("Http Error(%d):%s", responseCode, targetUrl));
                msg.arg1 = FAILED;
                msg.obj = error;
                handler.sendMessage(msg);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            L.e(TAG, "パラメーターのStringEntity型キャストに失敗しました");
            throw new HttpAccessorException(HttpError.ERR_ENCODE_FAILED);
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            L.e(TAG, "接続がタイムアウトしました");
            throw new HttpAccessorException(HttpError.ERR_CONNECTION_TIMEOUT);
        } catch (IOException e) {
            e.printStackTrace();
            L.e(TAG, "Http Responseの取得に失敗しました");
            throw new HttpAccessorException(HttpError.ERR_IO_FAILED);
        } catch (KeyStoreException e) {
            e.printStackTrace();
            L.e(TAG, "Http Clientの取得に失敗しました");
            throw new HttpAccessorException(HttpError.ERR_KEYSTORE_INVALID);
        } catch (CertificateException e) {
            e.printStackTrace();
            L.e(TAG, "Http Clientの取得に失敗しました");
            throw new HttpAccessorException(HttpError.ERR_CERTIFICATE_INVALID);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            L.e(TAG, "Http Clientの取得に失敗しました");
            throw new HttpAccessorException(HttpError.ERR_ALG_NOT_FOUND);
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
            L.e(TAG, "Http Clientの取得に失敗しました");
            throw new HttpAccessorException(HttpError.ERR_KEY_UNRECOVERABLE);
        } catch (KeyManagementException e) {
            e.printStackTrace();
            L.e(TAG, "Http Clientの取得に失敗しました");
            throw new HttpAccessorException(HttpError.ERR_KAY_MANAGEMENT_FAILED);
        } catch (Exception e) {
            e.printStackTrace();
            L.e(TAG, "システムエラーが発生しました");
            throw new HttpAccessorException(HttpError.API_RESULT_INVALID);
        } finally {
            // Runs on success and failure; forceClose skips null streams and swallows close errors
            // so cleanup cannot replace the exception being thrown.
            if (client != null) {
                client.disconnect();
            }
            forceClose(input);
            forceClose(output);
        }
        return result;
    }

    private boolean isValid(RequestParams params) {
        boolean result = true;
        if(params == null) {
            L.e(TAG, "パラメーターがnullです");
            result = false;
        } else {
            String url = params.getUrl();
            if(url == null || "".equals(url) || !url.startsWith("http")) {
                L.e(TAG, "URLが不正です");
                result = false;
            }
        }
        return result;
    }

    /**
     * Checks run in the order params, parser, listener, so the first failure decides the code; a
     * missing parser and a missing listener both give ERR_METHOD_PARAM_INVALID.
     */
    private void doValidation() throws HttpAccessorException {
        if(!isValid(params)) {
            L.e(TAG, "引数RequestParamが不正です");
            throw new HttpAccessorException(HttpError.ERR_REQUEST_PARAM_INVALID);
        }
        if (parser == null) {
            L.e(TAG, "引数HttpResultParserが不正です");
            throw new HttpAccessorException(HttpError.ERR_METHOD_PARAM_INVALID);
        }

        if (listener == null) {
            L.e(TAG, "引数HttpResultListenerが不正です");
            throw new HttpAccessorException(HttpError.ERR_METHOD_PARAM_INVALID);
        }
    }

    /**
     * Returns the connection from url.openConnection without connecting it; only development
     * builds on HTTPS replace the socket factory and host name verifier.
     */
    private HttpURLConnection openConnection(URL url) throws IOException, KeyStoreException, CertificateException,
            NoSuchAlgorithmException, UnrecoverableKeyException, KeyManagementException {
        HttpURLConnection httpClient = (HttpURLConnection) url.openConnection();
        // Development builds check the server certificate and host name as release builds do
        if(Settings.isDevelop(context)) {
            if (httpClient instanceof HttpsURLConnection) {
                HttpsURLConnection httpsClient = (HttpsURLConnection) httpClient;
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Initialising with a null KeyStore makes the factory use the platform's default
                // trusted certificates.
                tmf.init((KeyStore) null);
                TrustManager[] tm = tmf.getTrustManagers();
                SSLContext sc = SSLContext.getInstance("SSL");
                sc.init(null, tm, new SecureRandom());
                httpsClient.setSSLSocketFactory(sc.getSocketFactory());
                httpsClient.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            }
        }

        return httpClient;
    }

    /**
     * Closes a stream if present and logs, rather than propagates, any IOException from close.
     */
    private static void forceClose(Closeable resource) {
        if(resource != null) {
            try {
                resource.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // true: Basic auth with client info, false: Bearer auth with the session token
    private boolean getHeader(String url) {
        // Returns false only when the URL contains "issueSessionId" and not "token":
        // ".../issueSessionId" gives false, while ".../token" and ".../user" both give true.
        if (url.contains("token")) {
            return true;
        }
        if (!url.contains("issueSessionId")) {
            return true;
        }
        return false;
    }
}
