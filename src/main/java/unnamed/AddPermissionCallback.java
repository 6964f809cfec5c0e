/*
 * Receives the role text computed for an ACL model and hands it, with the model, to
 * SharingState.saveAcl. The start time is -1, so no timing event is sent, and a failure is
 * ignored.
 */
package unnamed;

final class AddPermissionCallback implements FutureCallback {
    private AclModel aclModel;
    private SharingState state;

    AddPermissionCallback(SharingState sharingState, AclModel aclModel) {
        this.state = sharingState;
        this.aclModel = aclModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.state.saveAcl(this.aclModel, (String) obj, this.state.context.getString(2131887595), -1L);
    }

    @Override
    public final void onFailure(Throwable th) {
    }
}
