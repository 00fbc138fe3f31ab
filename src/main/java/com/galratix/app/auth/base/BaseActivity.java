package com.galratix.app.auth.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 認証画面（ログイン・会員登録）のベースActivityクラス
 */
public class BaseActivity extends AppCompatActivity {
}
