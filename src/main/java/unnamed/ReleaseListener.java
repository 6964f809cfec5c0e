package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;

final class ReleaseListener<V>
    implements FutureDependentValueGuard.ValueListener<V> {
    /**
     * Hands unwanted values to the owner's releaseValue.
     */
    private AbstractStoringFetcher owner;

    ReleaseListener(AbstractStoringFetcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onValue(Object value) {
        owner.releaseValue(value);
    }
}
