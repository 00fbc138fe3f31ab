package com.galratix.app.vplayer.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * A main-thread Handler that holds its messages while paused (between pause() and resume(), e.g.
 * while a fragment is stopped) and handles them in order once resumed. A message that arrives
 * while paused is kept only when storeMessage says so.
 */
public abstract class PauseHandler extends Handler {

    private final List<Message> mBuffer = new ArrayList<>();
    private boolean mPaused;

    public PauseHandler() {
        super(Looper.getMainLooper());
    }

    public final void resume() {
        mPaused = false;
        while (!mBuffer.isEmpty()) {
            sendMessage(mBuffer.remove(0));
        }
    }

    public final void pause() {
        mPaused = true;
    }

    /**
     * Whether a message that arrives while paused is kept for resume().
     */
    protected abstract boolean storeMessage(Message message);

    protected abstract void processMessage(Message message);

    @Override
    public final void handleMessage(Message msg) {
        if (mPaused) {
            if (storeMessage(msg)) {
                Message copy = Message.obtain();
                copy.copyFrom(msg);
                mBuffer.add(copy);
            }
        } else {
            processMessage(msg);
        }
    }
}
