package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.doclist.view.legacy.DocListView;

import javax.inject.Inject;

/**
 * Holds what is needed to show the Team Drive selection dialog and to apply its result.
 */
public final class TeamDriveDialogManager {

    /**
     * Optional because no account may be present; the header click listener logs and stops in that
     * case.
     */
    public Provider<Optional<AccountId>> accountProvider;
    public Activity activity;
    /**
     * Null until set elsewhere; TeamDriveSelectionListener skips applying the result while it is
     * null.
     */
    public DocListViewHolder fragmentHolder;

    @Inject
    public TeamDriveDialogManager(Activity activity,
                                  Provider<Optional<AccountId>> accountProvider) {
        this.activity = activity;
        this.accountProvider = accountProvider;
    }

    /**
     * Simple container for the {@link DocListView} that receives the selected team drive.
     */
    public static final class DocListViewHolder {
        public final DocListView listView;

        public DocListViewHolder(DocListView listView) {
            this.listView = listView;
        }
    }
}
