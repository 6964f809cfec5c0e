/*
 * Event-bus subscriber that reacts to a ShowCreateInterfaceEvent by doing exactly what a click on
 * the floating action button does, driven by the FabFragment's state field. State 1 opens the
 * create sheet through the task runner, and state 2 starts CreateNewDocActivity for the team drive
 * case.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.drive.doclist.createdocument.FabFragment;
import com.google.android.apps.docs.drive.doclist.documentcreation.CreateNewDocActivity;

public final class FabCreateDocumentHandler {
    private FabFragment fragment;

    public FabCreateDocumentHandler(FabFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called by the event bus for each posted ShowCreateInterfaceEvent; the event's contents are
     * not read.
     */
    @Subscribe
    public final void onShowCreateInterface(ShowCreateInterfaceEvent showCreateInterfaceEvent) {
        FabFragment fragment = this.fragment;
        // As in FabClickListener, state minus one selects the case, so state 1 runs case 0 and
        // state 2 runs case 1, while other states are ignored.
        switch (fragment.state - 1) {
            case 0:
                fragment.taskRunner.execute(new CreateSheetCallback(fragment, fragment.navigationPathHolder.getPathElements(), fragment.accountProvider.get()), false);
                return;
            case 1: {
                Context context = ((Fragment) fragment).mHost == null ? null : ((Fragment) fragment).mHost.context;
                Intent intent = CreateNewDocActivity.createIntent(context, "TEAM_DRIVE", fragment.accountProvider.get(), null);
                FragmentHost host = ((Fragment) fragment).mHost;
                HostActivity hostActivity = null;
                if (host != null) {
                    hostActivity = (HostActivity) ((Fragment) fragment).mHost.activity;
                }
                // Uses the same request code 4 as the click path, so the host cannot tell the two
                // launches apart by code.
                hostActivity.startActivityForResult(intent, 4);
                return;
            }
            default:
                return;
        }
    }
}
