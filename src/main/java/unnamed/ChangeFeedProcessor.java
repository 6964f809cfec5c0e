/*
 * Routes sync feed entries to one of two listeners and remembers the highest change number seen,
 * then writes that number back to storage when a feed page finishes. onEntry sends ChangeFeedEntry
 * objects to the change listener and every other entry to the entry listener, raising lastChangeId
 * each time. The other callbacks, including onFeedUriDone, reach both listeners through the
 * forwarding base class. onFeedUriDone then stores the maximum in its own database transaction,
 * either on the account's entry record or, when a team drive spec was given, on that team drive's
 * editor record.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.text.ParseException;
import java.util.Date;

import unnamed.FeedProcessor.FeedProcessorListener;

public final class ChangeFeedProcessor extends ForwardingFeedProcessor {
    private EntryDatabase transactions;
    private AccountRef account;
    private TeamDriveSyncManager teamDriveHelper;
    /**
     * Zero means no entry has been seen yet, and onFeedUriDone then writes nothing. It only grows,
     * because onEntry keeps the maximum, and it is not cleared between pages.
     */
    private long lastChangeId;
    private ResourceSpec teamDriveSpec;
    private FeedProcessorListener changeProcessor;
    private FeedProcessorListener entryProcessor;

    public ChangeFeedProcessor(EntryDatabase transactions, TeamDriveSyncManager teamDriveHelper, AccountRef account, FeedProcessorListener entryProcessor, FeedProcessorListener changeProcessor, ResourceSpec teamDriveSpec) {
        // Both listeners go to the base class in this order, so forwarded callbacks reach the
        // entry listener before the change listener.
        super(new FeedProcessorListener[]{entryProcessor, changeProcessor});
        this.lastChangeId = 0L;
        if (account == null) {
            throw new NullPointerException();
        } else {
            this.account = account;
            this.transactions = transactions;
            this.teamDriveHelper = teamDriveHelper;
            this.entryProcessor = entryProcessor;
            this.changeProcessor = changeProcessor;
            this.teamDriveSpec = teamDriveSpec;
        }
    }

    @Override
    public final void onFeedUriDone(ImmutableSyncUriString uri, boolean hasMore) {
        super.onFeedUriDone(uri, hasMore);
        if (this.lastChangeId != 0L) {
            DatabaseEntryRecord entry;
            if (this.teamDriveSpec == null) {
                this.transactions.beginTransaction();

                try {
                    entry = this.transactions.getEntryByResourceKey(this.account.accountId);
                    // The stored changestamp is only ever raised. With 120 stored and 95 seen
                    // nothing is saved, though the transaction is still marked successful.
                    if (this.lastChangeId > entry.largestChangestamp) {
                        entry.largestChangestamp = this.lastChangeId;
                        entry.save();
                    }

                    this.transactions.setTransactionSuccessful();
                } finally {
                    this.transactions.endTransaction();
                }
            } else {
                this.teamDriveHelper.database.beginTransaction();

                try {
                    DatabaseTeamDriveEditor teamDrive = this.teamDriveHelper.findEditor(this.teamDriveSpec);
                    // With no matching team drive, or below when the stored id is already at least
                    // lastChangeId, the method returns before success is marked. finally then ends
                    // the transaction without it.
                    if (teamDrive == null) {
                        if (6 >= LogConfig.level) {
                            Log.e("ChangeFeedProcessor", "Team Drive not found");
                        }

                        return;
                    }

                    if (teamDrive.largestChangeId != null && this.lastChangeId <= teamDrive.largestChangeId) {
                        return;
                    }

                    long now = (new Date()).getTime();
                    teamDrive.largestChangeId = this.lastChangeId;
                    teamDrive.lastUpdateTime = now;
                    teamDrive.lastSyncTime = now;
                    teamDrive.save();
                    DatabaseInstance database = this.teamDriveHelper.database;
                    // Success is marked on the underlying database and the thread's
                    // transactionOpen flag is cleared directly, before finally calls
                    // endTransaction.
                    database.getDatabase().setTransactionSuccessful();
                    database.threadState.get().transactionOpen = false;
                    return;
                } finally {
                    this.teamDriveHelper.database.endTransaction();
                }
            }

        }
    }

    @Override
    public final void onEntry(FeedEntry entry) throws ParseException {
        long entryId;
        // An entry that is neither a ChangeFeedEntry nor a FeedEntryItem makes the cast below
        // throw ClassCastException.
        if (entry instanceof ChangeFeedEntry) {
            this.changeProcessor.onEntry(entry);
            // For change entries the changeTime field serves as the id compared against the
            // others.
            entryId = ((ChangeFeedEntry) entry).changeTime;
        } else {
            FeedEntryItem feedEntry = (FeedEntryItem) entry;
            this.entryProcessor.onEntry(feedEntry);
            entryId = feedEntry.getChangeId();
        }

        // Example: ids 5, 9 and 7 arriving in that order leave lastChangeId at 9.
        this.lastChangeId = Math.max(this.lastChangeId, entryId);
    }

    @Override
    public final String toString() {
        String accountId = String.valueOf(this.account.accountId);
        // The capacity 21 covers "ChangeFeedProcessor[" (20 chars) plus the closing bracket.
        return new StringBuilder(21 + String.valueOf(accountId).length()).append("ChangeFeedProcessor[").append(accountId).append("]").toString();
    }
}
