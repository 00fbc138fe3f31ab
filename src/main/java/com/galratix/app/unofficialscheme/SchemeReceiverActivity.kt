/*
 * Forwards an incoming URI: the launching intent's data is copied into a new intent for the
 * receiver action, which is started before this activity finishes.
 */
package com.galratix.app.unofficialscheme

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SchemeReceiverActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        // This local shadows the activity's intent, so the URI must be read on the line above,
        // before this line.
        val intent = Intent(ACTION_INTENT_RECEIVER)
        intent.putExtra(INTENT_EXTRA_URI_KEY, uri)

        startActivity(intent)
        finish()
    }

    companion object {
        const val INTENT_EXTRA_URI_KEY = "extra_uri"
        private const val ACTION_INTENT_RECEIVER = "com.galratix.app.unofficial.INTENT_RECEIVE"
    }
}
