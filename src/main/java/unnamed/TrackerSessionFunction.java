package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

/**
 * Loads a SERVICE-type session for an account when the cache misses.
 */
final class TrackerSessionFunction extends CacheLoader {
    @Override
    public final Object a(Object source) {
        AccountId accountId = (AccountId) source;
        return TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.SERVICE);
    }
}
