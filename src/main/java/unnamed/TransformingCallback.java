/*
 * Passes a success through the owning future's function before it reaches the wrapped callback;
 * progress and failures go through unchanged.
 */
package unnamed;

final class TransformingCallback implements ProgressFuture.FutureCallback {
    private ProgressFuture.FutureCallback callback;
    private TransformingFuture owner;

    TransformingCallback(TransformingFuture owner, ProgressFuture.FutureCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onProgress(float fractionComplete) {
        this.callback.onProgress(fractionComplete);
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            Object transformedResult = this.owner.function.apply(result);
            this.callback.onSuccess(transformedResult);
        } catch (Exception ex) {
            this.callback.onFailure(ex);
        }
    }

    @Override
    public final void onFailure(Throwable cause) {
        this.callback.onFailure(cause);
    }
}
