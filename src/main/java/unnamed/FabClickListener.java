/*
 * Debounced click handler for the floating action button of a FabFragment, acting on the
 * fragment's state field. In one state it runs a CreateSheetCallback through the fragment's task
 * runner with the current path elements and account; in another it starts CreateNewDocActivity for
 * the team drive case.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.android.apps.docs.drive.doclist.createdocument.FabFragment;
import com.google.android.apps.docs.drive.doclist.documentcreation.CreateNewDocActivity;

public final class FabClickListener extends DebouncedViewClickListener {
    private FabFragment fragment;

    public FabClickListener(FabFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        FabFragment fabFragment = this.fragment;
        // The state is shifted down by one before the switch: state 1 gives case 0 (the sheet),
        // state 2 gives case 1 (the new-document activity), and any other value does nothing.
        switch (fabFragment.state - 1) {
            case 0:
                fabFragment.taskRunner.execute(new CreateSheetCallback(fabFragment, fabFragment.navigationPathHolder.getPathElements(), fabFragment.accountProvider.get()), false);
                return;
            case 1: {
                // The context comes from the fragment's host and is null when the fragment has no
                // host.
                Context context = ((Fragment) fabFragment).mHost == null ? null : ((Fragment) fabFragment).mHost.context;
                Intent intent = CreateNewDocActivity.createIntent(context, "TEAM_DRIVE", fabFragment.accountProvider.get(), null);
                FragmentHost host = ((Fragment) fabFragment).mHost;
                HostActivity hostActivity = null;
                if (host != null) {
                    hostActivity = (HostActivity) ((Fragment) fabFragment).mHost.activity;
                }
                // Request code 4 identifies this launch when the host activity receives the
                // result.
                hostActivity.startActivityForResult(intent, 4);
                return;
            }
            default:
                return;
        }
    }
}
