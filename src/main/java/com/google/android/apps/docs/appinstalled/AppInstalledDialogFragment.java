/*
 * Confirmation dialog about an app package and a stored entry. show packs the package's name
 * resource id and the entry spec into the fragment arguments. onCreate resolves those into the
 * title string and the loaded entry, and onCreateDialog builds the dialog from both, wiring its
 * positive button to an OpenInEditorListener. If the entry can't be found, a toast showing the
 * title replaces the dialog.
 */
package com.google.android.apps.docs.appinstalled;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

import unnamed.AppInstalledDialogCallback;
import unnamed.AppInstallNotifier;
import unnamed.AppPackageInfo;
import unnamed.CancelClickListener;
import unnamed.ComponentUtils;
import unnamed.DialogBuilder;
import unnamed.EntryFields;
import unnamed.EntryRepository;
import unnamed.FragmentManager2;
import unnamed.HostActivity;
import unnamed.IntentFactory;
import unnamed.OpenInEditorListener;

public class AppInstalledDialogFragment extends BaseDialogFragment {
    /**
     * Set in onCreate; onCreateDialog reads its file name, so it must be non-null by then.
     */
    public EntryFields entry;
    @Inject
    public EntryRepository<EntrySpec> entryStore;
    private String installedMessage;
    @Inject
    public IntentFactory metadataManager;

    /**
     * Both arguments are required; a null one is rejected with the argument's name as the message
     * before any fragment is made.
     */
    public static void show(FragmentManager2 fragmentManager2, AppPackageInfo appPackageInfo, EntrySpec entrySpec) {
        if (appPackageInfo == null) {
            throw new NullPointerException(String.valueOf("nativeAppInfo"));
        } else if (entrySpec != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("installedMessageId", appPackageInfo.nameResId);
            // The spec travels as a Parcelable under this key and is read back by onCreate under
            // the same key.
            bundle.putParcelable("entrySpec.v2", entrySpec);
            AppInstalledDialogFragment appInstalledDialogFragment = new AppInstalledDialogFragment();
            appInstalledDialogFragment.setArguments(bundle);
            appInstalledDialogFragment.show(fragmentManager2, "AppInstalledDialogFragment");
        } else {
            throw new NullPointerException(String.valueOf("entrySpec"));
        }
    }

    @Override // android.support.v4.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        DialogBuilder dialogBuilder = new DialogBuilder(this.mHost == null ? null : (HostActivity) this.mHost.activity);
        dialogBuilder.setTitle(this.installedMessage);
        Object[] objArr = new Object[1];
        // The entry's file name fills the single format argument of the message string.
        objArr[0] = this.entry.getFileName();
        dialogBuilder.setMessage(getResources().getString(2131886217, objArr));
        dialogBuilder.setPositiveButton(2131886218, new OpenInEditorListener(this));
        dialogBuilder.setNegativeButton(17039360, new CancelClickListener());
        return dialogBuilder.create();
    }

    @Override // com.google.android.apps.docs.dialogs.BaseDialogFragment
    protected final void inject(Activity activity) {
        // The activity must expose an AppInstalledDialogCallback component, which is handed this
        // fragment.
        ComponentUtils.getComponent(AppInstalledDialogCallback.class, activity).onDialogReady(this);
    }

    @Override // com.google.android.apps.docs.dialogs.BaseDialogFragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The host activity resolves the resource id that show stored; entryStore must already be
        // set before the lookup below.
        this.installedMessage = (this.mHost == null ? null : (HostActivity) this.mHost.activity).getString(getArguments().getInt("installedMessageId"));
        EntrySpec entrySpec = (EntrySpec) getArguments().getParcelable("entrySpec.v2");
        this.entry = this.entryStore.getEntry(entrySpec);
        // When the entry is found, the dialog goes ahead as normal.
        if (this.entry != null) {
            return;
        }
        AppInstallNotifier.showToast(this.mHost == null ? null : (HostActivity) this.mHost.activity, this.installedMessage);
        // Clearing mShowsDialog before dismissing keeps the fragment from building a dialog, so
        // onCreateDialog is not reached with a null entry.
        this.mShowsDialog = false;
        dismiss();
    }
}
