/*
 * Shows the splash layout, then after SPLASH_MILLIS starts the main activity and finishes itself.
 * onDestroy drops the pending task, so a splash closed early never launches it.
 */
package com.galratix.app.movieplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.galratix.app.digital.databinding.ActivitySplashBinding;
import com.galratix.app.vplayer.activity.MainActivity;

/**
 * The launcher: shows the splash and opens the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    /** How long the splash stays before the main screen opens. */
    static final long SPLASH_MILLIS = 1000;

    /**
     * Bound to the main looper, so the delayed task runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());

        handler.postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the splash from the back stack, so Back from the main screen does
            // not return here.
            finish();
        }, SPLASH_MILLIS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
