package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.apps.docs.sharing.DocumentAclListDialogFragment;

/**
 * Receives the outcome of a sharing change on behalf of the ACL list dialog, while the dialog is
 * attached: a failed save shows its message in the banner (the list's sections follow the
 * workflow themselves), and a server request for confirmation opens the confirmation dialog.
 */
public final class AclResourceListener extends SharingCallbackBase {
  private DocumentAclListDialogFragment fragment;

  public AclResourceListener(DocumentAclListDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  protected final void handleSaveFinished(AclModel aclModel, boolean success, String message) {
    DocumentAclListDialogFragment fragment = this.fragment;
    if (!(((Fragment) fragment).mHost != null && ((Fragment) fragment).mAdded)) {
      return;
    }
    dismiss();
    if (!success && message != null) {
      fragment.dialogController.setMessage(message);
    }
  }

  @Override
  protected final boolean handleSaveError(String title, String message, boolean useConfirmation) {
    DocumentAclListDialogFragment fragment = this.fragment;
    if (!(((Fragment) fragment).mHost != null && ((Fragment) fragment).mAdded)) {
      return true;
    }
    dismiss();
    String tag = ((Fragment) fragment).mTag;
    fragment.dialogResultCallback.startServerConfirm(
        String.valueOf(tag).concat("confirmSharingDialog"), tag, title, message, useConfirmation);
    return true;
  }
}
