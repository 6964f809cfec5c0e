/*
 * Delayed task for RateLimitedExecutorImpl: it sleeps, then runs the executor's runNowRunnable. An
 * interrupt during the sleep skips the run without any error.
 */
package unnamed;

import com.google.android.libraries.docs.concurrent.RateLimitedExecutorImpl;

public final class RateLimitedRunnable implements Runnable {
    private RateLimitedExecutorImpl executor;
    private long startTime;

    public RateLimitedRunnable(RateLimitedExecutorImpl rateLimitedExecutorImpl, long startTime) {
        this.executor = rateLimitedExecutorImpl;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        try {
            // With minIntervalMillis 1000 and startTime 300 it sleeps 700 ms. A negative
            // difference makes Thread.sleep throw IllegalArgumentException.
            Thread.sleep(executor.minIntervalMillis - startTime);
            executor.runNowRunnable.run();
        } catch (InterruptedException e) {
        }
    }
}
