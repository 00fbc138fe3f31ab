/*
 * Turns BaseRequestParams into a form body that carries the app id, the message, the
 * JSON-serialized params and an HMAC authkey computed over that same JSON.
 */
package com.galratix.app.digital.api.client

import com.galratix.app.digital.api.data.BaseRequestParams
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.RequestBody
import retrofit2.Converter

public class DigitalApiRequestBodyConverter<T>(val gson: Gson) : Converter<T, RequestBody> {

    companion object {
        private const val HASH_KEY = "YOUR_HASH_KEY"
        private const val APPLICATION_ID = "YOUR_APP_ID"
    }

    override fun convert(value: T): RequestBody? {
        var result: RequestBody? = null
        // Any other value type yields a null body.
        if (value is BaseRequestParams) {
            // The same json string is both hashed and sent as params, so the authkey always
            // matches that field byte for byte.
            val json = gson.toJson(value)
            val builder = FormBody.Builder()
                .add("appid", APPLICATION_ID)
                .add("authkey", DigitalApiParamsEncoder.getHash(json, HASH_KEY))
                .add("message", value.message)
                .add("params", json)
            result = builder.build()
        }
        return result
    }
}
