/*
 * Lets the user pick which of five screens the app opens at startup, showing them as rows that act
 * like a single-choice list. onCreate reads the stored choice from DisplaySettingUtil once per row
 * and shows the check image only on the matching row. Tapping a row shows its check, hides the
 * other four and stores that choice at once. onPause stores the choice again, working it out from
 * whichever check is visible, so the stored value follows what the screen shows.
 */
package com.galratix.app.vplayer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseActivity;
import com.galratix.app.vplayer.parts.TitleView;
import com.galratix.app.vplayer.utility.DisplaySettingUtil;

    public class DisplaySettingActivity extends BaseActivity {

      @Override
      protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);

          // The result is set to OK before anything else, so the caller receives OK however the
          // screen closes, whether by the title's back button or the system back key.
          setResult(RESULT_OK);

          initTitleView();

          // Each init method sets up one row on its own. Together they rely on the stored type
          // matching at most one of the five constants, so at most one check starts visible. If
          // the stored value matches none of them, all five start hidden.
          initIsDisplayFreeVideo();
          initIsDisplayStore();
          initIsDisplayPurchased();
          initIsDisplayDownloaded();
          initIsDisplayMonthly();

      }

      @Override
      protected void onStart() {
          passLockForeground();
          super.onStart();
      }

      @Override
      protected void onPause() {
          // Saving before super.onPause stores the selection whenever the screen leaves the
          // foreground, including when the back button calls finish().
          saveSettings();
          super.onPause();
      }

      /**
       * Works out the startup screen from the check images and writes the first visible one,
       * testing them in a fixed order: free video, store, purchased, downloaded, monthly. For
       * example, if only the monthly check is visible, the first four tests fail and
       * MONTHLY_SCREEN is written. If no check is visible, as when the stored type matched no row,
       * nothing is written and the stored value stays unchanged.
       */
      private void saveSettings(){

          ImageView isDisplayFreeVideo    = (ImageView) findViewById(R.id.isDisplayFreeVideoImageView);
          ImageView isDisplayStore = (ImageView) findViewById(R.id.isDisplayStoreImageView);
          ImageView isDisplayPurchased = (ImageView) findViewById(R.id.isDisplayPurchasedImageView);
          ImageView isDisplayDownloaded = (ImageView) findViewById(R.id.isDisplayDownloadedImageView);
          ImageView isDisplayMonthly = (ImageView) findViewById(R.id.isDisplayMonthlyImageView);

          if(isDisplayFreeVideo.getVisibility() == View.VISIBLE) {
              DisplaySettingUtil.setStartupScreenType(getApplicationContext(),DisplaySettingUtil.STARTUP_SCREEN_TYPE.FREE_MOVIE_SCREEN);
          } else if(isDisplayStore.getVisibility() == View.VISIBLE){
              DisplaySettingUtil.setStartupScreenType(getApplicationContext(),DisplaySettingUtil.STARTUP_SCREEN_TYPE.STORE_SCREEN);
          } else if(isDisplayPurchased.getVisibility() == View.VISIBLE){
              DisplaySettingUtil.setStartupScreenType(getApplicationContext(),DisplaySettingUtil.STARTUP_SCREEN_TYPE.PURCHASED_SCREEN);
          } else if(isDisplayDownloaded.getVisibility() == View.VISIBLE){
              DisplaySettingUtil.setStartupScreenType(getApplicationContext(),DisplaySettingUtil.STARTUP_SCREEN_TYPE.DOWNLOADED_SCREEN);
          } else if(isDisplayMonthly.getVisibility() == View.VISIBLE){
              DisplaySettingUtil.setStartupScreenType(getApplicationContext(),DisplaySettingUtil.STARTUP_SCREEN_TYPE.MONTHLY_SCREEN);
          }
      }

      private void initTitleView()
      {
          // The Title View.
          TitleView title = (TitleView) this.findViewById(R.id.titleView);
          // - Back
          ImageButton backBtn = new ImageButton(this.getApplicationContext());
          backBtn.setId(101);
          backBtn.setImageResource(R.drawable.btn_setting_icon);
          // Clearing the background leaves only the icon drawn inside the title view.
          backBtn.setBackground(null);
          backBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Closing the activity leads to onPause, which saves the current selection; the
                  // result was already set to OK in onCreate.
                  finish();
              }
          });
          title.addLeftButton(backBtn);
      }

      /**
       * Sets up the free-video row; its check starts visible only when the stored startup type is
       * FREE_MOVIE_SCREEN.
       */
      private void initIsDisplayFreeVideo(){

          final ImageView isDisplayFreeVideo    = (ImageView) findViewById(R.id.isDisplayFreeVideoImageView);

          // 初期値の設定
          if(DisplaySettingUtil.getStartupScreenType(getApplicationContext())==DisplaySettingUtil.STARTUP_SCREEN_TYPE.FREE_MOVIE_SCREEN) {
              isDisplayFreeVideo.setVisibility(View.VISIBLE);
          } else {
              isDisplayFreeVideo.setVisibility(View.GONE);
          }

          RelativeLayout isDisplayFreeVideoRelativeLayout = (RelativeLayout) findViewById(R.id.isDisplayFreeVideoRelativeLayout);
          // A tap makes this the only checked row. The check captured above is shown, the other
          // four checks are looked up again and hidden, and FREE_MOVIE_SCREEN is written
          // immediately, so the choice is stored before onPause runs.
          isDisplayFreeVideoRelativeLayout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  isDisplayFreeVideo.setVisibility(View.VISIBLE);
                  ImageView isDisplayStore = (ImageView) findViewById(R.id.isDisplayStoreImageView);
                  ImageView isDisplayPurchased = (ImageView) findViewById(R.id.isDisplayPurchasedImageView);
                  ImageView isDisplayDownloaded = (ImageView) findViewById(R.id.isDisplayDownloadedImageView);
                  ImageView isDisplayMonthly = (ImageView) findViewById(R.id.isDisplayMonthlyImageView);
                  isDisplayStore.setVisibility(View.GONE);
                  isDisplayPurchased.setVisibility(View.GONE);
                  isDisplayDownloaded.setVisibility(View.GONE);
                  isDisplayMonthly.setVisibility(View.GONE);
                  DisplaySettingUtil.setStartupScreenType(getApplicationContext(),DisplaySettingUtil.STARTUP_SCREEN_TYPE.FREE_MOVIE_SCREEN);
              }
          });

      }

      /**
       * Sets up the store row in the same way, keyed on STORE_SCREEN.
       */
      private void initIsDisplayStore(){

          final ImageView isDisplayStore = (ImageView) findViewById(R.id.isDisplayStoreImageView);

          // 初期値の設定
          if( DisplaySettingUtil.getStartupScreenType(getApplicationContext())==DisplaySettingUtil.STARTUP_SCREEN_TYPE.STORE_SCREEN) {
              isDisplayStore.setVisibility(View.VISIBLE);
          } else {
              isDisplayStore.setVisibility(View.GONE);
          }

          RelativeLayout isDisplayStoreRelativeLayout = (RelativeLayout) findViewById(R.id.isDisplayStoreRelativeLayout);
          // Example: the stored type is FREE_MOVIE_SCREEN and the user taps this row. The store
          // check becomes visible, the free-video, purchased, downloaded and monthly checks become
          // GONE, and STORE_SCREEN is written.
          isDisplayStoreRelativeLayout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  isDisplayStore.setVisibility(View.VISIBLE);
                  ImageView isDisplayFreeVideo = (ImageView) findViewById(R.id.isDisplayFreeVideoImageView);
                  ImageView isDisplayPurchased = (ImageView) findViewById(R.id.isDisplayPurchasedImageView);
                  ImageView isDisplayDownloaded = (ImageView) findViewById(R.id.isDisplayDownloadedImageView);
                  ImageView isDisplayMonthly = (ImageView) findViewById(R.id.isDisplayMonthlyImageView);
                  isDisplayFreeVideo.setVisibility(View.GONE);
                  isDisplayPurchased.setVisibility(View.GONE);
                  isDisplayDownloaded.setVisibility(View.GONE);
                  isDisplayMonthly.setVisibility(View.GONE);
                  DisplaySettingUtil.setStartupScreenType(getApplicationContext(),DisplaySettingUtil.STARTUP_SCREEN_TYPE.STORE_SCREEN);
              }
          });

      }

      /**
       * Sets up the purchased row, keyed on PURCHASED_SCREEN.
       */
      private void initIsDisplayPurchased(){

          final ImageView isDisplayPurchased = (ImageView) findViewById(R.id.isDisplayPurchasedImageView);

          // 初期値の設定
          if( DisplaySettingUtil.getStartupScreenType(getApplicationContext())==DisplaySettingUtil.STARTUP_SCREEN_TYPE.PURCHASED_SCREEN) {
              isDisplayPurchased.setVisibility(View.VISIBLE);
          } else {
              isDisplayPurchased.setVisibility(View.GONE);
          }

          RelativeLayout isDisplayPurchasedRelativeLayout = (RelativeLayout) findViewById(R.id.isDisplayPurchasedRelativeLayout);
          // Shows this check, hides the other four and writes PURCHASED_SCREEN, keeping exactly
          // one row checked after the tap.
          isDisplayPurchasedRelativeLayout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  isDisplayPurchased.setVisibility(View.VISIBLE);
                  ImageView isDisplayFreeVideo = (ImageView) findViewById(R.id.isDisplayFreeVideoImageView);
                  ImageView isDisplayStore = (ImageView) findViewById(R.id.isDisplayStoreImageView);
                  ImageView isDisplayDownloaded = (ImageView) findViewById(R.id.isDisplayDownloadedImageView);
                  ImageView isDisplayMonthly = (ImageView) findViewById(R.id.isDisplayMonthlyImageView);
                  isDisplayFreeVideo.setVisibility(View.GONE);
                  isDisplayStore.setVisibility(View.GONE);
                  isDisplayDownloaded.setVisibility(View.GONE);
                  isDisplayMonthly.setVisibility(View.GONE);
                  DisplaySettingUtil.setStartupScreenType(getApplicationContext(),DisplaySettingUtil.STARTUP_SCREEN_TYPE.PURCHASED_SCREEN);
              }
          });

      }

      /**
       * Sets up the downloaded row, keyed on DOWNLOADED_SCREEN.
       */
      private void initIsDisplayDownloaded(){

          final ImageView isDisplayDownloaded = (ImageView) findViewById(R.id.isDisplayDownloadedImageView);

          // 初期値の設定
          if (DisplaySettingUtil.getStartupScreenType(getApplicationContext())==DisplaySettingUtil.STARTUP_SCREEN_TYPE.DOWNLOADED_SCREEN) {
              isDisplayDownloaded.setVisibility(View.VISIBLE);
          } else {
              isDisplayDownloaded.setVisibility(View.GONE);
          }

          RelativeLayout isDisplayDownloadedRelativeLayout = (RelativeLayout) findViewById(R.id.isDisplayDownloadedRelativeLayout);
          // Shows this check, hides the other four and writes DOWNLOADED_SCREEN at once.
          isDisplayDownloadedRelativeLayout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  isDisplayDownloaded.setVisibility(View.VISIBLE);
                  ImageView isDisplayFreeVideo = (ImageView) findViewById(R.id.isDisplayFreeVideoImageView);
                  ImageView isDisplayStore = (ImageView) findViewById(R.id.isDisplayStoreImageView);
                  ImageView isDisplayPurchased = (ImageView) findViewById(R.id.isDisplayPurchasedImageView);
                  ImageView isDisplayMonthly = (ImageView) findViewById(R.id.isDisplayMonthlyImageView);
                  isDisplayFreeVideo.setVisibility(View.GONE);
                  isDisplayStore.setVisibility(View.GONE);
                  isDisplayPurchased.setVisibility(View.GONE);
                  isDisplayMonthly.setVisibility(View.GONE);
                  DisplaySettingUtil.setStartupScreenType(getApplicationContext(),DisplaySettingUtil.STARTUP_SCREEN_TYPE.DOWNLOADED_SCREEN);
              }
          });
      }

      /**
       * Sets up the monthly row, keyed on MONTHLY_SCREEN. This row is the last one that
       * saveSettings tests.
       */
      private void initIsDisplayMonthly(){

        final ImageView isDisplayMonthly = (ImageView) findViewById(R.id.isDisplayMonthlyImageView);

        // 初期値の設定
        if ((DisplaySettingUtil.getStartupScreenType(getApplicationContext())
                == DisplaySettingUtil.STARTUP_SCREEN_TYPE.MONTHLY_SCREEN)) {
            isDisplayMonthly.setVisibility(View.VISIBLE);
        } else {
            isDisplayMonthly.setVisibility(View.GONE);
        }

        RelativeLayout isDisplayMonthlyRelativeLayout = (RelativeLayout) findViewById(R.id.isDisplayMonthlyRelativeLayout);
        // Shows this check, hides the other four and writes MONTHLY_SCREEN. The visibility left
        // behind is what saveSettings reads back on pause.
        isDisplayMonthlyRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isDisplayMonthly.setVisibility(View.VISIBLE);
                ImageView isDisplayFreeVideo = (ImageView) findViewById(R.id.isDisplayFreeVideoImageView);
                ImageView isDisplayStore = (ImageView) findViewById(R.id.isDisplayStoreImageView);
                ImageView isDisplayPurchased = (ImageView) findViewById(R.id.isDisplayPurchasedImageView);
                ImageView isDisplayDownloaded = (ImageView) findViewById(R.id.isDisplayDownloadedImageView);
                isDisplayFreeVideo.setVisibility(View.GONE);
                isDisplayStore.setVisibility(View.GONE);
                isDisplayPurchased.setVisibility(View.GONE);
                isDisplayDownloaded.setVisibility(View.GONE);
                DisplaySettingUtil.setStartupScreenType(getApplicationContext(),DisplaySettingUtil.STARTUP_SCREEN_TYPE.MONTHLY_SCREEN);
            }
        });


      }

      @Override
      protected int getLayoutResId() {
          // Layout holding the title view and the five rows whose ids the init methods and
          // saveSettings look up.
          return R.layout.activity_display_setting;
      }

    }
