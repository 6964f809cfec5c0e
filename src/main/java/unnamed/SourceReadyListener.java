package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;

/** Value guard listener that forwards source values to {@link TransformingFetcher#onSourceReady}. */
final class SourceReadyListener<E, K>
    implements FutureDependentValueGuard.Listener<E> {
    /**
     * Passes unused source values to the owner's onSourceReady.
     */
    private TransformingFetcher owner;

    SourceReadyListener(TransformingFetcher owner) {
        this.owner = owner;
    }

    @Override
    public final void discard(Object value) {
        owner.onSourceReady(value);
    }
}
