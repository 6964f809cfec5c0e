/*
 * Observes a sharing workflow for the add-collaborator dialog. Whether the workflow changes or
 * reports an error, it puts the dialog's input views back: cancel enabled, spinner hidden, main
 * text visible and the secondary text invisible. Neither handler reads its argument.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.sharing.AddCollaboratorTextDialogFragment;

public final class ContactListenerImpl implements SharingWorkflowRegistry.SharingWorkflowObserver {
    private AddCollaboratorTextDialogFragment fragment;

    public ContactListenerImpl(AddCollaboratorTextDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWorkflowChanged(AclModel aclModel) {
        AddCollaboratorTextDialogFragment fragment = this.fragment;
        // The cancel button may not exist yet, so it is checked before use.
        if (fragment.cancelButton != null) {
            fragment.cancelButton.setEnabled(true);
        }
        // The text views are found through the dialog, so both the dialog and the progress bar
        // must exist.
        if (!(fragment.progressBar == null || fragment.dialog == null)) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.dialog.findViewById(R.id.add_collaborator_text).setVisibility(View.VISIBLE);
            // INVISIBLE, unlike GONE, keeps the view's layout space.
            fragment.dialog.findViewById(R.id.add_collaborator_text_3).setVisibility(View.INVISIBLE);
            // The send button is refreshed only when the views above were updated.
            fragment.updateSendButton();
        }
    }

    @Override
    public final void onError(String displayError) {
        AddCollaboratorTextDialogFragment fragment = this.fragment;
        if (fragment.cancelButton != null) {
            fragment.cancelButton.setEnabled(true);
        }
        if (!(fragment.progressBar == null || fragment.dialog == null)) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.dialog.findViewById(R.id.add_collaborator_text).setVisibility(View.VISIBLE);
            fragment.dialog.findViewById(R.id.add_collaborator_text_3).setVisibility(View.INVISIBLE);
            fragment.updateSendButton();
        }
    }
}
