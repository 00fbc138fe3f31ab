/*
 * Sets up Puree with a Gson serializer and an OutBufferedLogcat output for PlayerLog. It then
 * fills the PlayerLogManager singleton with device and app facts that stay fixed for the process.
 * init must run before any PlayerLogManager.getInstance call.
 */
package com.galratix.app.playerlog

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

import com.cookpad.puree.Puree
import com.cookpad.puree.PureeConfiguration

import java.util.Locale

import okhttp3.OkHttpClient

class PlayerLogInitializer(private val app: Application, private val defaultHttpClient: OkHttpClient, private val playerName: String) {

    fun init() {
        Puree.initialize(getBuildConfig())

        // Must precede getInstance below, because the singleton is built lazily from this lateinit
        // context and would throw if it were still unset.
        PlayerLogManager.appContext = app

        PlayerLogManager.getInstance().apply {
            language = Locale.getDefault().toString()
            // Records the full physical display size in pixels; the manager later formats it as
            // "WxH".
            screen = Point().also {
                (app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                        .defaultDisplay.getRealSize(it)
            }
            playerVersion = getVersionName(app)
            os = "Android ${Build.VERSION.RELEASE}"
            device = "${Build.MANUFACTURER} ${Build.MODEL}"
            this.playerName = this@PlayerLogInitializer.playerName
        }
    }

    /**
     * Returns an empty string when the package is not found or has no versionName.
     */
    private fun getVersionName(context: Context): String {
        val manager = context.packageManager
        var name = ""
        try {
            val info = manager.getPackageInfo(context.packageName, 0)
            name = info.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return name
    }

    private fun getBuildConfig(): PureeConfiguration {
        val builder = PureeConfiguration.Builder(app)
        builder.pureeSerializer(PureeGsonSerializer())
        // Both branches currently register the same output, so the build type does not change
        // where logs go.
        if (BuildConfig.BUILD_TYPE == "debug") {
            builder.register(
                    PlayerLog::class.java, OutBufferedLogcat(defaultHttpClient))
            //ここでロギングするロガーを追加してゆく
        } else {
            builder.register(
                    PlayerLog::class.java, OutBufferedLogcat(defaultHttpClient))
        }
        return builder.build()
    }

}
