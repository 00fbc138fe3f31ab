/*
 * Holds the JAN code lookup reply as a string-to-string map in data, with no logic beyond the
 * ApiResult base.
 */
package com.galratix.app.vplayer.entity.connection.barcode;

import com.galratix.app.connection.core.ApiResult;

import java.io.Serializable;
import java.util.Map;

/**
 * JanCodeからContentIdを取得するのレスポンス
 */
public class GetContentIdsFromJanCodeEntity extends ApiResult implements Serializable {
    private static final long serialVersionUID = 8627049298717767146L;
    public Map<String, String> data;

}
