/*
 * On success, receives the role text and asks the presenter to save the task's AclModel with that
 * text and the task's start time. It also passes the string resource that SharingUploadCallback
 * uses as its default error message.
 */
package unnamed;

final class SharingRequestCallback implements FutureCallback {
    private SharingRequestTask task;

    SharingRequestCallback(SharingRequestTask sharingRequestTask) {
        this.task = sharingRequestTask;
    }

    @Override
    public final void onFailure(Throwable th) {
    }

    @Override
    public final void onSuccess(Object obj) {
        String roleText = (String) obj;
        this.task.controller.sharingState.saveAcl(this.task.request, roleText, this.task.controller.context.getResources().getString(2131887595), this.task.startTime);
    }
}
