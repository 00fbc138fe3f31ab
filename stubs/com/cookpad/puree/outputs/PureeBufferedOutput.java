/*
 * Stand-in for Puree's PureeBufferedOutput (com.cookpad.puree, not served here). Logs are kept in
 * memory; every flushIntervalMillis the oldest logsPerRequest of them go to emit(list, result) as
 * one batch, one batch at a time. success() drops the batch; fail() keeps it for the next flush,
 * until it has failed maxRetryCount times more, when it is dropped.
 */
package com.cookpad.puree.outputs;

import com.cookpad.puree.async.AsyncResult;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class PureeBufferedOutput extends PureeOutput {
    private final LinkedList<String> buffer = new LinkedList<>();
    private ScheduledExecutorService flusher;
    private boolean sending;
    private int failures;

    @Override
    public void initialize() {
        super.initialize();
        flusher = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "puree-" + type());
            thread.setDaemon(true);
            return thread;
        });
        long interval = conf.getFlushIntervalMillis();
        flusher.scheduleWithFixedDelay(this::flush, interval, interval, TimeUnit.MILLISECONDS);
    }

    @Override
    public void emit(String jsonLog) {
        synchronized (buffer) {
            buffer.add(jsonLog);
        }
    }

    private void flush() {
        final List<String> batch;
        synchronized (buffer) {
            if (sending || buffer.isEmpty()) {
                return;
            }
            batch = new ArrayList<>(buffer.subList(0, Math.min(conf.getLogsPerRequest(), buffer.size())));
            sending = true;
        }
        try {
            emit(batch, result(batch));
        } catch (RuntimeException e) {
            done(batch, false);
        }
    }

    private AsyncResult result(final List<String> batch) {
        return new AsyncResult() {
            @Override
            public void success() {
                done(batch, true);
            }

            @Override
            public void fail() {
                done(batch, false);
            }
        };
    }

    private void done(List<String> batch, boolean sent) {
        synchronized (buffer) {
            if (sent || ++failures > conf.getMaxRetryCount()) {
                buffer.subList(0, batch.size()).clear();
                failures = 0;
            }
            sending = false;
        }
    }

    public abstract void emit(List<String> jsonLogs, AsyncResult result);
}
