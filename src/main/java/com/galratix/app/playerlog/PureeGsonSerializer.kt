/*
 * Turns each log object Puree hands it into a JSON string using one Gson instance.
 */
package com.galratix.app.playerlog

import com.cookpad.puree.PureeSerializer
import com.google.gson.Gson

class PureeGsonSerializer : PureeSerializer {

    private val gson = Gson()

    override fun serialize(log: Any?): String {
        return gson.toJson(log)
    }
}
