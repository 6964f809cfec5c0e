/*
 * Shows the outcome of an ACL save in the sharing popup. A failure, or a success without a
 * confirmable role change, sets a message; when no message is given it falls back to a resource
 * string. A qualifying success instead shows the message with an ApplyRoleChangeCallback listener
 * built from a copy of the pending change. The UI is dismissed first only while the presenter is
 * started.
 */
package unnamed;

import com.google.android.apps.docs.app.CommonFeature;

final class SharingSaveCallback extends SharingCallbackBase {
    private SharingPresenter presenter;

    SharingSaveCallback(SharingPresenter sharingPresenter) {
        this.presenter = sharingPresenter;
    }

    @Override
    protected final void handleSaveFinished(AclModel aclModel, boolean success, String message) {
        if (success) {
            if (message == null) {
                message = this.presenter.activity.getString(2131887590);
            }
            if (this.presenter.loading) {
                dismiss();
            }
            SharingPresenter sharingPresenter = this.presenter;
            RoleChange pendingChange = aclModel != null ? aclModel.getPendingChange() : null;
            // A confirmation is offered only for a visible, changeable pending change, when the
            // popup has a started screen to show on and ROLE_CHANGE_CONFIRMATION is enabled.
            boolean z = (pendingChange != null && pendingChange.visible && pendingChange.isChangeable() && !sharingPresenter.aclLoader.state.startedTrackers.isEmpty()) && sharingPresenter.tracker.isEnabled(CommonFeature.ROLE_CHANGE_CONFIRMATION);
            if (z) {
                if (!pendingChange.isChangeable()) {
                    throw new IllegalStateException();
                }
                RoleChange roleChange = new RoleChange(pendingChange.recipientId, pendingChange.newRole, pendingChange.oldRole, true, pendingChange.owner, pendingChange.inherited);
                sharingPresenter.aclLoader.showWithListener(message, new ApplyRoleChangeCallback(sharingPresenter, roleChange, aclModel));
                return;
            } else if (pendingChange == null || pendingChange.visible) {
                sharingPresenter.aclLoader.setMessage(message);
                return;
            } else {
                return;
            }
        }
        if (message == null) {
            message = this.presenter.activity.getString(2131887579);
        }
        // On failure the popup always gets a message, whether or not the UI was dismissed.
        if (this.presenter.loading) {
            dismiss();
        }
        this.presenter.aclLoader.setMessage(message);
    }

    @Override
    protected final boolean handleSaveError(String str, String str2, boolean z) {
        return false;
    }
}
