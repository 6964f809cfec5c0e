/*
 * Callback on each finished GuardedCache load: success resets the owner's shared allocator, and
 * failure leaves it as it is.
 */
package unnamed;

final class CacheCompletionListener implements FutureCallback<Object> {
    private GuardedCache owner;

    CacheCompletionListener(GuardedCache guardedCache) {
        this.owner = guardedCache;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.owner.store.reset();
    }

    @Override
    public final void onFailure(Throwable th) {
    }
}
