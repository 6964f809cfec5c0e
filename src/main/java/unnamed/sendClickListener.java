package unnamed;

import android.view.View;

import com.google.android.apps.docs.sharing.AddCollaboratorTextDialogFragment;

/**
 * Send handler that hides the keyboard before running the dialog's second action.
 */
public final class sendClickListener extends DebouncedViewClickListener {
    private AddCollaboratorTextDialogFragment fragment;

    public sendClickListener(AddCollaboratorTextDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View v) {
        this.fragment.hideKeyboard();
        this.fragment.onSecondAction();
    }
}
