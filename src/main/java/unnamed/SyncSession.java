package unnamed;

import javax.inject.Inject;

/**
 * What the navigation drawer needs to log the account switcher's start: the clock, and the store
 * of the account's preferences where the start time is kept ("startTimeLogKey", which the sync
 * later reads to tell whether the app has been used lately).
 */
public final class SyncSession {
  public final Clock clock;
  public final AccountHolder store;

  @Inject
  public SyncSession(Clock clock, AccountHolder store) {
    this.clock = clock;
    this.store = store;
  }
}
