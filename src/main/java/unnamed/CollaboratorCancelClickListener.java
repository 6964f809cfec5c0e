/*
 * Cancel button of the add-collaborator dialog: a debounced click dismisses the fragment's
 * snackbar, hides the keyboard and closes the dialog.
 */
package unnamed;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.google.android.apps.docs.sharing.AddCollaboratorTextDialogFragment;

public final class CollaboratorCancelClickListener extends DebouncedViewClickListener {
    private AddCollaboratorTextDialogFragment fragment;

    CollaboratorCancelClickListener(AddCollaboratorTextDialogFragment fragment, ClickHandler clickHandler) {
        super(clickHandler);
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View v) {
        this.fragment.snackbarUtil.dismiss(false);
        // The keyboard is hidden while the dialog is still shown, before it is dismissed.
        this.fragment.hideKeyboard();
        ((DialogFragment) this.fragment).dismiss();
    }
}
