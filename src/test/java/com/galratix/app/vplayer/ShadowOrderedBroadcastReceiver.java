/*
 * Stand-in for Android's delivery of an ordered broadcast to a receiver (LoadedApk's
 * ReceiverDispatcher), as a Robolectric shadow of BroadcastReceiver that robolectric.properties
 * registers. A device hands each delivery its own pending result just before its onReceive.
 * Robolectric 4.18.1 (ShadowInstrumentation.postIntent) hands it over when the broadcast reaches the
 * receiver and posts onReceive to run later, and that onReceive finishes whatever result the
 * receiver then holds: a second ordered broadcast reaching the same receiver in between replaces the
 * first one's result, so both onReceive calls finish the second's ("Broadcast already finished")
 * and the first broadcast goes no further. Here the ordered results wait in the order they were
 * handed over, and each onReceive takes its own; unordered and sticky ones are set as they come.
 */
package com.galratix.app.vplayer;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;

@Implements(BroadcastReceiver.class)
public class ShadowOrderedBroadcastReceiver extends ShadowBroadcastReceiver {

    @RealObject
    private BroadcastReceiver realReceiver;

    private final ArrayDeque<BroadcastReceiver.PendingResult> ordered = new ArrayDeque<>();

    /** An unordered result was set for the onReceive that follows it at once. */
    private boolean unordered;

    @Implementation
    protected void setPendingResult(BroadcastReceiver.PendingResult result) {
        if (result != null && reflector(Result.class, result).getOrderedHint()) {
            ordered.add(result);
        } else {
            reflector(Receiver.class, realReceiver).setPendingResult(result);
            unordered = result != null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        if (!unordered && !ordered.isEmpty()) {
            reflector(Receiver.class, realReceiver).setPendingResult(ordered.poll());
        }
        unordered = false;
        super.onReceive(context, intent, abort);
    }

    @ForType(BroadcastReceiver.class)
    interface Receiver {
        @Direct
        void setPendingResult(BroadcastReceiver.PendingResult result);
    }

    @ForType(BroadcastReceiver.PendingResult.class)
    interface Result {
        @Accessor("mOrderedHint")
        boolean getOrderedHint();
    }
}
