/*
 * Gives every worker thread the InterruptibleThread type that ContentSyncWorkerRunnable requires.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ContentSyncThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new InterruptibleThread(runnable);
    }
}
