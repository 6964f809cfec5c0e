/*
 * Row mapper used by SyncRequestStore.getEntrySpecs to choose which incomplete sync requests to
 * return. A request passes when it is not backed off and its attempt count is below the limit.
 * Otherwise it passes only if isSyncable() is false and it is old enough for its delay, and then
 * it is also added to the shared list so the store resets it. Every other row returns null, which
 * forEachRow drops, and is logged with the current network state.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.device.Connectivity;

import java.util.Date;
import java.util.List;

final class SyncRequestCollector implements SyncRequestStore.CursorMapper {
    private SyncRequestStore store;
    /**
     * The limit from BatchNumberCalculator.getBatchLimit, compared against attemptCount.
     */
    private int batchNumber;
    /**
     * Owned by getEntrySpecs, which resets each request added here after the cursor is done.
     */
    private List collected;

    SyncRequestCollector(SyncRequestStore store, int batchNumber, List collected) {
        this.store = store;
        this.batchNumber = batchNumber;
        this.collected = collected;
    }

    @Override
    public final Object mapRow(LegacyEntry entry, Cursor cursor) {
        boolean skipEntry = false;
        SyncRequestStore store = this.store;
        int batchNumber = this.batchNumber;
        List collected = this.collected;
        DatabaseInstance database = store.database;

        ContentSyncRequest syncRequest = ContentSyncRequest.fromCursor(database, cursor);
        // Requests below the limit pass straight through; the others are collected for a reset
        // once their delay has elapsed, or skipped.
        if (!syncRequest.backedOff && syncRequest.attemptCount < batchNumber) {
            skipEntry = false;
        } else {
            // isSyncable() answers whether the entry's download is restricted (AbstractEntry).
            if (entry.isSyncable()) {
                skipEntry = true;
            } else {
                Date requestTime = syncRequest.requestTime;
                AccountId accountId = entry.getEntryAccountId();
                boolean withinCooldown = false;
                // Backed-off requests use the backoff delay and others the retry delay. A null
                // requestTime counts as old enough, and a negative delay as never old enough.
                if (syncRequest.backedOff) {
                    if (requestTime == null) {
                        withinCooldown = true;
                    } else {
                        int batchNum = BatchNumberCalculator.getBackoffDelayHours(store.accountDataStore, accountId);
                        if (batchNum < 0) {
                            withinCooldown = false;

                        } else {
                            // Example: with a 6 hour delay, a request made 8 hours ago is before
                            // now minus 6 hours, so it is collected and returned; one made 2 hours
                            // ago is skipped.
                            Date filterDate = SyncRequestStore.dateHoursAgo(batchNum);
                            boolean dateValid = requestTime.before(filterDate);
                            withinCooldown = dateValid;
                        }
                    }
                    if (withinCooldown) {
                        // skipEntry stays false here, so the spec is returned as well.
                        collected.add(syncRequest);
                    } else {
                        skipEntry = true;
                    }
                } else {
                    if (requestTime == null) {
                        withinCooldown = true;
                    } else {
                        int batchNum = BatchNumberCalculator.getRetryDelayHours(store.accountDataStore, accountId);
                        if (batchNum < 0) {
                            withinCooldown = false;

                        } else {
                            Date filterDate = SyncRequestStore.dateHoursAgo(batchNum);
                            boolean dateValid = requestTime.before(filterDate);
                            withinCooldown = dateValid;
                        }
                    }
                    if (withinCooldown) {
                        collected.add(syncRequest);
                        skipEntry = false;
                    } else {
                        skipEntry = true;
                    }
                }
            }
        }


        EntrySpec spec = null;
        if (!skipEntry) {
            spec = entry.getEntrySpec();
        } else {
            // Skipped rows are logged with the connection type, its network state and whether
            // metered networks are restricted.
            Connectivity connectivity = store.connectivity;
            Connectivity.ConnectionType connectionType = connectivity.getConnectionType();
            NetworkMonitor syncNotifier = store.syncNotifier;
            MeteredNetworkChecker preferences = store.preferences;
            SyncEventLogger.logSyncWithFlags(store.tracker, syncRequest, connectionType, syncNotifier.getNetworkState(connectionType), Boolean.valueOf(preferences.isRestrictedOnMetered()));
        }

        return spec;
    }
}
