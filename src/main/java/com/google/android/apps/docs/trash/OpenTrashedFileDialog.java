package com.google.android.apps.docs.trash;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.docs.doclist.dialogs.OperationDialogFragment;
import com.google.bionics.scanner.docscanner.R;

import unnamed.EntryFields;
import unnamed.FragmentHost;
import unnamed.HostActivity;

public class OpenTrashedFileDialog extends OperationDialogFragment {

    /**
     * Name of the argument specifying whether the entry is a folder.
     */
    private static final String ENTRY_SPEC_IS_FOLDER_ARGUMENT_NAME =
            "OpenTrashedFileDialog.entrySpecIsFolder";

    /**
     * Name of the argument specifying whether the user can untrash.
     */
    private static final String CAN_UNTRASH_ARGUMENT_NAME =
            "OpenTrashedFileDialog.canUntrash";

    /**
     * Name of the argument specifying the entry title.
     */
    private static final String TITLE_ARGUMENT_NAME =
            "OpenTrashedFileDialog.title";

    /** Whether the item that is trashed is a folder */
    private boolean entrySpecIsFolder;

    /** Whether the user can untrash */
    private boolean canUntrash;

    /** Title of the entry */
    private String title;

    private Dialog dialog = null;

    /**
     * Creates a new instance of this dialog.
     *
     * @param entryFields information about the entry
     */
    public static OpenTrashedFileDialog newInstance(EntryFields entryFields) {
        Bundle args = new Bundle();
        args.putBoolean(ENTRY_SPEC_IS_FOLDER_ARGUMENT_NAME, entryFields.isDownloaded());
        // The entry's trash capability (read through getDownloadRestricted) also governs untrashing; an
        // unknown capability lets the user try.
        args.putBoolean(CAN_UNTRASH_ARGUMENT_NAME, !Boolean.FALSE.equals(entryFields.getDownloadRestricted()));
        args.putString(TITLE_ARGUMENT_NAME, entryFields.getFileName());

        OpenTrashedFileDialog dialog = new OpenTrashedFileDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read again in every onCreate, including after recreation.
        Bundle args = getArguments();
        entrySpecIsFolder = args.getBoolean(ENTRY_SPEC_IS_FOLDER_ARGUMENT_NAME);
        canUntrash = args.getBoolean(CAN_UNTRASH_ARGUMENT_NAME);
        title = args.getString(TITLE_ARGUMENT_NAME);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Labels must be set before super.onCreateDialog builds the buttons; -1 removes the
        // negative button when untrashing is impossible.
        if (canUntrash) {
            positiveButtonLabel = 2131887757;
        } else {
            positiveButtonLabel = 2131887760;
            negativeButtonLabel = -1;
        }

        // Generate the dialog
        dialog = super.onCreateDialog(savedInstanceState);

        // The title resource depends on whether the entry is a folder.
        int titleRes = entrySpecIsFolder ? 2131887759 : 2131887758;

        View view = dialogView;
        setStatus(0, null);
        // The rename field and one other view of the shared layout are hidden; this dialog only
        // shows a message.
        view.findViewById(R.id.new_name).setVisibility(View.GONE);
        view.findViewById(2131690333).setVisibility(View.GONE);

        // Configure the dialog
        dialog.setTitle(titleRes);

        // Set the message text according to whether the user can actually
        // untrash.
        int messageRes = 2131887755;
        if (!canUntrash) {
            messageRes = 2131887756;
        }

        Resources resources = getResources();
        // The entry title is passed in as a format argument of the message string.
        String message = resources.getString(messageRes, title);
        TextView spannedView = (TextView) dialogView.findViewById(2131690332);
        spannedView.setText(message);

        return dialog;
    }

    @Override
    public final void performOperation() {}

    /**
     * Handles an operation cancelation.
     */
    @Override
    protected final void onCancelled() {
        // Requires the host activity to implement CancelCallback; a detached fragment gives null
        // and the call throws.
        HostActivity activity;
        if (mHost == null) {
            activity = null;
        } else {
            activity = (HostActivity) mHost.activity;
        }
        ((OperationDialogFragment.CancelCallback) activity).onCancelled();
    }

    /**
     * Handles the confirmation of the dialog. Either hands the operation to
     * the host activity or closes the dialog, depending on whether the entry
     * can be untrashed.
     */
    @Override
    public final void onConfirmed() {
        // Status is set before handing off, so the dialog reflects progress while the host works.
        setStatus(1, null);
        if (canUntrash) {
            FragmentHost host = mHost;
            HostActivity activity = null;
            if (host != null) {
                activity = (HostActivity) mHost.activity;
            }
            ((OperationDialogFragment.FinishCallback) activity).onFinished();
        } else {
            // Without untrash permission, confirming only dismisses, and onDismiss finishes the
            // activity.
            dismiss();
        }
    }

    /**
     * Handles the action of dismissing the dialog: reports a cancelled result
     * to the target fragment and finishes the host activity.
     *
     * @param dialogInterface the dialog being dismissed (ignored)
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        HostActivity activity;
        if (mHost == null) {
            activity = null;
        } else {
            activity = (HostActivity) mHost.activity;
        }
        // Any dismissal reports RESULT_CANCELED to the target and finishes the host, even after a
        // confirmed untrash.
        if (activity != null) {
            Fragment target = mTarget;
            if (target != null) {
                target.onActivityResult(
                        mTargetRequestCode, Activity.RESULT_CANCELED, activity.getIntent());
            }

            activity.finish();
        }
        super.onDismiss(dialogInterface);
    }
}
