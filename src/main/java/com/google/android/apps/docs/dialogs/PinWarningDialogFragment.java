/*
 * Shows a warning dialog built on the host activity, with a message and one positive button that
 * only dismisses it.
 */
package com.google.android.apps.docs.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import unnamed.DismissDialogOnClickListener;
import unnamed.HostActivity;
import unnamed.DialogBuilder;

public class PinWarningDialogFragment extends BaseDialogFragment
{
    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        // When the fragment has no host, null is passed to the builder.
        return new DialogBuilder(((Fragment)this).mHost == null ? null : ((HostActivity)((Fragment)this).mHost.activity)).setMessage(2131887338).setPositiveButton(2131887339, new DismissDialogOnClickListener()).create();
    }
}
