/*
 * Runs a Callable off the UI thread and passes its value or exception to a consumer on the
 * activity's UI thread. The activity is held only weakly, so a pending task does not keep it
 * alive, and the outcome is dropped if the activity has been collected.
 */
package jp.co.ixnerex.drm.android.browser;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TryAcceptorOnUi<A extends Activity, V> {

    @FunctionalInterface
    public interface TriConsumer<A extends Activity, V> {
        void accept(A a, V v, Exception e);
    }
    
    public final WeakReference<A> weakActivity;
    public final TriConsumer<A, V> consumer;

    public TryAcceptorOnUi(A activity, TriConsumer<A, V> consumer) {
        this.weakActivity = new WeakReference<>(activity);
        this.consumer = consumer;
    }

    public void consume(V v, Exception e) {
        A activity = this.weakActivity.get();
        if (activity != null) {
            activity.runOnUiThread(() -> consumer.accept(activity, v, e));
        }
    }

    public void consume(Callable<V> callable) {
        try {
            // Success delivers the value with a null exception; any exception delivers null with
            // the exception.
            consume(callable.call(), null);
        } catch (Exception e) {
            consume(null, e);
        }
    }

    public Runnable toRunner(Callable<V> callable) {
        return () -> consume(callable);
    }

    public void runOn(Executor executor, Callable<V> callable) {
        executor.execute(toRunner(callable));
    }

    public void runOnWorker(Callable<V> callable) {
        // Each call creates its own single-thread executor; shutdown still runs the submitted task
        // but takes no new ones, so its thread ends after that task.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        runOn(executor, callable);
        executor.shutdown();
    }
}
