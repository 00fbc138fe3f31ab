/*
 * Parses a response body with a Gson TypeAdapter and rejects trailing content. ApiResult responses
 * whose event flag is false become a DmmApiError that carries the result's error.
 */
package com.galratix.app.digital.api.client

import com.galratix.app.connection.core.ApiResult
import com.galratix.app.connection.core.DmmApiError
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter

class DigitalApiResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    @Throws(IOException::class, DmmApiError::class)
    override fun convert(value: ResponseBody): T {
        val jsonReader: JsonReader = gson.newJsonReader(value.charStream())
        // use closes the body on every path, including the throws below.
        value.use {
            val result: T = adapter.read(jsonReader)
            // Anything after the first JSON value, such as a second object, fails the whole
            // conversion.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            } else {
                if (result is ApiResult) {
                    // Types that are not ApiResult skip this check and are returned as parsed.
                    if (!result.event) {
                        throw DmmApiError(result.error)
                    }
                }
                return result
            }
        }
    }
}
