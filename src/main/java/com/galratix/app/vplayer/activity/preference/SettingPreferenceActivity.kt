/*
 * Hosts the settings screen and adds SettingPreferenceFragment to the container only on first
 * creation, because a restored fragment manager re-creates it. Injection runs before
 * super.onCreate, as dagger-android requires, and FLAG_SECURE blocks screen capture.
 * passLockForeground runs before super.onStart.
 */
package com.galratix.app.vplayer.activity.preference

import android.os.Bundle
import android.view.WindowManager
import com.galratix.app.vplayer.R
import com.galratix.app.vplayer.activity.base.BaseActivity
import dagger.android.AndroidInjection

class SettingPreferenceActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_setting_preference

    override fun onCreate(savedInstanceState: Bundle?) {
        //DI
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, SettingPreferenceFragment())
                .commit()
        }

        // Prevent screen capture
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onStart() {
        passLockForeground()
        super.onStart()
    }

    fun initPurchasedListStyle() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is SettingPreferenceFragment) {
            // Does nothing if the container holds another fragment or none.
            fragment.initPurchasedListStyle()
        }
    }

    companion object {
        const val RESULT_CHANGE_DISPLAY_ADULT_SETTING: Int = 2
    }
}
