/*
 * Shows an alert dialog with a stored message, a Retry button handled by RetryDialogClickListener
 * and a Cancel button, and reports cancellation to an optional listener.
 */
package com.google.android.apps.docs.notification.guns;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import unnamed.CancelClickListener;
import unnamed.FragmentHost;
import unnamed.HostActivity;
import unnamed.RetryDialogClickListener;

public class RetryDialogFragment extends BaseDialogFragment {
    /**
     * Optional callback; when it is null, cancelling the dialog only closes it.
     */
    public RetryListener listener;
    /**
     * Body text of the dialog, read when the dialog is created.
     */
    public String message;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        HostActivity hostActivity;
        if (((Fragment) this).mHost == null) {
            hostActivity = null;
        } else {
            hostActivity = (HostActivity) ((Fragment) this).mHost.activity;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        AlertDialog.Builder messageBuilder = builder.setMessage(this.message);
        Context context;
        if (((Fragment) this).mHost == null) {
            context = null;
        } else {
            context = ((Fragment) this).mHost.context;
        }
        AlertDialog.Builder positiveButton = messageBuilder.setPositiveButton(context.getString(com.google.android.apps.docs.R.string.retry), new RetryDialogClickListener(this));
        FragmentHost host = ((Fragment) this).mHost;
        Context hostContext = null;
        if (host != null) {
            hostContext = ((Fragment) this).mHost.context;
        }
        positiveButton.setNegativeButton(hostContext.getString(android.R.string.cancel), new CancelClickListener());
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Cancellation is forwarded after the base handling, and only when a listener is set.
        super.onCancel(dialogInterface);
        if (this.listener != null) {
            this.listener.onCancelled();
        }
    }

    /**
     * Callbacks for a host that reacts to the user's choice in the dialog.
     */
    public interface RetryListener {
        void onCancelled();

        void onRetry();
    }
}
