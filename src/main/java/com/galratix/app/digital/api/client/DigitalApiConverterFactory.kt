/*
 * Hands Retrofit one Gson instance for both directions: responses are read with an adapter for the
 * declared type, and every request body, whatever its type, goes to the same form converter.
 */
package com.galratix.app.digital.api.client

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * DigitalApi の変換: リクエストは署名付きのフォーム (DigitalApiRequestBodyConverter)、
 * レスポンスは JSON (DigitalApiResponseBodyConverter)。A field marked
 * `@Expose(serialize = false)` (the message) is sent as its own form field, not inside params.
 */
class DigitalApiConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    /**
     * The adapter comes from the full generic type, so a List<Foo> return keeps its element type;
     * the annotations are unused.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> =
        DigitalApiResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

    /**
     * Type and annotations are ignored, so each request body gets a converter typed to Any.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = DigitalApiRequestBodyConverter<Any>(gson)

    companion object {
        @JvmStatic
        fun create(): DigitalApiConverterFactory = DigitalApiConverterFactory(
            GsonBuilder().addSerializationExclusionStrategy(object : ExclusionStrategy {
                // Skips a field only when its @Expose says serialize = false; a field without
                // @Expose is still written.
                override fun shouldSkipField(f: FieldAttributes): Boolean =
                    f.getAnnotation(Expose::class.java)?.serialize == false

                override fun shouldSkipClass(clazz: Class<*>): Boolean = false
            }).create()
        )
    }
}
