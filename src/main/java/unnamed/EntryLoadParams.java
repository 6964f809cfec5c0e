/*
 * Holds the injected tracker, account name and context. It also carries a timestamp and enabled
 * flag that start at 0 and false and are set later by callers.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

public final class EntryLoadParams {
    public final UiEventTracker tracker;
    public final String accountName;
    public final Context context;
    public long timestamp;
    public boolean enabled;

    @Inject
    public EntryLoadParams(UiEventTracker tracker, String accountName, Context context) {
        this.tracker = tracker;
        this.accountName = accountName;
        this.context = context;
    }
}
