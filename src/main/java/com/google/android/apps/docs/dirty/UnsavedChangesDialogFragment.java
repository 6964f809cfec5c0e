/*
 * Shows a confirmation dialog for unsaved changes. The caller can pick the message with the
 * MessageResourceId argument. The negative button just closes the dialog, and the positive button
 * passes control to UnsavedChangesConfirmListener with this fragment.
 */
package com.google.android.apps.docs.dirty;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.HostActivity;
import unnamed.ItemSelector;
import unnamed.UnsavedChangesComponent;
import unnamed.UnsavedChangesConfirmListener;

public class UnsavedChangesDialogFragment extends BaseDialogFragment
{
    @Inject
    public ItemSelector messageSource;

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        // Without that argument the default message id is used. getArguments must be non-null
        // here.
        final int int1 = ((Fragment)this).getArguments().getInt("MessageResourceId", 2131887751);
        // The dialog is not cancelable, so back presses and outside touches cannot dismiss it and
        // the user must pick a button.
        final AlertDialog create = new AlertDialog.Builder(((Fragment)this).mHost == null ? null : ((HostActivity)((Fragment)this).mHost.activity)).setIcon(17301543).setTitle(2131887752).setMessage(int1).setCancelable(false).setNegativeButton(2131887749, null).setPositiveButton(2131887750, new UnsavedChangesConfirmListener(this)).create();
        create.getWindow().setFlags(131072, 131072);
        return create;
    }

    @Override
    protected final void inject(final Activity activity) {
        // Fills the injected fields from the component the activity provides.
        ComponentUtils.getComponent(UnsavedChangesComponent.class, activity).inject(this);
    }
}
