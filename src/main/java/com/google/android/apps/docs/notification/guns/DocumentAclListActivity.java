/*
 * Shows the sharing list for one entry, passed as the "entrySpec.v2" extra, with a message dialog
 * in front of it while loading or on failure. When the device is online, onCreate shows a loading
 * message and starts dataManager.loadEntry; when offline, it shows a connectivity message instead.
 * Loaded data arrives through onWorkflowChanged, which swaps the message dialog for a
 * DocumentAclListDialogFragment. Load failures arrive through onError, which swaps in an error
 * message. Each dialog reports its dismissal to onDismiss, so closing whichever dialog is showing
 * finishes the activity.
 */
package com.google.android.apps.docs.notification.guns;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sharing.DocumentAclListDialogFragment;
import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;

import unnamed.AclModel;
import unnamed.ApplicationComponentHolder;
import unnamed.BaseDocActivity;
import unnamed.ComponentHolder;
import unnamed.FragmentManager2;
import unnamed.FragmentTransactionBase;
import unnamed.GiveAccessComponent;
import unnamed.HostActivity;
import unnamed.SharingPresenter;
import unnamed.SharingWorkflowRegistry;

public class DocumentAclListActivity extends BaseDocActivity implements ComponentHolder, DialogInterface.OnDismissListener, SharingWorkflowRegistry.SharingWorkflowObserver {
    private EntrySpec entrySpec;
    /**
     * Set once the ACL list dialog has been added, so the list is added at most once.
     */
    private boolean fragmentShown;
    /**
     * The message dialog currently shown, or null once it has been replaced by another dialog.
     */
    private MessageDialogFragment messageDialog;

    @Inject
    public Connectivity connectivity;
    @Inject
    public SharingPresenter dataManager;
    private GiveAccessComponent component;

    @Override
    public final void onWorkflowChanged(AclModel aclModel) {
        // Changes that arrive while paused are dropped, and so are any that arrive after the list
        // dialog is shown.
        if (!super.paused && !this.fragmentShown) {
            if (aclModel == null) {
                throw new NullPointerException();
            }
            if (this.messageDialog != null) {
                // The listener is cleared before dismissing; otherwise the loading dialog's
                // dismissal would reach onDismiss and finish the activity just as the list
                // appears.
                this.messageDialog.dismissListener = null;
                this.messageDialog.dismissAllowingStateLoss();
                this.messageDialog = null;
            }
            this.fragmentShown = true;
            DocumentAclListDialogFragment documentAclListDialogFragment = new DocumentAclListDialogFragment();
            // Closing the list dialog finishes the activity through onDismiss.
            documentAclListDialogFragment.onDismissListener = this;
            FragmentTransactionBase transaction = ((FragmentManager2) ((HostActivity) this).fragments.host.fragmentManager).beginTransaction();
            transaction.attachWithTag(documentAclListDialogFragment, "DocumentAclListDialogFragment");
            transaction.getIndex();
        }
    }

    @Override
    public final void onError(String str) {
        // Errors reported after the state is loaded are ignored here and leave the current dialog
        // in place.
        if (!this.dataManager.getState().loaded) {
            if (this.messageDialog != null) {
                this.messageDialog.dismissListener = null;
                this.messageDialog.dismissAllowingStateLoss();
                this.messageDialog = null;
            }
            this.messageDialog = new MessageDialogFragment();
            // A null message falls back to the generic access-change failure string.
            if (str == null) {
                str = getString(R.string.access_change_failed_exponential_backoff_message);
            }
            this.messageDialog.message = str;
            this.messageDialog.dismissListener = this;
            MessageDialogFragment messageDialogFragment = this.messageDialog;
            FragmentTransactionBase transaction = ((FragmentManager2) ((HostActivity) this).fragments.host.fragmentManager).beginTransaction();
            transaction.attachWithTag(messageDialogFragment, "MessageDialogFragment");
            transaction.getIndex();
        }
    }

    @Override
    public final Object getComponent() {
        return this.component;
    }

    @Override
    protected final void injectMembers() {
        // The application component must already be set up; otherwise injection stops with
        // IllegalStateException.
        boolean hasApplicationComponent = ApplicationComponentHolder.instance != null;
        if (!hasApplicationComponent) {
            throw new IllegalStateException();
        }
        this.component = (GiveAccessComponent) ApplicationComponentHolder.instance.createActivityScopedComponent(this);
        this.component.injectDocumentAclListActivity(this);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(null);
        Intent intent = getIntent();
        this.entrySpec = (EntrySpec) intent.getParcelableExtra("entrySpec.v2");
        // A non-null bundle means the activity is being recreated from saved state, so it finishes
        // instead of loading again; it also finishes when the extra is missing.
        if (bundle != null || this.entrySpec == null) {
            finish();
            return;
        }
        NetworkInfo activeNetworkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
        boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if (connected) {
            this.messageDialog = new MessageDialogFragment();
            this.messageDialog.message = getString(R.string.loading_message);
            this.messageDialog.dismissListener = this;
            MessageDialogFragment messageDialogFragment = this.messageDialog;
            FragmentTransactionBase transaction = ((FragmentManager2) ((HostActivity) this).fragments.host.fragmentManager).beginTransaction();
            transaction.attachWithTag(messageDialogFragment, "MessageDialogFragment");
            transaction.getIndex();
            // The listener is added before loadEntry so that a result reported during the load
            // already reaches this activity.
            this.dataManager.getState().aclListeners.add(this);
            // The second argument is true unless componentState reports a restart.
            this.dataManager.loadEntry(this.entrySpec, !super.componentState.restarted);
            return;
        }
        // When offline, only a message is shown and no load starts; dismissing it finishes the
        // activity.
        this.messageDialog = new MessageDialogFragment();
        this.messageDialog.message = getString(R.string.connectivity_required_to_view_sharing);
        this.messageDialog.dismissListener = this;
        MessageDialogFragment messageDialogFragment2 = this.messageDialog;
        FragmentTransactionBase transaction2 = ((FragmentManager2) ((HostActivity) this).fragments.host.fragmentManager).beginTransaction();
        transaction2.attachWithTag(messageDialogFragment2, "MessageDialogFragment");
        transaction2.getIndex();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        // Removes the listener added in onCreate, so the data manager stops calling back into a
        // destroyed activity.
        this.dataManager.getState().aclListeners.remove(this);
        super.onDestroy();
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        finish();
    }

    public static class MessageDialogFragment extends BaseDialogFragment {
        public DialogInterface.OnDismissListener dismissListener;
        public String message;

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            return new AlertDialog.Builder(this.mHost == null ? null : (HostActivity) this.mHost.activity).setMessage(this.message).create();
        }

        @Override // android.content.DialogInterface.OnDismissListener
        public void onDismiss(DialogInterface dialogInterface) {
            super.onDismiss(dialogInterface);
            // A null listener lets the activity dismiss a dialog it is replacing without finishing
            // itself.
            if (this.dismissListener != null) {
                this.dismissListener.onDismiss(dialogInterface);
            }
        }
    }
}
