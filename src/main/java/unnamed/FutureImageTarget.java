/*
 * Exposes an image load as a listenable future. The loader asks this target for a fixed size, a
 * ready resource completes the future with that value, and a failure completes it with a
 * LoadFailedException. The loader stores its request here through setRequest. Cancelling the
 * future also clears that request on the main thread.
 */
package unnamed;

import android.graphics.drawable.Drawable;


public final class FutureImageTarget<T> extends ForwardingListenableFuture<T> implements ImageTarget<T> {

    private SettableFuture<T> future = new SettableFuture<>();

    public Request request;

    private int width;
    private int height;

    /**
     * These sizes are reported unchanged to every size callback, with no view measurement
     * involved.
     */
    public FutureImageTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public final void getSize(SizeReadyCallback sizeReadyCallback) {
        sizeReadyCallback.onSizeReady(this.width, this.height);
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        // The future is left open, so the result or failure that follows completes it.
    }

    @Override
    public final void onResourceReady(Object obj) {
        // Unchecked cast: a resource of another type is stored as is and fails only where the
        // caller uses it as T.
        this.future.set((T) obj);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void removeSizeCallback(SizeReadyCallback sizeReadyCallback) {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        this.future.setException(new LoadFailedException("Glide load failed."));
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancel;
        synchronized (this) {
            // Clearing is posted to the main handler, so it runs later on that thread and reads
            // the request at that time, after the future was already cancelled.
            MainThreadUtils.mainHandler.post(new ClearRequestTask(this));
            cancel = this.future.cancel(mayInterruptIfRunning);
        }
        return cancel;
    }

    @Override
    public final Request getRequest() {
        return this.request;
    }

    @Override
    protected final ListenableFuture<T> delegate() {
        return (ListenableFuture<T>) this.future;
    }
}
