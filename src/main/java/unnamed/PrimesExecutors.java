/*
 * Lazily creates one process-wide ScheduledExecutorService for metric work and returns it from
 * both the static getter and the Provider get method. The executor is a
 * ScheduledThreadPoolExecutor of poolSize non-daemon threads named Primes-1, Primes-2 and so on.
 * It is wrapped in a LoggingScheduledExecutor with a shared guard, and rejected tasks go to
 * RejectedTaskHandler.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PrimesExecutors implements Provider {
    /**
     * Read only when the executor is first built; later changes have no effect.
     */
    public static int poolSize = 2;
    public static final LoggingScheduledExecutor.Guard executorListener = new LoggingScheduledExecutor.Guard();
    public static final RejectedExecutionHandler rejectionHandler = new RejectedTaskHandler();

    public static final PrimesExecutors INSTANCE = new PrimesExecutors();

    private PrimesExecutors() {
    }

    public static ScheduledExecutorService getExecutor() {
        return ExecutorHolder.getExecutor();
    }

    static final class ExecutorHolder {

        /**
         * volatile plus the second null check inside the class lock means concurrent first callers
         * build a single executor and all see it fully constructed.
         */
        private static volatile ScheduledExecutorService executor = null;

        private ExecutorHolder() {
        }

        static ScheduledExecutorService getExecutor() {
            if (executor == null) {
                synchronized (ExecutorHolder.class) {
                    if (executor == null) {
                        executor = new LoggingScheduledExecutor(new ScheduledThreadPoolExecutor(poolSize, new ThreadNamer(), rejectionHandler), executorListener);
                    }
                }
            }
            return executor;
        }
    }

    static final class ThreadNamer implements ThreadFactory {
        private AtomicInteger counter = new AtomicInteger(1);

        ThreadNamer() {
        }

        @Override
        public final Thread newThread(Runnable r) {
            // The counter starts at 1, so the first thread is named Primes-1.
            int id = this.counter.getAndIncrement();
            StringBuilder sb = new StringBuilder(18);
            sb.append("Primes-");
            sb.append(id);
            Thread thread = new NamedThread(r, sb.toString());
            // Threads inherit daemon status from their creator; this resets it so pool threads are
            // always non-daemon.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            return thread;
        }
    }

    @Override
    public final Object get() {
        return ExecutorHolder.getExecutor();
    }
}
