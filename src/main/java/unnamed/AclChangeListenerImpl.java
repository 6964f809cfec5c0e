/*
 * Handles the result of saving sharing changes for an add-collaborator dialog fragment. Both
 * handlers do nothing unless the fragment's featureFlags are enabled and the fragment is attached,
 * meaning it has a host and is added, and both call the inherited dismiss() before acting. A
 * successful save that produced ACL types closes the dialog. A failed save puts the dialog's input
 * views back so the user can act again. A save error hides the dialog and hands the title and body
 * to the confirm-sharing manager as a server confirmation dialog.
 */
package unnamed;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.android.apps.docs.sharing.AddCollaboratorTextDialogFragment;

public final class AclChangeListenerImpl extends SharingCallbackBase {
    private AddCollaboratorTextDialogFragment fragment;

    public AclChangeListenerImpl(AddCollaboratorTextDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleSaveFinished(AclModel aclModel, boolean success, String displayError) {
        // When the flag is off, the fragment is left untouched.
        if (!this.fragment.featureFlags.enabled) {
            return;
        }
        AddCollaboratorTextDialogFragment fragment = this.fragment;
        // A fragment with no host or not yet added has no UI to change, so the callback returns
        // early.
        if (fragment.mHost != null && fragment.mAdded) {
        } else {
            return;
        }
        dismiss();
        if (success) {
            // Only success with a non-null model and at least one ACL type closes the dialog;
            // success with a null model or an empty type list leaves it as it is.
            if (!(aclModel == null || aclModel.getAclTypes().isEmpty())) {
                ((DialogFragment) this.fragment).dismiss();
                return;
            }
            return;
        }
        // On failure the input state comes back: cancel enabled, spinner hidden, main text shown
        // and the secondary text made invisible.
        AddCollaboratorTextDialogFragment fragment2 = this.fragment;
        if (fragment2.cancelButton != null) {
            fragment2.cancelButton.setEnabled(true);
        }
        // Both the progress bar and the dialog must exist, because the text views are looked up
        // through the dialog.
        if (!(fragment2.progressBar == null || fragment2.dialog == null)) {
            fragment2.progressBar.setVisibility(View.GONE);
            fragment2.dialog.findViewById(R.id.add_collaborator_text).setVisibility(View.VISIBLE);
            fragment2.dialog.findViewById(R.id.add_collaborator_text_3).setVisibility(View.INVISIBLE);
            fragment2.updateSendButton();
        }
    }

    @Override
    protected final boolean handleSaveError(String title, String body, boolean useConfirmationDialog) {
        if (!this.fragment.featureFlags.enabled) {
            // Returns true on every path, including when the error is ignored.
            return true;
        }
        AddCollaboratorTextDialogFragment fragment = this.fragment;
        if (fragment.mHost != null && fragment.mAdded) {
        } else {
            return true;
        }
        dismiss();
        // dialogFragmentFactory is the ConfirmSharingDialogManager, which shows a
        // ServerConfirmDialogFragment tagged confirmSharingTag and stores this fragment's tag as
        // the listener tag.
        this.fragment.dialogFragmentFactory.startServerConfirm(this.fragment.confirmSharingTag,
                ((Fragment) this.fragment).mTag, title, body, useConfirmationDialog);
        this.fragment.hideKeyboard();
        // The dialog is hidden, not dismissed, so it still exists behind the server confirmation.
        this.fragment.dialog.hide();
        return true;
    }
}
