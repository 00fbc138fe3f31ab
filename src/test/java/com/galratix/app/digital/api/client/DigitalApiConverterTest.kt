/*
 * Tests that call DigitalApiConverterFactory's converters directly, with no HTTP exchange. form
 * runs the request converter on a params object and turns the resulting FormBody into a
 * name-to-value map. The first test checks that map: the method name, the params JSON and the
 * authkey. The response test feeds in bodies built in memory and checks that a success parses
 * while an error answer throws.
 */
package com.galratix.app.digital.api.client

import com.galratix.app.connection.core.DmmApiError
import com.galratix.app.digital.api.data.FetchCSAMCodeResponse
import com.galratix.app.digital.api.data.GetMarkingRequestParams
import com.galratix.app.digital.api.data.MonthlyGetUserToItemRequestParams
import com.google.gson.JsonParser
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The rules of DigitalApi's own converters: each request is a form whose authkey signs exactly
 * the params sent, with the API method as its own field; an answer with event false becomes the
 * DmmApiError of its error code.
 */
@RunWith(RobolectricTestRunner::class)
class DigitalApiConverterTest {

    private val factory = DigitalApiConverterFactory.create()
    /**
     * The converter methods require a Retrofit instance; only a base URL is needed, and nothing is
     * ever sent through it.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()

    @Suppress("UNCHECKED_CAST")
    private fun form(value: Any): Map<String, String> {
        // With empty annotation arrays, the converter is chosen from the value's class alone; the
        // unchecked cast lets any params object be passed.
        val converter = factory.requestBodyConverter(value.javaClass, emptyArray(), emptyArray(), retrofit) as Converter<Any, RequestBody>
        // The cast requires form encoding and throws ClassCastException if the converter produced
        // another kind of body.
        val body = converter.convert(value) as FormBody
        // If a field name appears twice, associate keeps its last value.
        return (0 until body.size).associate { body.name(it) to body.value(it) }
    }

    @Test
    fun theAuthkeySignsTheParamsAndTheMethodGoesApart() {
        val sent = form(GetMarkingRequestParams("100001", listOf("nwp00001")))

        assertEquals("Digital_Api_Mylibrary.getMarkingStatus", sent["message"])
        val params = JsonParser.parseString(sent["params"]).asJsonObject
        assertEquals("100001", params["exploit_id"].asString)
        assertEquals("nwp00001", params["product_ids"].asJsonArray[0].asString)
        // The device field is added by the converter, since the constructor was never given it.
        assertEquals("android", params["device"].asString)
        // The method is taken out of params and sent as its own field, so the signed params do not
        // contain it.
        assertFalse(params.has("message"))

        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("YOUR_HASH_KEY".toByteArray(), "HmacSHA256")) }
        // HMAC-SHA256 over the exact params string as UTF-8 bytes, written as two lowercase hex
        // digits per byte: 32 bytes give 64 characters.
        val expected = mac.doFinal(sent["params"]!!.toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(expected, sent["authkey"])

        // A request that names its prefix sends it among the signed params.
        val withPrefix = form(MonthlyGetUserToItemRequestParams("cdp1", "videoa", "top"))
        assertEquals("Monthly_Api_Dmmtv_Content.getMonthlyUserToItem", withPrefix["message"])
        // The constructor got "cdp1", "videoa" and "top", yet the prefix is "sp", so the request
        // class itself supplies it.
        assertEquals("sp", JsonParser.parseString(withPrefix["params"]).asJsonObject["prefix"].asString)
    }

    @Test
    fun anAnswerWithEventFalseIsTheErrorOfItsCode() {
        @Suppress("UNCHECKED_CAST")
        val converter = factory.responseBodyConverter(FetchCSAMCodeResponse::class.java, emptyArray(), retrofit)
            as Converter<ResponseBody, FetchCSAMCodeResponse>
        val json = "application/json".toMediaType()

        // The !! is needed because convert is declared to return a nullable value;
        // data.foreign_flag maps to foreignFlag.
        val ok = converter.convert("""{"event":true,"error":0,"data":{"foreign_flag":true,"is_csam":false}}""".toResponseBody(json))!!
        assertTrue(ok.data.foreignFlag)

        try {
            // No data field is needed: event false alone makes the converter throw, and it carries
            // the error code 401.
            converter.convert("""{"event":false,"error":401}""".toResponseBody(json))
            fail("an error answer must throw")
        } catch (e: DmmApiError) {
            assertEquals(401, e.errorCode)
        }
    }
}
