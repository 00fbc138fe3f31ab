/*
 * Shows the download settings screen, whose layout comes from getLayoutResId. onCreate sets up the
 * title bar with a button that finishes the activity. It then adds the settings fragment to the
 * container. onStart calls passLockForeground before super.onStart.
 */
package com.galratix.app.vplayer.activity.preference

import android.os.Bundle
import android.widget.ImageButton
import com.galratix.app.vplayer.R
import com.galratix.app.vplayer.activity.base.BaseActivity
import com.galratix.app.vplayer.parts.TitleView

/**
 * ダウンロード設定の画面です。
 */
class DlSettingPreferenceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitle()

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, DlSettingPreferenceFragment())
                .commit()
        }
    }

    override fun onStart() {
        passLockForeground()
        super.onStart()
    }

    /**
     * タイトルバーの設定をします。
     */
    private fun initTitle() {
        // The !! throws at once if the layout has no title view.
        val titleView = findViewById<TitleView>(R.id.title)!!
        titleView.setTitle(resources.getString(R.string.dl_setting_screen_title))
        val btnReturn = ImageButton(applicationContext)
        btnReturn.id = 101
        btnReturn.setImageResource(R.drawable.btn_setting_icon)
        btnReturn.background = null
        btnReturn.setOnClickListener { finish() }
        titleView.addLeftButton(btnReturn)
    }

    override fun getLayoutResId() = R.layout.activity_download_preference
}
