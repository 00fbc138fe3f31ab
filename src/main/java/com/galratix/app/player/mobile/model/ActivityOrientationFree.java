/*
 * Locks and unlocks an activity's screen orientation. A local resolver reads the current
 * orientation from the configuration and the display rotation. Controller keeps the chosen
 * Orientation, applies it through setRequestedOrientation only when the request differs, and saves
 * and restores it in a Bundle under a caller-given key. Orientation values are the platform
 * screen-orientation constants for landscape, portrait, sensor and the two reverse forms.
 */
package com.galratix.app.player.mobile.model;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Surface;

import com.galratix.app.common.DmmCommonUtil;

/**
 * ActivityOrientationHandler free.<br>
 */
public class ActivityOrientationFree {
    private ActivityOrientationFree() {
        // ignore
    }
    
    private static Orientation getOrientationOrNull(Activity activity) {
        return getOrientationOrNull(
                activity.getResources().getConfiguration(),
                activity.getWindowManager().getDefaultDisplay());
    }

    /**
     * The configuration gives portrait or landscape, and the rotation decides whether that is
     * reversed. Example: landscape with ROTATION_270 gives ReverseLandscape, and portrait with
     * ROTATION_90 gives ReversePortait. An undefined configuration yields null.
     */
    private static Orientation getOrientationOrNull(final Configuration config, final Display display) {
        class OrientationResolver {
            Orientation fromConfig() {
                switch (config.orientation) {
                case Configuration.ORIENTATION_LANDSCAPE: return Orientation.Landscape;
                case Configuration.ORIENTATION_PORTRAIT: return Orientation.Portrait;
                default: return null;
                }
            }

            Boolean isReverse(Orientation portraitOrLandscape) {
                final int rotation = display.getOrientation();
                switch (rotation) {
                case Surface.ROTATION_0: return false;
                case Surface.ROTATION_90: return portraitOrLandscape == Orientation.Portrait;
                case Surface.ROTATION_180: return true;
                case Surface.ROTATION_270: return portraitOrLandscape == Orientation.Landscape;
                default: return null;
                }
            }

            Orientation apply() {
                final Orientation rtn = fromConfig();
                // Reversal is applied only from Gingerbread, where the reverse constants exist; on
                // older versions the plain orientation is returned.
                if (   Build.VERSION_CODES.GINGERBREAD <= Build.VERSION.SDK_INT
                    && rtn != null
                    && true == isReverse(rtn)) {
                    return rtn.reverse();
                }
                return rtn;
            }
        }
        return new OrientationResolver().apply();
    }
    
    public static class Controller
    {
        ////////////////////////////////////////////////////////////
        // field

        private final Activity activity;
        private final String key;
        /**
         * Sensor means unlocked, so a new controller starts unlocked.
         */
        private Orientation mOrientation = Orientation.Sensor;

        ////////////////////////////////////////////////////////////
        // public

        public Controller(Activity activity, String key) {
            this.activity = activity;
            this.key = key;
        }

        public Orientation reset(Orientation orientation) {
            return update(orientation);
        }

        /**
         * A null orientation is ignored and nothing changes. Otherwise the new requested
         * orientation is returned, or null when the request was already in place.
         */
        private Orientation update(Orientation orientation) {
            if (orientation == null) {
                return null;
            }
            // validate maps reverse orientations to plain ones on versions before Gingerbread.
            mOrientation = orientation.validate();
            return setRequest();
        }
        private Orientation setRequest() {
            final Orientation orientation = mOrientation;
            // Skips the call and returns null when the activity already requests this value.
            if (activity.getRequestedOrientation() == orientation.parseInt()) {
                return null;
            }
            activity.setRequestedOrientation(orientation.parseInt());
            return orientation;
        }

        public boolean isLocked() {
            // Any stored orientation other than Sensor counts as locked.
            return mOrientation != Orientation.Sensor;
        }

        public Orientation unlock() {
            return update(Orientation.Sensor);
        }

        public Orientation lock() {
            // Locks to the orientation the screen has right now. If that cannot be resolved,
            // update gets null and nothing changes.
            return update(getOrientationOrNull(activity));
        }

        public void saveState(Bundle bundle) {
            if (bundle == null) {
                return;
            }
            // Stores the platform int value so restoreState can look the constant up again.
            bundle.putInt(key, mOrientation.parseInt());
        }

        public void restoreState(Bundle bundle) {
            if (bundle == null) {
                return;
            }
            // With the key absent, getInt yields 0, the Landscape value.
            update(Orientation.from(bundle.getInt(key)));
        }

        /**
         * Priority: saved state first, then the given orientation, then the stored orientation
         * (Sensor unless changed).
         */
        public void onCreate(Bundle bundle, Orientation orientation) {
            if (bundle != null) {
                restoreState(bundle);
            }
            else if (orientation != null) {
                reset(orientation);
            }
            else {
                setRequest();
            }
        }
    }
    
    public enum Orientation implements DmmCommonUtil.IntConverter {
        Landscape(0),
        Portrait(1),
        Sensor(4),
        ReverseLandscape(8),
        ReversePortait(9),;

        public static Orientation from(int value)
        {
            return DmmCommonUtil.find(values(), value);
        }

        private final int value;

        Orientation(int value) {
            this.value = value;
        }

        @Override
        public int parseInt() {
            return value;
        }

        /**
         * Swaps each orientation with its reverse; Sensor maps to itself.
         */
        public Orientation reverse() {
            switch (this) {
            case Landscape: return ReverseLandscape;
            case ReverseLandscape: return Landscape;
            case Portrait: return ReversePortait;
            case ReversePortait: return Portrait;
            default: return this;
            }
        }
        /**
         * On versions before Gingerbread, reverse orientations fall back to their plain form; from
         * Gingerbread on, every value is kept.
         */
        public Orientation validate() {
            if (Build.VERSION_CODES.GINGERBREAD <= Build.VERSION.SDK_INT) {
                return this;
            }
            switch (this) {
            case ReversePortait: return Portrait;
            case ReverseLandscape: return Landscape;
            default: return this;
            }
        }
    }
}
