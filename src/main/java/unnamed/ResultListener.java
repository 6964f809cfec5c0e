package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;

/** Value guard listener that forwards computed values to {@link TransformingFetcher#onResult}. */
final class ResultListener<V> implements FutureDependentValueGuard.Listener<V> {
    /**
     * Passes unused results to the owner's onResult.
     */
    private TransformingFetcher owner;

    ResultListener(TransformingFetcher owner) {
        this.owner = owner;
    }

    @Override
    public final void discard(Object trimmed) {
        owner.onResult(trimmed);
    }
}
