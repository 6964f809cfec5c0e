/*
 * Forwards each discarded value to the owning caching loader's onValue hook, which does nothing
 * unless a subclass overrides it.
 */
package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;

final class CacheValueListener implements FutureDependentValueGuard.Listener {
    private CachingLoader owner;

    CacheValueListener(CachingLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void discard(Object obj) {
        this.owner.onValue(obj);
    }
}
