/*
 * Holds the activity-level behaviour that player activities forward their lifecycle and
 * options-menu callbacks to. Orientation state lives in an ActivityOrientationFree.Controller,
 * whose starting and reset orientation come from PlayerSettingUtil. The lock and unlock menu items
 * change the controller, store the resulting orientation back as the default setting and announce
 * it with a toast. onCreate requests the no-title window feature, which Android only accepts
 * before content is set, so host activities call it before their own super.onCreate.
 */
package com.galratix.app.player.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import com.galratix.app.player.R;
import com.galratix.app.player.mobile.model.ActivityOrientationFree;
import com.galratix.app.player.mobile.setting.activity.SettingsActivity;
import com.galratix.app.player.mobile.utility.PlayerSettingUtil;

public class VideoActivityOperation {

	private final Activity activity;
	private final ActivityOrientationFree.Controller mController;

	public VideoActivityOperation(Activity activity) {
		this.activity = activity;
		this.mController = new ActivityOrientationFree.Controller(activity, "Orientation.State");
	}

	/* ------------------------------------------------------------
	 * Event Handler : ActivityEvent
	 * ------------------------------------------------------------ */

	public void onCreate(Bundle savedInstanceState) {
		PlayerSettingUtil setting = new PlayerSettingUtil(activity);
		// Must run before the activity sets its content view, otherwise Android rejects the
		// feature request.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The saved state is passed together with the stored orientation setting, so the
		// controller receives both on creation.
		mController.onCreate(savedInstanceState, setting.getOrientation());
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		mController.restoreState(savedInstanceState);
	}

	public void onSaveInstanceState(Bundle outState) {
		mController.saveState(outState);
	}

	public void onResume() {
		// Re-reads the setting on every resume, so an orientation changed in SettingsActivity
		// applies on return.
		mController.reset(new PlayerSettingUtil(activity).getOrientation());
	}

	/* ------------------------------------------------------------
	 * Event Handler : OptionsMenu
	 * ------------------------------------------------------------ */

	public boolean onCreateOptionsMenu(Menu menu) {
		activity.getMenuInflater().inflate(R.menu.video_player, menu);
		return true;
	}

	/**
	 * Exactly one of the two items is shown: freeze while the controller is unlocked, sensor while
	 * it is locked; items missing from the menu are skipped.
	 */
	public boolean onPrepareOptionsMenu(Menu menu) {
		class MenuItemSwitcher {
			void apply(int id, boolean enabled) {
				MenuItem item = menu.findItem(id);
				if (item != null) {
					item.setEnabled(enabled).setVisible(enabled);
				}
			}
		}
		MenuItemSwitcher switcher = new MenuItemSwitcher();
		switcher.apply(
				R.id.orientation_freeze,
				!mController.isLocked()
		);
		switcher.apply(
				R.id.orientation_sensor,
				mController.isLocked()
		);
		return true;
	}

	/**
	 * Returns false for ids it does not handle so the host can fall back to its superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.quit) {
			activity.finish();
		} else if (itemId == R.id.settings) {
			activity.startActivity(
					new Intent(activity, SettingsActivity.class)
			);
		} else if (itemId == R.id.orientation_freeze) {
			onOperateOrientation(
					mController.lock()
			);
		} else if (itemId == R.id.orientation_sensor) {
			onOperateOrientation(
					mController.unlock()
			);
		} else {
			return false;
		}
		return true;
	}

	/**
	 * lock() or unlock() may return null, in which case nothing is saved or shown.
	 */
	private void onOperateOrientation(ActivityOrientationFree.Orientation orient) {
		if (orient == null) {
			// null の場合は何もしない。
		} else {
			// 設定のデフォルトを更新させる。
			new PlayerSettingUtil(activity)
			.setOrientation(orient);

			// ロック・アンロックさせたメッセージをトーストで出す。
			// ロック回数が10回未満であれば長期、それ以後は短期のメッセージを出す。

			boolean isLong = (
					new PlayerSettingUtil(activity)
					.incrementOrientationLockCount()
					< 10
			);

			// Sensor selects the sensor texts; every other orientation selects the freeze texts.
			int resId = (
					orient == ActivityOrientationFree.Orientation.Sensor
			)? (
					isLong
					? R.string.playerToast_orientationSensor
					: R.string.playerToast_orientationSensor_s
			) : (
					isLong
					? R.string.playerToast_orientationFreeze
					: R.string.playerToast_orientationFreeze_s
			);

			int duration = (
					isLong
					? Toast.LENGTH_LONG
					: Toast.LENGTH_SHORT
			);

			Toast.makeText(
					activity,
					resId,
					duration
			)
			.show();
		}
	}
}
