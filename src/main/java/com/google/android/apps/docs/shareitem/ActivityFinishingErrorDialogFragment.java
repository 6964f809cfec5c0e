/*
 * Shows an error dialog with a title, a message and a single button, then finishes the hosting
 * activity once the dialog is dismissed. The static helper packs the three strings into the
 * fragment's arguments. onCreateDialog reads them back to build the dialog, and onDismiss ends the
 * activity.
 */
package com.google.android.apps.docs.shareitem;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import unnamed.DismissDialogOnClickListener;
import unnamed.FragmentManager2;
import unnamed.HostActivity;
import unnamed.DialogBuilder;

public class ActivityFinishingErrorDialogFragment extends BaseDialogFragment {
    public static void showErrorDialog(FragmentManager2 fragmentManagerCompat, String messageText, String titleText, String okButtonText) {
        // All three strings must be non-null; any null one throws before a fragment is created or
        // shown.
        if (messageText == null) {
            throw new NullPointerException();
        } else if (titleText == null) {
            throw new NullPointerException();
        } else if (okButtonText == null) {
            throw new NullPointerException();
        } else {
            // Keeping the text in the arguments bundle lets a recreated fragment rebuild the same
            // dialog, because onCreateDialog reads only from the bundle.
            Bundle bundle = new Bundle();
            bundle.putString("message", messageText);
            bundle.putString("title", titleText);
            bundle.putString("okbtntxt", okButtonText);
            ActivityFinishingErrorDialogFragment activityFinishingErrorDialogFragment = new ActivityFinishingErrorDialogFragment();
            activityFinishingErrorDialogFragment.setArguments(bundle);
            activityFinishingErrorDialogFragment.show(fragmentManagerCompat, null);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        HostActivity activity;
        // When the fragment has no host, the dialog builder receives a null activity.
        if (this.mHost == null) {
            activity = null;
        } else {
            activity = (HostActivity) this.mHost.activity;
        }
        Bundle arguments = getArguments();
        String dialogTitle = arguments.getString("title");
        String dialogMessage = arguments.getString("message");
        String okLabel = arguments.getString("okbtntxt");
        // Finishing is not tied to the button. It happens in onDismiss, so it runs however the
        // dialog gets dismissed.
        return new DialogBuilder(activity).setTitle(dialogTitle).setMessage(dialogMessage).setPositiveButton(okLabel, new DismissDialogOnClickListener()).create();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        Activity activity;
        if (this.mHost == null) {
            activity = null;
        } else {
            activity = (HostActivity) this.mHost.activity;
        }
        // If the fragment is detached at dismissal there is no activity to finish, so the step is
        // skipped.
        if (activity != null) {
            activity.finish();
        }
    }
}
