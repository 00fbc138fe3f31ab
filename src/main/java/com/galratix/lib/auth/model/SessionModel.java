/*
 * Requests a session from the server and keeps its two identifiers in the shared preferences file.
 * publishDmmSessionId reads the user id and access token through a TokenModel and posts a JSON
 * body to the token base URL plus issueSessionId. On success it stores the returned Session with
 * save before handing it on. Every outcome is reported to the SessionEventListener given to the
 * two-argument constructor, and get rebuilds a Session from the stored spUniqueId and spSecureId
 * values.
 */
package com.galratix.lib.auth.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.galratix.lib.auth.Urls;
import com.galratix.lib.auth.entity.Session;
import com.galratix.lib.auth.listener.SessionEventListener;
import com.galratix.lib.auth.service.PublishDmmSessionIdParser;
import com.galratix.lib.auth.util.JsonUtils;
import com.galratix.lib.auth.util.L;
import com.galratix.lib.auth.util.NetworkUtils;
import com.galratix.lib.auth.util.StringUtils;
import com.galratix.lib.auth.util.network.HttpConnect;
import com.galratix.lib.auth.util.network.HttpError;
import com.galratix.lib.auth.util.network.HttpResultListener;
import com.galratix.lib.auth.util.network.RequestParams;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class SessionModel extends Model {


    /** ログ用タグ */
    private final String TAG = "SessionModel";

    /** セッションID発行URLの接尾辞 */
    private final String ISSUE_SESSION_ID = "issueSessionId";


    /**
     * Needed after construction to create the TokenModel and build the URL in publishDmmSessionId.
     */
    private Context context;
    /**
     * Set only by the two-argument constructor; the HTTP listener in publishDmmSessionId calls it
     * for start, success, failure and cancel.
     */
    private SessionEventListener callback;

    /**
     * DI処理を施した状態のインスタンス作成用
     * @param context DI処理を施したコンテキストを渡す
     */
    public SessionModel(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * セッション公開用
     * @param context DI処理を施したコンテキストを渡す
     * @param listener セッション発行結果の通知先
     */
    public SessionModel(Context context, SessionEventListener listener) {
        super(context);
        this.context = context;
        this.callback = listener;
    }

    /**
     * セッションの公開を行う
     */
    public void publishDmmSessionId() {
        // ユーザー情報からユーザーIDを取得
        TokenModel tokenModel = new TokenModel(context);

        // セッションIDを発行するためのパラメータを取得
        HashMap<String, String> param = new HashMap<String, String>();
        // getUserid returns null when no id token is stored, in which case the map holds user_id
        // with a null value.
        param.put(TokenModel.USER_ID, tokenModel.getUserid());

        // HTTPのパラメータを取得
        RequestParams p = new RequestParams();
        // 利用環境のURL取得
        p.setUrl(Urls.getTokenUrl(context) + ISSUE_SESSION_ID);
        try {
            // UTF-8 is a charset every Java platform must support, so the catch branch, which
            // leaves the request without content, is not expected to run.
            p.setContent(JsonUtils.map2json(param).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            p.setContent(null);
            L.e(TAG, "Entityのセットに失敗");
            e.printStackTrace();
        }

        HttpResultListener<Session> listener = new HttpResultListener<Session>() {

            @Override
            public void startLoading() {
                L.d("セッション発行スタート");
                callback.onStartSession();
            }

            @Override
            public void onSuccess(Session result) {
                L.d("セッション発行成功");
                // The ids are committed before the listener is told, so code reacting to
                // onCompleteSession can already read them through get.
                save(result);
                callback.onCompleteSession(result);
            }

            @Override
            public void onFailed(HttpError error) {
                L.e("セッション発行失敗");
                L.e(TAG, error);
                callback.onFailedSession(error);
            }

            @Override
            public void onCanceled() {
                L.d("セッション発行キャンセル");
                L.d(TAG, "接続をキャンセルしました");
                callback.onCancelSessions();
            }
        };

        // The offline path fails at once on the calling thread with NETWORK_ERROR_CODE, and
        // startLoading is not called.
        if(!NetworkUtils.isOnline(context)) {
            HttpError error = new HttpError();
            error.setErrorCode(HttpError.NETWORK_ERROR_CODE);
            error.setMessage("Internetと繋がらないので、確認してください。");
            listener.onFailed(error);
        } else {
            HttpConnect httpConnect = new HttpConnect(context, p, listener, new PublishDmmSessionIdParser());
            // The stored access token is handed to session before initConnect starts the request.
            httpConnect.session(tokenModel.getAccessToken());
            httpConnect.initConnect();
        }
    }

    /**
     * セッションデータを読み込む
     * @return Session
     */
    public Session get() {
        Session session = new Session();
        // completed is true only when both ids are non-blank, e.g. a stored uniqueId with a blank
        // secureId gives false; success is set true in every case, as reading preferences has no
        // failure path here.
        String uniqueId = getUniqueId();
        String secureId = getSecureId();
        session.setUniqueId(uniqueId);
        session.setSecureId(secureId);
        if(!StringUtils.isBlank(uniqueId) && !StringUtils.isBlank(secureId)) {
            session.setCompleted(true);
        } else {
            session.setCompleted(false);
        }
        session.setSuccess(true);
        return session;
    }


    public String getSecureId() {
        SharedPreferences pref = getPref();
        return pref.getString("spSecureId", "");
    }

    public String getUniqueId() {
        SharedPreferences pref = getPref();
        return pref.getString("spUniqueId", "");
    }



    /**
     * セッションデータを保存する
     * @param session セッションクラス
     * @return Session
     */
    public Session save(Session session) {
        // Both keys are written even when a value is blank, replacing earlier ids; each savePref
        // commits on its own, so the two writes are separate commits.
        savePref("spUniqueId", session.getUniqueId());
        savePref("spSecureId", session.getSecureId());
        return session;
    }
}
