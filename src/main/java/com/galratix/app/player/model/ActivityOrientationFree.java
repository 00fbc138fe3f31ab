/*
 * Tracks the orientation an Activity has requested, and lets callers lock it to the current
 * landscape side, unlock it to follow the sensor, or set a chosen value. Every change goes through
 * Controller.update, which validates and stores the value and calls setRequestedOrientation only
 * when the Activity's current request differs. The stored value round-trips through a Bundle under
 * the caller's key. The landscape side is derived from the configuration together with the display
 * rotation.
 */
package com.galratix.app.player.model;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Surface;

import com.galratix.app.common.DmmCommonUtil;

/**
 * Activityの画面の向きを扱う。
 * <div>保存する用途にのみorientationの値を利用し、画面の向きを変える用途にはsetRequestedOrientation()を利用する。</div>
 */
public class ActivityOrientationFree {
	/**
	 * Each constant carries its ActivityInfo int; reverse() swaps the two landscape sides and
	 * validate() downgrades values the platform cannot honour.
	 */
	public enum Orientation implements DmmCommonUtil.IntConverter {
		Landscape(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
			public Orientation reverse() {
				return ReverseLandscape;
			}
		},
		Unspecified(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED),
		ReverseLandscape(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
			public Orientation reverse() {
				return Landscape;
			}

			public Orientation validate() {
				// Below GINGERBREAD the reverse side becomes sensor landscape, so it is never
				// requested there.
				return (Build.VERSION_CODES.GINGERBREAD <= Build.VERSION.SDK_INT) ? this : Landscape;
			}
		};

		private final int screenOrientation;

		private Orientation(int screenOrientation) {
			this.screenOrientation = screenOrientation;
		}

		/**
		 * 値に対応する形式へ変換する。
		 *
		 * @param value
		 *            {@link ActivityInfo#screenOrientation}
		 * @return {@link Orientation}
		 */
		public static Orientation from(int value) {
			return DmmCommonUtil.find(values(), value);
		}

		@Override
		public int parseInt() {
			return screenOrientation;
		}

		/**
		 * 対応する反転した向き。
		 *
		 * @return 自身の向きが横向きの場合、反対側の横向きを指す{@link Orientation}。<br>
		 *         規定では自分自身を返す。
		 */
		public Orientation reverse() {
			return this;
		}

		public Orientation validate() {
			return this;
		}
	}

	/** インスタンス化しない。 */
	private ActivityOrientationFree() {
	}

	/**
	 * 設定値を扱うクラス。
	 */
	public static class Controller {
		private final Activity activity;
		/**
		 * Bundle key used by both saveState and restoreState.
		 */
		private final String key;
		/** setRequestedOrientation()で要求している値 */
		private Orientation mOrientation = Orientation.Unspecified;

		public Controller(Activity activity, String key) {
			this.activity = activity;
			this.key = key;
		}

		/**
		 * 固定値を変更する。
		 *
		 * @param target
		 *            null可能
		 * @return 新しく設定ができた場合のみ、対象のorientation値
		 */
		public Orientation reset(Orientation target) {
			return update(target);
		}

		/**
		 * 向きを検証して保持し、現在行っているリクエストと異なる場合のみリクエストを変更する。
		 *
		 * @param orientation
		 *            null可能
		 * @return 新しく設定ができた場合のみ、対象のorientation値
		 */
		private Orientation update(Orientation orientation) {
			if (orientation == null) {
				return null;
			}
			// The value is stored before the request check, so isLocked and saveState reflect it
			// even when no new request is issued.
			this.mOrientation = orientation.validate();
			return setRequest();
		}

		/**
		 * {@link #mOrientation}と同じかどうか確認し、異なるときのみ{@link Activity#setRequestedOrientation(int)}でリクエストを発行する。
		 *
		 * @return 新しく設定ができた場合のみ、対象のorientation値
		 */
		private Orientation setRequest() {
			final Orientation orientation = this.mOrientation;
			// If the Activity already requests this value, nothing is sent and null is returned,
			// although the stored state is already updated.
			if (activity.getRequestedOrientation() == orientation.parseInt()) {
				return null;
			}
			activity.setRequestedOrientation(orientation.parseInt());

			return orientation;
		}

		public boolean isLocked() {
			// Both landscape values count as locked.
			return (mOrientation != Orientation.Unspecified);
		}

		/**
		 * センサーに従うように解除する。
		 *
		 * @return 新しく設定ができた場合のみ、対象のorientation値
		 */
		public Orientation unlock() {
			return update(Orientation.Unspecified);
		}

		/**
		 * 現在の向きに固定する。
		 *
		 * @return 新しく設定ができた場合のみ、対象のorientation値
		 */
		public Orientation lock() {
			// When the device is not in landscape the lookup yields null, and update leaves both
			// the state and the request unchanged.
			final Orientation orientation = getOrientationOrNull(activity);
			return update(orientation);
		}

		/**
		 * {@link #mOrientation}を保存する。
		 *
		 * @param saver
		 *            null可能
		 */
		public void saveState(Bundle saver) {
			if (saver != null) {
				saver.putInt(this.key, mOrientation.parseInt());
			}
		}

		/**
		 * 復旧する。
		 *
		 * @param state
		 *            null可能
		 */
		public void restoreState(Bundle state) {
			if (state != null) {
				// A missing key reads as 0, which matches none of the three constants' ints; a
				// null lookup result is ignored by update.
				update(Orientation.from(state.getInt(this.key)));
			}
		}

		/**
		 * Activityの{@link Activity#onCreate(Bundle)}で利用する。<br>
		 * {@link #restoreState(Bundle)} > {@link #reset(Orientation)} >
		 * {@link #setRequest()}の順番でsetRequestedOrientationを設定する。
		 *
		 * @param state
		 *            null可能
		 * @param nextOrientation
		 *            null可能
		 */
		public void onCreate(Bundle state, Orientation nextOrientation) {
			// Saved state wins over nextOrientation; with neither, the stored value (Unspecified
			// for a new controller) is requested if it differs.
			if (state != null) {
				restoreState(state);
			} else if (nextOrientation != null) {
				reset(nextOrientation);
			} else {
				setRequest();
			}
		}
	}

	private static Orientation getOrientationOrNull(Activity activity) {
		return getOrientationOrNull(activity.getResources().getConfiguration(),
		    activity.getWindowManager().getDefaultDisplay());
	}

	private static Orientation getOrientationOrNull(Configuration config, Display display) {
		class OrientationResolver {
			private final Configuration config;
			private final Display display;

			OrientationResolver(Configuration config, Display display) {
				this.config = config;
				this.display = display;
			}

			/**
			 * 端末の設定から向きを決める。
			 *
			 * @return 横向きの場合は{@link Orientation#Landscape}、それ以外はnullを返す。
			 */
			Orientation fromConfig() {
				// Only landscape yields a value, so lock() can never fix a portrait orientation.
				switch (this.config.orientation) {
				case Configuration.ORIENTATION_LANDSCAPE:
					return Orientation.Landscape;
				default:
					return null;
				}
			}

			/**
			 * ディスプレイの回転から向きが反転しているかを返す。
			 *
			 * @return 反転しているか、不明の場合はnull
			 */
			Boolean isReverse(Orientation orientation) {

				// ROTATION_90 falls to the default and counts as unknown.
				switch (display.getOrientation()) {
				case Surface.ROTATION_0:
					return false;

				case Surface.ROTATION_180:
					return true;

				case Surface.ROTATION_270:
					// At 270 degrees a Landscape input is reported as reversed, so apply turns it
					// into ReverseLandscape.
					return (orientation == Orientation.Landscape);

				default:
					return null;
				}
			}

			/**
			 * 最適な向き方を返す。
			 *
			 * @return 最適な{@link Orientation}
			 */
			Orientation apply() {
				final Orientation orientation = fromConfig();
				// Reversal needs GINGERBREAD or later, a landscape result and an isReverse result
				// of TRUE; a null from isReverse keeps the value. Example: landscape with
				// ROTATION_180 gives ReverseLandscape, and with ROTATION_0 gives Landscape.
				return ((Build.VERSION_CODES.GINGERBREAD <= Build.VERSION.SDK_INT) && (orientation != null) && Boolean.TRUE.equals(isReverse(orientation))) ? orientation.reverse() : orientation;
			}
		}
		return new OrientationResolver(config, display).apply();
	}
}
