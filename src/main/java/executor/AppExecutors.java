/*
 * Lazily creates one shared holder with two executors: a cached thread pool for background work
 * and an executor that posts to the main looper. getInstance uses double-checked locking on a
 * volatile field, so concurrent first calls still create only one instance.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared executors: one pool for background work (disk, network, parsing) and the main thread.
 */
public final class AppExecutors {

    /**
     * Volatile is what lets the unlocked first check see a fully constructed object published by
     * another thread.
     */
    private static volatile AppExecutors instance;

    private final ExecutorService background = Executors.newCachedThreadPool();
    private final Executor mainThread = new MainThreadExecutor();

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }

    public ExecutorService backgroundExecutor() {
        return background;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Commands always run later on the main thread in post order, even when execute is
            // itself called on the main thread.
            handler.post(command);
        }
    }
}
