/*
 * Talks to a rights server over HTTP and stores the rights it returns. newSession gives a
 * ConnectedSession whose contactFirst and contactLast each build a Trans over a TransportAgent,
 * which asks the session, as ConnectionFactory, for configured connections. contactFirst sends the
 * first request; contactLast sends the follow-up, parses a 200 XML body with RightsParser and
 * saves the parsed rights in RightsStore under RightsStore.LOCK. Callers get the response code and
 * Location header in a Result, and transport errors are rethrown.
 */
package jp.co.ixnerex.drm.android;

import android.content.Context;
import android.util.Xml;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Locale;

import jp.co.ixnerex.drm.BuildConfig;
import jp.co.ixnerex.drm.android.proton.Trans;
import jp.co.ixnerex.drm.android.proton.UrlTask;
import jp.co.ixnerex.drm.android.pub.WsdRightsAcquiringSession;
import jp.co.ixnerex.drm.android.pub.utility.ClientIdStore;
import jp.co.ixnerex.drm.android.pub.utility.HttpUserAgent;
import jp.co.ixnerex.toolbox.util.TbLog;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class RightsAcquisition extends WsdRightsAcquiringSession {
    /**
     * Private constructor; the class is used only through its static members.
     */
    private RightsAcquisition() {
        super(null);
    }

    /** 権利発行者のURLを変換します。 */
    public static String translateRightsIssuer(String rawRightsIssuer) {
        // Null passes through, and a URL that cannot be rewritten is returned unchanged.
        if (rawRightsIssuer == null) return rawRightsIssuer;
        try {
            return new UrlHostRewriter().rewriteUrl(rawRightsIssuer);
        } catch (URISyntaxException ignored) {}
        return rawRightsIssuer;
    }

    /** 権利取得サービス情報。 */
    public abstract static class Session {
        public final TbLog log = TbLog.from("RightsAcquisition.Session", this);

        /** アプリケーションコンテキスト。 */
        public final Context context;

        /** DRMサーバに通知するHTTPヘッダ用のユーザーエージェント。 */
        public final String userAgent;

        /** DRMサーバに通知する端末（アプリ）のクライアントID。 */
        public final String clientId;

        /** コンストラクタ。 */
        public Session(Context context) {
            // The application context is kept so the session does not hold on to the caller's
            // Activity.
            this.context = context.getApplicationContext();

            final ClientIdStore androidClientId
                = ClientIdStore.fromDefault(this.context, "wsdrm_client_id");
            // The id is loaded from the store named "wsdrm_client_id" and sent on every request as
            // X-WSDRM-Client-ID.
            clientId = androidClientId.getId();

            // Locale.ROOT keeps a period as the decimal mark on every device locale. Example:
            // versionCode 433107 gives "IxneRex.drm.android/2.0.0-b4331.07".
            final String userAgent0
                = String.format(Locale.ROOT, "IxneRex.drm.android/%s-b%.2f",
                BuildConfig.LIBRARY_versionName,
                (double) BuildConfig.LIBRARY_versionCode / 100);
            final String appId0 = ClientIdStore.fromDefaultApp(this.context).getId();
            // The library token is combined with the app's id into the browser-style User-Agent.
            userAgent = new HttpUserAgent(this.context, appId0).makeStringForBrowser(userAgent0);
        }

        /** ライセンスサーバへ最初のリクエストを送ります。
         * @param prompt リクエスト先のURL。
         * @return 応答コードとリダイレクト先URL。
         * @throws Exception 通信エラーなど。 */
        public abstract Result contactFirst(String prompt) throws Exception;

        /** ライセンスサーバへ次のリクエストを送り、得られた権利情報を保存します。
         * @param postUrl リクエスト先のURL。
         * @return 応答コードとリダイレクト先URL。
         * @throws Exception 通信エラーなど。 */
        public abstract Result contactLast(String postUrl) throws Exception;
    }


    public static Session newSession(Context context) {
        return new ConnectedSession(context);
    }

    public static final class ConnectedSession
    extends Session
    implements ConnectionFactory {
        public ConnectedSession(Context context) {
            super(context);
        }

        @Override
        public Result contactFirst(String prompt) throws Exception {
            // A fresh Trans per call shares the session's client id and connection settings.
            final Trans trans = new Trans(new TransportAgent(this), clientId, context);
            final UrlTask.Response response = trans.first(prompt);
            final Exception error = response.error;
            // A transport failure is thrown instead of being returned as a Result.
            if (error != null) {
                throw error;
            }
            return new Result(response.code, response.location);
        }

        @Override
        public Result contactLast(String postUrl) throws Exception {
            final Trans trans = new Trans(new TransportAgent(this), clientId, context);
            final UrlTask.Response response = trans.next(postUrl);
            // Only a 200 response with a body is parsed; XML or parse failure just skips saving,
            // and the response is still returned.
            if (response.code == 200 && response.body != null) {
                final ByteArrayInputStream body = new ByteArrayInputStream(response.body);
                final RightsParser parser = new RightsParser();
                boolean success;
                try {
                    final XmlPullParser p = Xml.newPullParser();
                    p.setInput(body, "UTF-8");
                    success = parser.parse(p);
                } catch (XmlPullParserException | IOException e) {
                    success = false;
                }
                if (success) {
                    final RightsStore store = new RightsStore(context);
                    // The parser's userId is passed to save as the content URI key.
                    final String contentUri = parser.userId;
                    final RightsStore.RightsInfo rights = parser.rights;
                    // The same lock guards the rights save in DrmActivity.
                    synchronized (RightsStore.LOCK) {
                        store.save(contentUri, rights);
                    }
                }
            }
            final Exception error = response.error;
            if (error != null) {
                throw error;
            }
            return new Result(response.code, response.location);
        }

        @Override
        public ConnectionHandle createC8n(final String url)
        throws IOException {
            // The connection is wrapped by Firebase Performance instrumentation before use.
            final HttpURLConnection connection
                = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            final ConnectionHandle handle = new ConnectionHandle(connection);
            final ConnectionHandle.ConnectionAction action = new ConnectionHandle.ConnectionAction() {
                @Override
                public void accept(HttpURLConnection connection) throws IOException {
                    CONNECTION_CONFIGURER.accept(connection);

                    connection.setRequestProperty("User-Agent", userAgent);
                    connection.setRequestProperty("X-WSDRM-Client-ID", clientId);
                }
            };
            // Applied before returning, so every request gets the shared timeouts plus User-Agent
            // and client id headers.
            action.accept(connection);
            return handle;
        }
    }


    /** HttpUrlConnection向け設定 */
    public static final ConnectionHandle.ConnectionAction CONNECTION_CONFIGURER = new ConnectionHandle.ConnectionAction() {
        // Connect times out after 5 s; redirects are not followed, so a 3xx Location header
        // reaches the caller's Result, and caches are off so each request reaches the server.
        @Override
        public void accept(HttpURLConnection c) throws IOException {
            // Reads time out after 30 s, as the library's other HTTP reads do.
            c.setConnectTimeout(5000);
            c.setReadTimeout(30000);
            c.setUseCaches(false);
            c.setAllowUserInteraction(false);
            c.setInstanceFollowRedirects(false);
        }
    };

    /**
     * Lets TransportAgent open connections without depending on a Session.
     */
    public interface ConnectionFactory {
        ConnectionHandle createC8n(String url) throws IOException;
    }

    public static final class TransportAgent implements UrlTask.Agent {
        public final ConnectionFactory connectionFactory;

        public TransportAgent(ConnectionFactory connectionFactory) {
            this.connectionFactory = connectionFactory;
        }

        @Override
        public UrlTask.Response get(String url) {
            return request(url, null, null);
        }

        @Override
        public UrlTask.Response post(String url, byte[] body, String ctype) {
            return request(url, body, ctype);
        }

        /**
         * A null body means a GET-style request with no output. A body is sent in fixed-length
         * mode using its exact size, and Content-Type is set only when given.
         */
        public final UrlTask.Response request(String url, byte[] body, String contentType) {
            try (ConnectionHandle handle = connectionFactory.createC8n(url)) {
                if (contentType != null) {
                    handle.connection.setRequestProperty("Content-Type", contentType);
                }
                if (body != null) {
                    handle.connection.setDoOutput(true);
                    handle.connection.setFixedLengthStreamingMode(body.length);
                    handle.connection.getOutputStream().write(body);
                }
                byte[] resp = null;
                // The Location header is read for every status, but the body is read only for 200.
                final int code = handle.connection.getResponseCode();
                final String location = handle.connection.getHeaderField("Location");
                if (code == 200) {
                    final ByteArrayOutputStream buf = new ByteArrayOutputStream(1024);
                    final InputStream respStream = handle.connection.getInputStream();
                    final byte[] tmp = new byte[4096];
                    // The loop stops when read returns 0 or -1.
                    for (int read; 0 < (read = respStream.read(tmp)); ) {
                        buf.write(tmp, 0, read);
                    }
                    resp = buf.toByteArray();
                }
                return UrlTask.Response.create(code, location, resp);
            } catch (Exception e) {
                return UrlTask.Response.fromError(e);
            }
        }
    }
}
