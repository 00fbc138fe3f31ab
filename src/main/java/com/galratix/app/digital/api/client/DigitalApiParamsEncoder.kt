/*
 * Signs request parameters. Params are serialized to JSON with Gson, and getHash computes an
 * HMAC-SHA256 of that JSON under a key and returns it as lowercase hex.
 */
package com.galratix.app.digital.api.client

import com.google.gson.Gson
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object DigitalApiParamsEncoder {

    private const val HASH_ALGORISM = "hmacSHA256"

    fun getJson(params: Map<String, Any?>?): String {
        return Gson().toJson(params)
    }

    fun getHash(json: String, hashKey: String): String {
        val signingKey =
            SecretKeySpec(hashKey.toByteArray(Charsets.UTF_8), HASH_ALGORISM)
        val mac: Mac
        try {
            mac = Mac.getInstance(HASH_ALGORISM)
            mac.init(signingKey)
            val rawHmac = mac.doFinal(json.toByteArray(Charsets.UTF_8))
            // Each of the 32 MAC bytes becomes two hex digits, giving a 64-character string.
            return byteToString(rawHmac)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        }
        // Reached only when one of the exceptions above was caught, so callers get this value
        // instead of a digest.
        return ""
    }

    private fun byteToString(b: ByteArray): String {
        val sb = StringBuffer()
        for (i in b.indices) {
            // Kotlin bytes are signed, so negative values are shifted into 0..255; for example -1
            // becomes 255, which is printed as "ff".
            val num = b[i] + if (b[i] < 0) 256 else 0
            // Pads single-digit values, so 10 is written as "0a" and every byte keeps two
            // characters.
            if (num < 16) {
                sb.append("0")
            }
            sb.append(Integer.toString(num, 16))
        }
        return sb.toString()
    }
}
