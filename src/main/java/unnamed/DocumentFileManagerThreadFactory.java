/*
 * Each thread runs at priority 1, the lowest Java allows, and is named DocumentFileManager.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * A {@link ThreadFactory} with a low-priority.
 */
public final class DocumentFileManagerThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r);
        thread.setPriority(1);
        thread.setName("DocumentFileManager");
        return thread;
    }
}
