/*
 * Reacts to the role-change popup. On cancel it applies the stored RoleChange to the ACL model and
 * saves the model with two resource strings; confirm does nothing.
 */
package unnamed;

import android.content.res.Resources;

final class ApplyRoleChangeCallback implements PresenterCallback {
    private RoleChange roleChange;
    private AclModel aclModel = null;
    private SharingPresenter presenter = null;

    ApplyRoleChangeCallback(SharingPresenter sharingPresenter, RoleChange roleChange, AclModel aclModel) {
        this.presenter = sharingPresenter;
        this.roleChange = roleChange;
        this.aclModel = aclModel;
    }

    @Override
    public final void onCancel() {
        this.roleChange.applyTo(this.aclModel);
        Resources resources = this.presenter.activity.getResources();
        // A start time of -1 skips the elapsed-time event in SaveAclCallback.
        this.presenter.saveAcl(this.aclModel, resources.getString(2131887656), resources.getString(2131887655), -1L);
    }

    @Override
    public final void onConfirm() {
    }
}
