/*
 * Fans each garbage-collector call out to every collector in an injected set, and runs a full-sync
 * collection after a sync that deleted entries. The set is resolved lazily on first use, so its
 * members are not built when this singleton is created.
 */
package unnamed;

import android.content.SyncResult;

import com.google.android.apps.docs.sync.filemanager.GarbageCollector;

import dagger.Lazy;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Calls clean-up methods on a set of GarbageCollectors.
 */
@Singleton
public final class CompositeGarbageCollector implements GarbageCollector, EntriesSyncer.Listener {

    private final Lazy<Set<GarbageCollector>> gcSet;

    @Inject
    CompositeGarbageCollector(Lazy<Set<GarbageCollector>> gcSet) {
        this.gcSet = gcSet;
    }

    @Override
    public void onEntriesSynced(SyncResult syncResult) {
        // Collection runs only when the sync reported at least one delete; a sync with zero
        // deletes leaves the collectors idle.
        if (syncResult.stats.numDeletes > 0) {
            collectGarbage(Reason.FULL_SYNC);
        }
    }

    @Override
    public void collectGarbage(Reason reason) {
        for (GarbageCollector garbageCollector : gcSet.get()) {
            garbageCollector.collectGarbage(reason);
        }
    }

    @Override
    public void startCollecting() {
        for (GarbageCollector garbageCollector : gcSet.get()) {
            garbageCollector.startCollecting();
        }
    }

    @Override
    public void stopCollecting() {
        for (GarbageCollector garbageCollector : gcSet.get()) {
            garbageCollector.stopCollecting();
        }
    }
}
