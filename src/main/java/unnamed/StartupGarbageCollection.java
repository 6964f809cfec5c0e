/*
 * Queues one STARTUP collection on the low-priority executor when initialize runs, so
 * initialization returns without waiting for the collection. The queued task reaches the collector
 * through the public gc field.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.sync.filemanager.GarbageCollector;

import javax.inject.Inject;

/**
 * Runs garbage collection once at startup on a background executor.
 */
public final class StartupGarbageCollection implements Initializer {

    public final GarbageCollector gc;

    @Inject
    StartupGarbageCollection(GarbageCollector garbageCollector) {
        this.gc = garbageCollector;
    }

    @Override
    public void initialize(Context context) {
        TaskScheduler.INSTANCE.lowPriorityExecutor.submit(new StartupGarbageCollectionTask(this));
    }
}
