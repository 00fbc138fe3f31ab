/*
 * Parses each incoming cast message as JSON with a type and a data object. When the type is the
 * sender-connected one, it stores the data as resume parameters on the shared CastManager; any
 * failure while parsing or storing is logged and the message dropped.
 */
package com.galratix.app.player.chromecast.callback;

import android.util.Log;

import com.galratix.app.player.chromecast.CastManager;
import com.galratix.app.player.chromecast.params.CastResumeParams;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.gson.Gson;

/**
 * Chromecast のメッセージ受信コールバック
 */
public class CastMessageReceivedCallback implements Cast.MessageReceivedCallback {

    private static final String NAMESPACE = "urn:x-cast:com.galratix";

    private static final String CAST_MESSAGE_TYPE_MEDIA_INFO = "sender_connected";

    @Override
    public void onMessageReceived(CastDevice castDevice, String namespace, String message) {
        try {
            Gson gson = new Gson();
            Message data = gson.fromJson(message, Message.class);
            // A message whose JSON has no type field makes getType() null, so this throws and the
            // catch below logs it; the namespace argument is not checked.
            if (data.getType().equals(CAST_MESSAGE_TYPE_MEDIA_INFO)) {
                CastResumeParams castResume = data.getData();
                CastManager.getInstance().setCastResumeParams(castResume);
            }
        } catch (Exception e) {
            Log.d("CastMessageReceivedCallback", e.getMessage());
        }
    }

    public String getNamespace() {
        return NAMESPACE;
    }

    /**
     * Gson fills type and data from the JSON fields of the same names.
     */
    public class Message {
        private String type;
        private CastResumeParams data;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public CastResumeParams getData() {
            return data;
        }

        public void setData(CastResumeParams data) {
            this.data = data;
        }
    }
}
