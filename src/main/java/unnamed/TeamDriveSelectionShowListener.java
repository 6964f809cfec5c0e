/*
 * Runs once the dialog is shown. It attaches a DialogDismissClickListener to the
 * td_selection_button inside the dialog, then announces team_drive_selection_label on the stored
 * content view through AccessibilityUtils.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.android.apps.docs.doclist.teamdrive.selectdialog.impl.TeamDriveSelectionDialogFragment;

/**
 * An {@link DialogInterface.OnShowListener} instance that wires the dialog's button and announces
 * the selector for accessibility.
 */
public final class TeamDriveSelectionShowListener implements DialogInterface.OnShowListener {

    private TeamDriveSelectionDialogFragment fragment;
    private View contentView;

    public TeamDriveSelectionShowListener(TeamDriveSelectionDialogFragment fragment,
                                          View contentView) {
        this.fragment = fragment;
        this.contentView = contentView;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The cast assumes an AlertDialog; any other DialogInterface throws ClassCastException
        // here.
        AlertDialog dialogFragment = (AlertDialog) dialog;
        TeamDriveSelectionDialogFragment fragment = this.fragment;
        View button = dialogFragment.findViewById(R.id.td_selection_button);
        button.setOnClickListener(new DialogDismissClickListener(fragment));

        View rootView = contentView;
        int titleResId = R.string.team_drive_selection_label;
        Fragment hostFragment = this.fragment;
        // A fragment with no host yields a null context, which is passed on as it is.
        Context context = hostFragment.mHost == null ? null : hostFragment.mHost.context;
        AccessibilityUtils.announceResId(context, rootView, titleResId);
    }

}
