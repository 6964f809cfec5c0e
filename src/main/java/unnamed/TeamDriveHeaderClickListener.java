/*
 * Handles a click on the team-drive selector header. It finds the doc list through the adapter's
 * controller, ignores clicks that arrive too soon after the last handled one, and then shows the
 * selection dialog for the current account. The debounce timestamp lives in the list view's
 * scrollSession, so header clicks routed to the same list view share one window. Nothing happens
 * while the controller has no container.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.android.apps.docs.doclist.teamdrive.selectdialog.impl.TeamDriveSelectionDialogFragment;

/**
 * {@link View.OnClickListener} instance for the header view's behavior.
 */
final class TeamDriveHeaderClickListener implements View.OnClickListener {

    private SingleItemListAdapter owner;

    TeamDriveHeaderClickListener(SingleItemListAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public final void onClick(View view) {
        TeamDriveHeaderController.DocListViewContainer container = owner.owner.container;

        if (container != null) {
            // Check debounce: clicks within half a second of the last handled one are ignored.
            ClickHandler scrollSession = container.listView.scrollSession;

            boolean shouldProcess;
            {
                long lastClickTime = scrollSession.nanos;
                long minElapsedNanos = 500000000L;
                final long currentTime = System.nanoTime();
                // Example: a click handled at 1.0 s and a new click at 1.3 s give 0.3 s < 0.5 s,
                // so the new click is skipped and the stamp stays. A click at 1.6 s passes and
                // becomes the new stamp. shouldProcess is true for a skipped click.
                if (currentTime - lastClickTime >= minElapsedNanos) {
                    scrollSession.nanos = currentTime;
                    shouldProcess = false;
                } else {
                    shouldProcess = true;
                }
            }

            if (!shouldProcess) {

                // Launch the dialog, if possible.
                TeamDriveDialogManager dialogManager = container.listView.eventBus2;
                // The provider is read at click time. An absent account or a non-HostActivity only
                // logs an error, when LogConfig.level is at most Log.ERROR, and shows nothing.
                Optional<AccountId> optionalAccountId = dialogManager.accountProvider.get();
                if (!optionalAccountId.isPresent()) {
                    if (Log.ERROR >= LogConfig.level) {
                        Log.e(
                                "TeamDriveSelectionDialogManagerImpl",
                                "No account ID. Cannot start Team Drive selection dialog.");
                    }
                } else if (!(dialogManager.activity instanceof HostActivity)) {
                    if (Log.ERROR >= LogConfig.level) {
                        Log.e(
                                "TeamDriveSelectionDialogManagerImpl",
                                "Not a fragment activity. Cannot start Team Drive selection dialog.");
                    }
                } else {
                    HostActivity activity = (HostActivity) dialogManager.activity;
                    AccountId accountId = optionalAccountId.get();

                    // Create the Team Drive selection dialog.
                    FragmentManager2 manager =
                            (FragmentManager2) activity.fragments.host.fragmentManager;
                    // Looking up the tag that show() uses lets an existing dialog be reused with
                    // fresh arguments rather than adding a second one.
                    TeamDriveSelectionDialogFragment oldDialog =
                            (TeamDriveSelectionDialogFragment)
                                    manager.findFragmentByTag("TeamDriveSelectionDialogManagerImpl");
                    TeamDriveSelectionDialogFragment fragment;
                    if (oldDialog != null) {
                        // Reuse the existing dialog.
                        fragment = oldDialog;
                    } else {
                        fragment = new TeamDriveSelectionDialogFragment();
                    }

                    TeamDriveDialogArguments localizedDialogs = new TeamDriveDialogArguments();
                    // The dialog receives the account id as a Serializable under the key
                    // accountId.
                    localizedDialogs.arguments.putSerializable("accountId", accountId);
                    fragment.setArguments(localizedDialogs.arguments);
                    fragment.show(manager, "TeamDriveSelectionDialogManagerImpl");
                }
            }
        }
    }
}
