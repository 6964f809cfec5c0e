/*
 * Runs once a PendingLoad's combined load completes. It removes the entry, marks the load done and
 * snapshots its waiters under the load's lock, and then finishes them outside the lock. On success
 * it asks the fetcher for one copy of the value per waiter and gives each waiter one copy. On
 * failure every waiter receives the same throwable.
 */
package unnamed;

import java.util.Set;

/** Callback that completes the pending futures of a load with copies of the loaded value. */
final class LoadResultListener<K, C, V>
    implements FutureCallback<V> {
    private AbstractStoringFetcher.PendingLoad entry;

    LoadResultListener(AbstractStoringFetcher.PendingLoad entry) {
        this.entry = entry;
    }

    @Override
    public final void onSuccess(Object result) {
        AbstractStoringFetcher.PendingLoad pendingLoad = entry;
        // The entry is removed first, so new requests for this cache key start a fresh load rather
        // than joining one that is finishing.
        pendingLoad.owner.removeEntry(pendingLoad.cacheKey);
        AbstractFuture invalidateFuture;
        Set<AbstractStoringFetcher.PendingLoad.PendingFuture> futuresToFulfill;
        synchronized (pendingLoad) {
            pendingLoad.done = true;
            // The snapshot is taken while done is set under the lock, so no pending future added
            // later can be missed; loadKey throws once done is true.
            futuresToFulfill = ImmutableSet.copyOf(pendingLoad
                .futures);
            invalidateFuture = pendingLoad.invalidateFuture;
        }

        if (invalidateFuture != null) {
            // Invalidation waiters need no value, so they complete before the copies are made,
            // even if loadMultiple fails.
            invalidateFuture.set(null);
        }
        ImmutableList valueDups = null;
        try {
            // One copy is requested per waiter, so with three waiters numCopies is 3.
            valueDups = pendingLoad.owner.loadMultiple(pendingLoad
                .cacheKey, result, futuresToFulfill.size());
            int size = valueDups.size();
            int expectedSize = futuresToFulfill.size();
            // Three waiters but a list of two copies throws here; the catch below then fails all
            // three waiters with that exception.
            if (size != expectedSize) {
                throw new RuntimeException(
                    String.format("Exepected %d values, got %d", new Object[] {futuresToFulfill.size(), valueDups
                        .size()}));
            }

            int index = 0;
            // Copies are matched to waiters by iteration order; any order works because each copy
            // is independent.
            for (AbstractStoringFetcher.PendingLoad.PendingFuture future : futuresToFulfill) {
                Object valueDup = valueDups.get(index);
                // set returns false when the waiter was already cancelled, and that copy goes
                // through guardListener so releaseValue frees it.
                if (!future.set(valueDup)) {
                    pendingLoad.owner.guardListener.discard(valueDup);
                }
                ++index;
            }
        } catch (Exception exception) {
            // Any exception from loadMultiple or the size check fails every waiter; a waiter
            // already set or cancelled ignores the call.
            for (AbstractStoringFetcher.PendingLoad.PendingFuture future : futuresToFulfill) {
                future.setException(exception);
            }
        }
    }

    @Override // FutureCallback
    public final void onFailure(Throwable throwable) {
        AbstractStoringFetcher.PendingLoad pendingLoad = entry;
        if (throwable == null) {
            throw new NullPointerException();
        }

        pendingLoad.owner.removeEntry(pendingLoad.cacheKey);
        Set<AbstractStoringFetcher.PendingLoad.PendingFuture> futuresToFulfill;
        synchronized (pendingLoad) {
            futuresToFulfill = ImmutableSet.copyOf(pendingLoad
                .futures);
            // Clearing futures means a later cancel of one of these futures finds nothing to
            // remove.
            pendingLoad.futures.clear();
            pendingLoad.done = true;
        }

        for (AbstractStoringFetcher.PendingLoad.PendingFuture future : futuresToFulfill) {
            future.setException(throwable);
        }
    }
}
