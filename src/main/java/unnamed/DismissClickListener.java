/*
 * Dialog click handler that ends the activity hosting a version-check dialog fragment, whatever
 * button was pressed. The dialog and button arguments are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.version.VersionCheckDialogFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    private VersionCheckDialogFragment fragment;

    public DismissClickListener(VersionCheckDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Fragment host = this.fragment;
        Activity activity;
        if (host.mHost == null) {
            activity = null;
        } else {
            // The activity to finish is the one held by the fragment's host, cast to HostActivity.
            activity = (HostActivity) host.mHost.activity;
        }
        activity.finish();
    }
}
