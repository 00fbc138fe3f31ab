/*
 * Base presenter that tracks in-flight requests by tag so subclasses can cancel them together. Two
 * insertion-ordered maps hold ApiConnection and ConnectionDriver objects separately. add registers
 * an object under a tag, removeTask and removeDriverTask drop one, and the cancel methods call
 * cancelAll(tag) on every registered object. Each map is locked on itself, so operations on the
 * same map never interleave. pause and resume do nothing here.
 */
package com.galratix.app.vplayer.presenter;

import android.app.Activity;
import android.content.Context;

import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.vplayer.connection.ConnectionDriver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConnectionPresenter implements Presenter {

    /**
     * A second add with the same tag replaces the earlier connection, so only the later one is
     * cancelled by tag.
     */
    private final Map<String, ApiConnection> mTasks = new LinkedHashMap<>();
    private final Map<String, ConnectionDriver> mDriverTasks = new LinkedHashMap<>();

    protected Context mContext;

    public ConnectionPresenter(Context context) {
        // Any Activity throws IllegalArgumentException; every other Context type, not only the
        // application context, is accepted.
        if (context instanceof Activity) {
            throw new IllegalArgumentException("Context should be application context.");
        }
        mContext = context;
    }

    @Override
    public void pause() {
        // 現時点では特に何もしない
    }

    @Override
    public void resume() {
        // 現時点では特に何もしない
    }

    protected void cancelAllTasks() {
        synchronized (mTasks) {
            if (mTasks.isEmpty()) {
                return;
            }

            Iterator<String> iterator = mTasks.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Each connection is given its own tag so it cancels just that request; cancelling
                // does not remove the entry, so it stays until removeTask is called.
                mTasks.get(key).cancelAll(key);
            }
        }
    }

    protected void cancelAllDriverTasks() {
        synchronized (mDriverTasks) {
            if (mDriverTasks.isEmpty()) {
                return;
            }

            Iterator<String> iterator = mDriverTasks.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                mDriverTasks.get(key).cancelAll(key);
            }
        }
    }

    protected void add(String tag, ApiConnection connection) {
        synchronized (mTasks) {
            mTasks.put(tag, connection);
        }
    }

    protected void add(String tag, ConnectionDriver connection) {
        synchronized (mDriverTasks) {
            mDriverTasks.put(tag, connection);
        }
    }

    protected void removeTask(String key) {
        synchronized (mTasks) {
            mTasks.remove(key);
        }
    }

    protected void removeDriverTask(String key) {
        synchronized (mDriverTasks) {
            mDriverTasks.remove(key);
        }
    }
}
