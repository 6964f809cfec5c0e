/*
 * Wraps the platform default thread factory. Every thread it makes runs its task through
 * PriorityRunnable and is named from a fixed prefix plus a running count.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    private ThreadFactory delegate;
    private String namePrefix;
    private AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(String str) {
        this.delegate = Executors.defaultThreadFactory();
        if (str == null) {
            throw new NullPointerException(String.valueOf("Name must not be null"));
        }
        this.namePrefix = str;
    }

    /** The priority is not kept: every thread runs at priority 0 (see {@link PriorityRunnable}). */
    public NamedThreadFactory(String str, int priority) {
        this(str);
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread newThread = this.delegate.newThread(new PriorityRunnable(r, 0));
        String str = this.namePrefix;
        // The counter starts at 0, so a factory named "io" gives "io[0]", then "io[1]", and so on.
        // The atomic counter keeps numbers unique when threads are made concurrently.
        int incrementAndGet = this.threadCount.getAndIncrement();
        newThread.setName(new StringBuilder(13 + String.valueOf(str).length()).append(str).append("[").append(incrementAndGet).append("]").toString());
        return newThread;
    }
}
