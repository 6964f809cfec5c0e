package com.google.android.apps.docs.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import unnamed.DismissOnClickListener;
import unnamed.HostActivity;
import unnamed.SafeAlertDialogBuilder;

public class PinWarningDialogFragment extends BaseDialogFragment
{
    @Override
    public final Dialog a(final Bundle bundle) {
        // Single-button dialog; the positive button only dismisses, with no other action wired.
        return new SafeAlertDialogBuilder(((Fragment)this).w == null ? null : ((HostActivity)((Fragment)this).w.a)).setMessage(2131887338).setPositiveButton(2131887339, new DismissOnClickListener()).create();
    }
}
