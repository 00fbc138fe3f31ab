package com.galratix.lib.auth.util.network;

/**
 * HTTP通信の結果
 *
 * <p>結果はハンドラー経由でリスナーに渡されるため、項目を持たない。</p>
 */
public class HttpResult {
}
