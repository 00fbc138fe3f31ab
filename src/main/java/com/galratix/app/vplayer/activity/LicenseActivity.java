/*
 * Shows the bundled license page in a WebView under a title bar whose left button closes the
 * screen.
 */
package com.galratix.app.vplayer.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseActivity;
import com.galratix.app.vplayer.parts.TitleView;

public class LicenseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs after super.onCreate, and this class never calls setContentView itself, so the
        // R.id.title and R.id.content lookups depend on the base class having already inflated the
        // layout returned by getLayoutResId.
        init();
    }

    private void init() {
        initHeader();
        initLicense();
    }

    private void initHeader() {
        TitleView titleView = findViewById(R.id.title);
        titleView.setTitle(getResources().getString(R.string.setting_support_license));
        ImageButton backButton = new ImageButton(getApplicationContext());
        backButton.setId(101);
        backButton.setImageResource(R.drawable.btn_setting_icon);
        backButton.setBackground(null);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity is this button's only action.
                finish();
            }
        });
        titleView.addLeftButton(backButton);
    }

    private void initLicense() {
        WebView webView = findViewById(R.id.content);
        // The page is read from the app's assets folder, so loading it needs no network
        // connection.
        webView.loadUrl("file:///android_asset/html/licenses.html");
    }

    @Override
    protected void onStart() {
        passLockForeground();
        super.onStart();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_license;
    }

}
