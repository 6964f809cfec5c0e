package unnamed;

/**
 * A started load or save of the sharing state: its future, and the callback that hands the
 * outcome on unless the task was cancelled first.
 */
public final class PendingTask<T> {
    public final ListenableFuture<T> future;
    /** Raw, so a task held as PendingTask<?> can hand its future and callback on together. */
    public final CancellableCallback callback;

    public PendingTask(ListenableFuture<T> future, FutureCallback<? super T> delegate) {
        this.future = future;
        this.callback = new CancellableCallback<>(delegate);
    }

    @Override
    public final String toString() {
        return "PendingTask[future=" + future + ", cancelled=" + callback.cancelled + ", finished=" + callback.finished + "]";
    }

    /** Passes the outcome on, once, and only while the task has not been cancelled. */
    public static final class CancellableCallback<T> implements FutureCallback<T> {
        private final FutureCallback<? super T> delegate;
        public boolean cancelled;
        public boolean finished;

        CancellableCallback(FutureCallback<? super T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void onSuccess(T result) {
            finished = true;
            if (!cancelled) {
                delegate.onSuccess(result);
            }
        }

        @Override
        public final void onFailure(Throwable t) {
            finished = true;
            if (!cancelled) {
                delegate.onFailure(t);
            }
        }
    }
}
