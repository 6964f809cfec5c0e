/*
 * When the edit-title dialog is shown, announces the fragment's dialog title for accessibility
 * against the currently focused view. If accessibility is enabled, it then posts an
 * accessibility-focus runnable for the title field 500 milliseconds later.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnShowListener;
import android.view.View;

import com.google.android.apps.docs.doclist.dialogs.EditTitleDialogFragment;

public final class EditTitleShowListener implements OnShowListener {
    private EditTitleDialogFragment fragment;
    private Context context;
    private AlertDialog dialog;

    public EditTitleShowListener(EditTitleDialogFragment editTitleDialogFragment, Context context, AlertDialog alertDialog) {
        this.fragment = editTitleDialogFragment;
        this.context = context;
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AccessibilityUtils.announceText(this.context, this.dialog.getCurrentFocus(), this.fragment.dialogTitle);
        View view = this.fragment.titleEditText;
        // Nothing is posted when the title field is null or accessibility is off.
        if (view != null && AccessibilityUtils.isAccessibilityEnabled(view.getContext())) {
            view.postDelayed(new AccessibilityFocusedEventRunnable(view), 500);
        }
    }
}
