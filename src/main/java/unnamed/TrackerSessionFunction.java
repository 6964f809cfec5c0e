/*
 * Loader for the impression cache; each miss builds a SERVICE-type tracker session for the
 * requested account.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

final class TrackerSessionFunction extends CacheLoader2<AccountId, TrackerSession> {
    @Override
    public final TrackerSession load(AccountId source) {
        AccountId accountId = source;
        return TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.SERVICE);
    }
}
