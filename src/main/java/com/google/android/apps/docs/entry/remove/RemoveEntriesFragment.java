/*
 * Shows a confirmation dialog before the selected entries are removed and hands the confirmed
 * removal back to the host activity. newInstance packs the mode, the entry specs, a permission
 * flag, the folder count and an optional team drive name into the arguments, and onCreate reads
 * them back. onCreateDialog picks the title, the message and the progress text from those values.
 * Confirming marks the dialog as in progress, calls the host's onFinished and dismisses. Every
 * dismissal notifies the target fragment, if there is one, and finishes the host activity.
 */
package com.google.android.apps.docs.entry.remove;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.doclist.dialogs.AbstractDeleteOperationFragment;
import com.google.android.apps.docs.doclist.dialogs.OperationDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.List;

import unnamed.Lists;
import unnamed.ComponentUtils;
import unnamed.EntryFields;
import unnamed.EntrySpecSet;
import unnamed.FragmentHost;
import unnamed.HostActivity;
import unnamed.RemoveEntriesComponent;

public class RemoveEntriesFragment extends AbstractDeleteOperationFragment {

    private boolean removePermanently;
    private boolean differentPermission;
    private String teamDriveName;
    private EntrySpecSet entrySpecs;
    /**
     * Looked up only when exactly one entry is selected, which matches the single case in which
     * getMessage uses a name.
     */
    private String entryTitle;
    /**
     * Compared with the selection size to choose between the no-folder, all-folder and mixed
     * wordings.
     */
    private int numFolders;
    /** The text shown while the removal runs, chosen with the dialog's wording. */
    private int progressMessageId;

    public RemoveEntriesFragment() {
    }

    /**
     * teamDriveName is left out of the bundle when null, so onCreate reads it back as null.
     */
    public static RemoveEntriesFragment newInstance(EntrySpecSet entrySpecSet, boolean removePermanently, boolean differentPermission, String teamDriveName, int numFolders) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("removePermanently", removePermanently);
        bundle.putParcelableArrayList("entrySpecs", Lists.newArrayList(entrySpecSet));
        bundle.putBoolean("differentPermission", differentPermission);
        bundle.putInt("numFoldersInSelection", numFolders);
        if (teamDriveName != null) {
            bundle.putString("teamDriveName", teamDriveName);
        }
        RemoveEntriesFragment removeEntriesFragment = new RemoveEntriesFragment();
        removeEntriesFragment.setArguments(bundle);
        return removeEntriesFragment;
    }

    // A single entry is named in the message, several entries are counted.
    private final String getMessage(int stringId, int pluralsId, int count, String name) {
        // For example, one entry gives the single text with its name, and three entries give the
        // plural text with the number 3.
        if (count == 1) {
            return getResources().getString(stringId, new Object[]{name});
        }
        Resources resources = getResources();
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(count);
        return resources.getQuantityString(pluralsId, count, objArr);
    }

    protected final void onCancelOperation() {
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog;
        // An empty selection gets createAlertDialog instead of the delete dialog.
        if (this.entrySpecs.isEmpty()) {
            dialog = createAlertDialog();
        } else {
            String message;
            int titleId;
            // The checks go in this order: permanent first, then team drive, then differing
            // permissions, then a plain removal. A permanent delete inside a team drive therefore
            // uses the permanent wording.
            if (this.removePermanently) {
                this.progressMessageId = 2131887462;
                int pluralsId;
                int stringId;
                // The team drive name only picks which of two texts is used here; it is not passed
                // into the message.
                if (this.teamDriveName == null) {
                    pluralsId = 2131820640;
                    stringId = 2131887470;
                } else {
                    pluralsId = 2131820639;
                    stringId = 2131887469;
                }
                message = getMessage(stringId, pluralsId, this.entrySpecs.size(), this.entryTitle);
                titleId = 2131887471;
            } else if (this.teamDriveName != null) {
                this.progressMessageId = 2131887463;
                titleId = 2131887468;
                int size = this.entrySpecs.size();
                // With 3 entries, a folder count of 0 picks the first text, 3 picks the second,
                // and 1 picks the third.
                int pluralsId = this.numFolders == 0 ? 2131820636 : size == this.numFolders ? 2131820637 : 2131820638;
                // The quantity follows the entry count, and the text gets both the count and the
                // team drive name.
                message = getResources().getQuantityString(pluralsId, this.entrySpecs.size(), new Object[]{Integer.valueOf(this.entrySpecs.size()), this.teamDriveName});
            } else if (this.differentPermission) {
                this.progressMessageId = 2131887463;
                titleId = 2131887467;
                int size = this.entrySpecs.size();
                // The same three-way choice as for team drives, but the texts take no arguments.
                int stringId = this.numFolders == 0 ? 2131887464 : size == this.numFolders ? 2131887465 : 2131887466;
                message = getResources().getString(stringId);
            } else {
                this.progressMessageId = 2131887343;
                titleId = 2131887344;
                message = getMessage(2131887345, 2131820596, this.entrySpecs.size(), this.entryTitle);
            }
            // The base dialog is created first and then filled with the chosen title and message.
            Dialog onCreateDialog = super.onCreateDialog(bundle);
            setupDeleteDialog(onCreateDialog, titleId, message);
            dialog = onCreateDialog;
        }
        return dialog;
    }

    @Override
    public final void inject(Activity activity) {
        ComponentUtils.getComponent(RemoveEntriesComponent.class, activity).inject(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        this.removePermanently = arguments.getBoolean("removePermanently");
        List parcelableArrayList = arguments.getParcelableArrayList("entrySpecs");
        this.differentPermission = arguments.getBoolean("differentPermission");
        this.teamDriveName = arguments.getString("teamDriveName");
        this.entrySpecs = EntrySpecSet.copyOf(parcelableArrayList);
        // A spec with no stored entry gives an empty title instead of null.
        if (parcelableArrayList.size() == 1) {
            EntryFields entry = this.entrySpecStore.getEntry(this.entrySpecs.iterator().next());
            this.entryTitle = entry != null ? entry.getFileName() : "";
        }
        this.numFolders = arguments.getInt("numFoldersInSelection");
    }

    /** The removal is handed to the host activity when confirmed, so no operation reports back here. */
    @Override
    public final void performOperation() {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Activity activity = this.mHost == null ? null : (HostActivity) this.mHost.activity;
        if (activity != null) {
            Fragment target = this.mTarget;
            if (target != null) {
                // The target fragment always gets result code 0, the value of
                // Activity.RESULT_CANCELED, whether or not the removal was confirmed.
                target.onActivityResult(this.mTargetRequestCode, 0, activity.getIntent());
            }
            // The host activity exists only for this removal, so closing the dialog ends it.
            activity.finish();
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onConfirmed() {
        // The dialog shows its in-progress state before the removal is handed to the host.
        setStatus(1, (String) null);
        FragmentHost host = this.mHost;
        HostActivity hostActivity = null;
        if (host != null) {
            hostActivity = (HostActivity) this.mHost.activity;
        }
        ((OperationDialogFragment.FinishCallback) hostActivity).onFinished();
        // Dismissing leads to onDismiss, which finishes the host activity.
        dismiss();
    }
}
