/*
 * Waits for the source to report an allowed value, then removes its own registration and hands
 * that value to the callback.
 */
package unnamed;

final class SingleUseCallback implements Observable.Observer {
    private SingleUseFuture owner;
    private ProgressFuture.FutureCallback callback;

    SingleUseCallback(SingleUseFuture owner, ProgressFuture.FutureCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object channel, Object data) {
        if (this.owner.allowed.contains(data)) {
            // Result still holds what addObserver returned, so it is the handle used here.
            this.owner.source.removeObserver(this.owner.result);
            this.owner.result = Boolean.FALSE;
            this.callback.onSuccess(data);
        }
    }
}
