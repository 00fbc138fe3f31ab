package com.galratix.app.digital.api.data

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.Serializable

/**
 * Entries stay an untyped Gson JsonArray, so their shape is not checked here.
 */
data class PlayerLogRequestParams(
    val data: JsonArray
): Serializable {
    // JsonArray is not Serializable: the entries are written as their JSON text and parsed back.
    private fun writeReplace(): Any = SerializedForm(data.toString())

    private class SerializedForm(private val json: String) : Serializable {
        private fun readResolve(): Any = PlayerLogRequestParams(JsonParser.parseString(json).asJsonArray)
    }
}
