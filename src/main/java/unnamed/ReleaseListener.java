/*
 * Sends values that a value guard discards to the fetcher's releaseValue hook.
 */
package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;

final class ReleaseListener<V>
    implements FutureDependentValueGuard.Listener<V> {
    private AbstractStoringFetcher owner;

    ReleaseListener(AbstractStoringFetcher owner) {
        this.owner = owner;
    }

    @Override
    public final void discard(Object value) {
        owner.releaseValue(value);
    }
}
