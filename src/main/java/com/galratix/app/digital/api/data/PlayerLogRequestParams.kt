package com.galratix.app.digital.api.data

import com.google.gson.JsonArray
import java.io.Serializable

/**
 * Entries stay an untyped Gson JsonArray, so their shape is not checked here.
 */
data class PlayerLogRequestParams(
    val data: JsonArray
): Serializable
