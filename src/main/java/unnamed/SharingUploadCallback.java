/*
 * Registered by SharingController.sendAclUpdate, it clears the controller's sending flag on each
 * event it receives. A successful save calls onSuccess on every ConfirmListener. A failed save
 * passes the given message, or a default string resource when it is null, to notifyError.
 */
package unnamed;

final class SharingUploadCallback implements SharingWorkflowManager.SharingWorkflowListener {
    private SharingController controller;

    SharingUploadCallback(SharingController sharingController) {
        this.controller = sharingController;
    }

    @Override
    public final boolean onRoleChangeRequested(AclModel aclModel, String str, String str2, boolean z) {
        this.controller.sending = false;
        return false;
    }

    @Override
    public final void onSaveFinished(AclModel aclModel, boolean saved, String errorMessage) {
        this.controller.sending = false;
        // Success notifies the listeners only and does not run notifyFinished, unlike the error
        // path through notifyError.
        if (saved) {
            for (ConfirmDialogController.ConfirmListener confirmListener : this.controller.listeners) {
                confirmListener.onSuccess();
            }
            return;
        }
        if (errorMessage == null) {
            errorMessage = this.controller.context.getString(2131887595);
        }
        this.controller.notifyError(errorMessage);
    }
}
