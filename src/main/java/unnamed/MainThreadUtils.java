package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Holds the main looper's handler, an executor bound to it, and its thread.
 */
public final class MainThreadUtils {
    public static final Executor mainExecutor;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Thread mainThread;

    static {
        Handler handler = mainHandler;
        mainExecutor = new HandlerExecutor(handler);
        mainThread = Looper.getMainLooper().getThread();
    }

    /**
     * Runs the callback on the main thread once the future completes.
     */
    public static <T> void execute(ListenableFuture<T> listenableFuture, FutureCallback<T> futureCallback) {
        Futures.addCallback(listenableFuture, futureCallback, mainExecutor);
    }

    /**
     * Compares thread identity with the main looper's thread.
     */
    public static boolean isMainThread() {
        return Thread.currentThread().equals(mainThread);
    }

    /**
     * Throws when called off the main thread.
     */
    public static void checkMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }

    /**
     * Posts the runnable to the main looper's queue.
     */
    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Runs the runnable on the main thread through the main executor.
     */
    public static void execute(Runnable runnable) {
        mainExecutor.execute(runnable);
    }
}
