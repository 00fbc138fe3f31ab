/*
 * Turns an incoming auth code into a logged-in state and then resumes where the user left off.
 * onCreate and onNewIntent both pass the intent to checkAuth, which asks the view model to refresh
 * the token. When the login result arrives, a JSON entry saved in preferences decides the next
 * step: REGISTER publishes a session first, and MAIN opens the main screen at once. With no entry,
 * it goes straight to the main screen. Observers are registered before checkAuth so that the
 * results are delivered to this activity.
 */
package com.galratix.app.vplayer.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.dmm.com.androidlib.util.PreferencesUtil
import com.galratix.app.vplayer.parts.auth.ResumeLoginData
import com.galratix.app.vplayer.parts.auth.ResumeLoginType
import com.galratix.app.vplayer.viewmodel.ResumeLoginViewModel
import com.galratix.app.vplayer.viewmodel.ResumeLoginViewModelFactory
import com.google.gson.Gson
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * 認証後遷移アクティビティ
 */
class ResumeLoginActivity : AppCompatActivity() {
    companion object {
        const val PREF_KEY_RESUME_LOGIN_DATA = "resume_login_data"
    }

    @Inject
    lateinit var provider: ResumeLoginViewModelFactory.Provider

    private val viewModel: ResumeLoginViewModel by viewModels {
        provider.provide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before observe(), which first reads the lazy viewModel and therefore
        // the lateinit provider.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        observe()
        checkAuth(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        checkAuth(intent)
    }

    private fun checkAuth(intent: Intent?) {
        // A null intent or a missing code extra returns without making any request.
        val code = intent?.getStringExtra("dmm_auth_code") ?: return
        viewModel.refreshToken(code)
    }

    private fun observe() {
        // リフレッシュトークン取得に成功
        viewModel.loginResultLiveData.observe(this) {
            // 保存された遷移情報がなければメイン画面へ
            PreferencesUtil.getString(this, PREF_KEY_RESUME_LOGIN_DATA, null)
                ?.takeIf { !TextUtils.isEmpty(it) }
                ?.let { value ->
                    val data = Gson().fromJson(value, ResumeLoginData::class.java)

                    // REGISTER does not leave this screen here; the sessionPublishResult observer
                    // opens the main screen once publishing succeeds.
                    when (data.type) {
                        ResumeLoginType.REGISTER -> viewModel.sessionPublish()
                        ResumeLoginType.MAIN -> startMainActivity()
                    }

                    // The entry is removed after it is handled, so a later login falls through to
                    // the main screen.
                    PreferencesUtil.remove(this, PREF_KEY_RESUME_LOGIN_DATA)
                } ?: startMainActivity()
        }

        // セッション発行に成功
        viewModel.sessionPublishResult.observe(this) {
            startMainActivity()
        }
    }

    /**
     * メインアクティビティ起動
     */
    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
