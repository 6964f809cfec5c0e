/*
 * Runs one pass of the collector's pending garbage-collection work on whatever thread executes it.
 * Under the collector's monitor it claims the requested work (a full run, a batch of pending entry
 * deletions, an LRU run) and clears each request flag; the work itself runs outside the lock.
 * After expired items are removed, the deletion, full and LRU steps run in that order. A full
 * run's waiting future gets the result or the exception. Whenever any work was claimed, the
 * finally block gives the threshold notifier a runnable that reports completion.
 */
package unnamed;

import android.util.Log;

import com.google.android.libraries.docs.time.Clocks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class GcRunnable implements Runnable {
    private ShinyGarbageCollector collector;

    GcRunnable(ShinyGarbageCollector shinyGarbageCollector) {
        this.collector = shinyGarbageCollector;
    }

    @Override
    public final void run() {
        boolean fullRun;
        SettableFuture resultCallback2;
        Map map;
        boolean lruRun;
        ShinyGarbageCollector shinyGarbageCollector = this.collector;
        synchronized (shinyGarbageCollector) {
            // Cleared under the same lock that guards the request flags, so the flag and the
            // claimed work change together.
            shinyGarbageCollector.gcScheduled = false;
            if (shinyGarbageCollector.fullGcRequested) {
                fullRun = true;
                shinyGarbageCollector.fullGcRequested = false;
                // A full run discards queued entry deletions rather than running them as a
                // separate step.
                shinyGarbageCollector.pendingDeletions = new HashMap<>();
                if (shinyGarbageCollector.fullGcCallback != null) {
                    resultCallback2 = shinyGarbageCollector.fullGcCallback;
                    shinyGarbageCollector.fullGcCallback = null;
                    // When a caller waits on the full run, the LRU request is dropped, so the
                    // check below finds it cleared.
                    shinyGarbageCollector.lruGcRequested = false;
                    map = null;
                } else {
                    map = null;
                    resultCallback2 = null;
                }
            } else if (!shinyGarbageCollector.pendingDeletions.isEmpty()) {
                // The queued map is swapped for a fresh one, so deletions queued during this run
                // wait for the next pass.
                Map map2 = shinyGarbageCollector.pendingDeletions;
                shinyGarbageCollector.pendingDeletions = new HashMap<>();
                resultCallback2 = null;
                map = map2;
                fullRun = false;
            } else {
                resultCallback2 = null;
                map = null;
                fullRun = false;
            }
            if (shinyGarbageCollector.lruGcRequested) {
                shinyGarbageCollector.lruGcRequested = false;
                lruRun = true;
            } else {
                lruRun = false;
            }
        }
        // If nothing was claimed, nothing runs and the notifier is not called.
        if (fullRun || map != null || lruRun) {
            Boolean fullResult = null;
            Boolean deletionResult = null;
            Boolean lruResult = null;
            ElapsedTimer elapsedTimer = new ElapsedTimer(Clocks.UPTIME);
            try {
                try {
                    shinyGarbageCollector.removeExpired();
                    if (map != null) {
                        deletionResult = shinyGarbageCollector.runEntryDeletionGc(map);
                    }
                    if (fullRun) {
                        // With a waiting future the full run is called with true, and a failure
                        // reaches the future before it is rethrown.
                        if (resultCallback2 != null) {
                            try {
                                fullResult = shinyGarbageCollector.runGc(true);
                            } catch (RuntimeException e) {
                                resultCallback2.setException(e);
                                throw e;
                            }
                            resultCallback2.set(fullResult);
                        } else {
                            fullResult = shinyGarbageCollector.runGc(false);
                        }
                    }
                    if (lruRun) {
                        // Frees usage above half the cache quota, e.g. 314572800 bytes reported
                        // with a 400 MB quota gives 314572800 - 1048576*200 = 104857600 bytes to
                        // free.
                        long bytesToFree = shinyGarbageCollector.thresholdNotifier.getBytesSent()
                                - 1048576L * shinyGarbageCollector.networkMonitor.getCacheQuota().megabytes / 2L;
                        if (bytesToFree > 0L) {
                            lruResult = shinyGarbageCollector.runLruGc(bytesToFree);
                        }
                    }
                } catch (RuntimeException e) {
                    // The future may already hold the exception from the full-run branch, so it is
                    // completed only if still pending.
                    if (resultCallback2 != null && !resultCallback2.isDone()) {
                        resultCallback2.setException(e);
                    }
                    Object[] plannedGc = new Object[3];
                    plannedGc[0] = fullRun ? "FULL" : "";
                    plannedGc[1] = map != null ? "DELETION" : "";
                    plannedGc[2] = lruRun ? "LRU" : "";
                    // Logs a warning when LogConfig.level is 5 or lower, then rethrows so the
                    // runner sees the failure.
                    if (5 >= LogConfig.level) {
                        Log.w("ShinyGarbageCollector", String.format(Locale.US,
                                "GC did not complete due to unexpected exception, plannedGc = [%s %s %s]", plannedGc),
                                e);
                    }
                    throw e;
                }
            } finally {
                // GC statistics; currently unused.
                Object[] stats = new Object[4];
                stats[0] = elapsedTimer.ticker.read() - elapsedTimer.startNanos;
                stats[1] = fullResult;
                stats[2] = deletionResult;
                stats[3] = lruResult;
                // Runs on success or failure; the second argument is true exactly when no LRU run
                // was claimed.
                shinyGarbageCollector.thresholdNotifier.setCallback(new NotifyGcFinishedRunnable(shinyGarbageCollector), !lruRun);
            }
        }
    }
}
