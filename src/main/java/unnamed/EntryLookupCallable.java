/*
 * Callable that resolves a ResourceSpec to an entry, using the local store when allowed. Otherwise
 * it marks the shared pending lookup as done and asks OpenEntryLookupHelper for a fresh lookup. It
 * locks on OpenEntryLookupHelper.pendingLookups, the same lock LookupRemovalListener takes, before
 * touching the pending lookup's state.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.util.Log;

import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.openurl.OpenEntryLookupHelper;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class EntryLookupCallable implements Callable {
    /**
     * When false, a stored entry is never returned and the helper lookup always runs.
     */
    private boolean allowCached;
    private ResourceSpec resourceSpec;
    private OpenEntryLookupHelper.PendingLookup pendingLookup;
    private OpenEntryLookupHelper helper;

    public EntryLookupCallable(OpenEntryLookupHelper openEntryLookupHelper, ResourceSpec resourceSpec, boolean allowCached, OpenEntryLookupHelper.PendingLookup pendingLookup) {
        this.helper = openEntryLookupHelper;
        this.resourceSpec = resourceSpec;
        this.allowCached = allowCached;
        this.pendingLookup = pendingLookup;
    }
private final EntryFields lookupEntry() throws AuthenticatorException, IOException {
    TeamDriveResult teamDriveResult = null;
    EntryFields entry = this.helper.entryStore.entries.getEntryNew(this.resourceSpec);
    // A stored entry is returned as-is if it is not local or is the root. A local non-root entry
    // is returned only if it is downloadable and the store holds an editor for the spec. Every
    // other case falls through.
    if (entry != null && this.allowCached) {
        if (entry.isLocal() && !"root".equals(entry.getResourceId())) {
            if (OpenEntryLookupHelper.isDownloadable(entry)) {
                DatabaseTeamDriveEditor editor = this.helper.entryStore.editors.findEditor(this.resourceSpec);
                if (editor != null) {
                    teamDriveResult = new TeamDriveResult(editor);
                }
                if (teamDriveResult != null) {
                    return entry;
                }
            }
        } else {
            return entry;
        }
    }
    synchronized (OpenEntryLookupHelper.pendingLookups) {
        OpenEntryLookupHelper.PendingLookup pendingLookup = this.pendingLookup;
        String valueOf = String.valueOf(pendingLookup.listeners);
        String message = new StringBuilder(15 + valueOf.length()).append("Returning list!").append(valueOf).toString();
        if (6 >= LogConfig.level) {
            Log.e("TEST", message);
        }
        // done is set and each listener's activity is flagged under the lock, before the lookup
        // starts.
        pendingLookup.done = true;
        for (OpenEntryLookupHelper.ActivityListener activityListener : pendingLookup.listeners) {
            activityListener.activity.pendingFlag = true;
        }
    }
    return this.helper.lookupEntry(this.resourceSpec);
}
    @Override
    public final Object call() throws Exception {
        return lookupEntry();
    }
}
