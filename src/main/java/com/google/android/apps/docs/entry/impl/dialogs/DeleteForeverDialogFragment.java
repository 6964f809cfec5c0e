/*
 * Shows a confirmation dialog for permanently deleting one entry, identified by an EntrySpec
 * passed through the fragment arguments. onCreate reads the spec and looks up the entry, and
 * onCreateDialog uses that lookup to choose between the fallback alert dialog and the delete
 * dialog. Confirming hands the spec to the listener's deleteForever with a new UI tracker session,
 * while performOperation applies the dispatcher for the entry's account and shows a toast.
 */
package com.google.android.apps.docs.entry.impl.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.apps.docs.doclist.dialogs.AbstractDeleteOperationFragment;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

import unnamed.OperationNotifier;
import unnamed.AccountRef;
import unnamed.UiEventTracker;
import unnamed.ComponentUtils;
import unnamed.DialogComponent;
import unnamed.EntryFields;
import unnamed.HostActivity;
import unnamed.TrackerSession;

public class DeleteForeverDialogFragment extends AbstractDeleteOperationFragment {
    private EntrySpec entrySpec;
    @Inject
    public UiEventTracker tracker;
    private EntryFields entry;

    /**
     * Stores the spec under "entrySpec", the key onCreate reads back, so the value is rebuilt from
     * the arguments whenever the fragment is recreated.
     */
    public static DeleteForeverDialogFragment newInstance(final EntrySpec entrySpec) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable("entrySpec", entrySpec);
        final DeleteForeverDialogFragment deleteForeverDialogFragment = new DeleteForeverDialogFragment();
        deleteForeverDialogFragment.setArguments(arguments);
        return deleteForeverDialogFragment;
    }

    @Override
    public final void performOperation() {
        final AccountRef account = this.entryDatabase.getEntryByResource(this.entrySpec.accountId);
        this.dispatcher.apply(account, OperationNotifier.noOpCallback);
        // The toast is shown only while the fragment is attached to a host activity, and it uses
        // the application context rather than the activity itself.
        final HostActivity hostActivity = (this.mHost == null) ? null : ((HostActivity)this.mHost.activity);
        if (hostActivity != null) {
            Toast.makeText(hostActivity.getApplication(), 2131887728, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        Dialog dialog;
        // A null entry means the lookup in onCreate found nothing for the spec, so a plain alert
        // dialog replaces the delete dialog.
        if (this.entry == null) {
            dialog = this.createAlertDialog();
        }
        else {
            this.positiveButtonLabel = 2131887726;
            dialog = super.onCreateDialog(bundle);
            this.setupDeleteDialog(dialog, 2131887727, this.getResources().getText(2131887470));
        }
        return dialog;
    }

    @Override
    public final void inject(final Activity activity) {
        ComponentUtils.getComponent(DialogComponent.class, activity).inject(this);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.entrySpec = (EntrySpec)this.getArguments().getParcelable("entrySpec");
        this.entry = this.entrySpecStore.getEntry(this.entrySpec);
    }

    @Override
    public final void onConfirmed() {
        final ErrorHandlerCallback errorHandlerCallback = new ErrorHandlerCallback();
        this.listener.deleteForever(this.entrySpec, new TrackerSession(this.tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), errorHandlerCallback);
    }
}
