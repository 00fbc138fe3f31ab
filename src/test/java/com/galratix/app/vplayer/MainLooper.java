package com.galratix.app.vplayer;

import androidx.annotation.NonNull;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Runs the main looper, its clock going on 10 ms a round, while the app's work on other threads
 * (servers, database, players) goes on, until a value is there; fails after 30 s.
 */
public final class MainLooper {

    private static final long TIMEOUT_MS = 30_000;

    private MainLooper() {
    }

    /** The first non-null value. */
    @NonNull
    public static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            T v = value.get();
            if (v != null) {
                return v;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("nothing came within " + TIMEOUT_MS / 1000 + " s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void until(BooleanSupplier done) {
        await(() -> done.getAsBoolean() ? Boolean.TRUE : null);
    }
}
