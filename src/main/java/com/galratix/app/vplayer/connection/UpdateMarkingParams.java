/*
 * Builds the map for UpdateMarkingConnection with all three required keys plus get_result_status
 * and device.
 */
package com.galratix.app.vplayer.connection;

import java.util.HashMap;
import java.util.Map;

public class UpdateMarkingParams {

    private UpdateMarkingParams(){
    }

    /**
     * mylibraryId is converted with String.valueOf, so 42 is stored as "42". get_result_status is
     * the string "true", not a Boolean, and device is always "android".
     */
    public static Map<String, Object> getProxyParameter(String exploitId, String proId, int mylibraryId){

        Map<String, Object> params = new HashMap<>();

        // エクスプロイトID
        params.put(UpdateMarkingConnection.API_KEY_EXPLOITID, exploitId);
        // マイライブラリID
        params.put(UpdateMarkingConnection.API_KEY_MYLIBRARYID, String.valueOf(mylibraryId));
        // 製品ID
        params.put(UpdateMarkingConnection.API_KEY_PRODUCTID, proId);
        // 結果取得状態
        params.put(UpdateMarkingConnection.API_KEY_GETRESULTSTATUS,"true");
        // device
        params.put(UpdateMarkingConnection.API_KEY_DEVICE,UpdateMarkingConnection.DEVICE_ANDROID);

        return params;

    }
}
