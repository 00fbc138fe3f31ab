/*
 * Puree output registered as puree_logcat that returns its configuration unchanged.
 */
package com.galratix.app.playerlog

import com.cookpad.puree.outputs.OutputConfiguration
import com.cookpad.puree.outputs.PureeOutput

class OutLogcat : PureeOutput() {

    companion object {
        const val TYPE = "puree_logcat"
    }

    override fun configure(conf: OutputConfiguration): OutputConfiguration = conf

    override fun emit(jsonLog: String) {
    }

    override fun type(): String {
        return TYPE
    }
}
