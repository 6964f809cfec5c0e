/*
 * Forwards each value the fetcher's value guard discards to the fetcher's onValueReady hook.
 */
package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;

final class FetcherValueListener<V>
    implements FutureDependentValueGuard.Listener<V>
{
    private ValueFetcher fetcher;

    FetcherValueListener(ValueFetcher fetcher)
    {
        this.fetcher = fetcher;
    }

    @Override
    public final void discard(Object value) {
        fetcher.onValueReady(value);
    }
}
