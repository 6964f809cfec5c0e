/*
 * Bundles an Activity, a SyncAccountTracker and an optional AccountId into one object whose fields
 * are final references set once by the constructor.
 */
package unnamed;

import android.app.Activity;

public final class EditCommentDependencies {
    public final Activity activity;
    public final SyncAccountTracker helper;
    public final Optional<AccountId> provider;

    public EditCommentDependencies(Activity activity2, SyncAccountTracker accountTracker, Optional<AccountId> optional) {
        this.activity = activity2;
        this.helper = accountTracker;
        this.provider = optional;
    }
}
