package unnamed;

import java.util.Set;

/**
 * A Future that succeeds once the source reports a value from the allowed set. It can only be used once.
 */
public final class SingleUseFuture implements ProgressFuture {
    public Object result;
    public final Set allowed;
    public final Observable source;

    public SingleUseFuture(Set allowed, Observable source) {
        this.allowed = allowed;
        this.source = source;
    }

    /**
     * Add your callback at a convenient time in the future.
     *
     * @param futureCallback the callback to notify
     */
    @Override
    public final void addCallback(FutureCallback futureCallback) {
        // Any non-null result, TRUE or an observer handle, marks the future as used.
        boolean firstTime = this.result == null;
        String message = String.format("Can't reuse this future twice: %s", this.result);

        if (!firstTime) {
            throw new IllegalStateException(message);
        }

        // When the current state already matches, success is reported at once without observing.
        if (this.allowed.contains(this.source.getValue())) {
            this.result = Boolean.TRUE;
            futureCallback.onSuccess(this.source.getValue());
        } else {
            SingleUseCallback callback = new SingleUseCallback(this, futureCallback);
            // The observer handle is stored so it can be removed later.
            this.result = this.source.addObserver(callback);
        }
    }
}
