/*
 * Debounced click handler that hides the fragment's keyboard and then calls its onSecondAction, in
 * that order.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.sharing.AddCollaboratorTextDialogFragment;

public final class SendClickListener extends DebouncedViewClickListener {
    private AddCollaboratorTextDialogFragment fragment;

    public SendClickListener(AddCollaboratorTextDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View v) {
        this.fragment.hideKeyboard();
        this.fragment.onSecondAction();
    }
}
