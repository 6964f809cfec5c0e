/*
 * Holds two sync timing flags and the collaborators for account metadata sync. It also compares an
 * account's stored changestamp with a feed's time. The constructor rejects any null dependency
 * with a NullPointerException.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class SyncConfig {

  /**
   * Account metadata expires after 12 hours by default; the flag's name and its fallback unit are
   * in seconds.
   */
  public static final Flags.ValueFlag<Duration> accountMetadataExpirePeriod =
      Flags.durationBuilder("accountMetadataExpirePeriodSeconds", 12L, TimeUnit.HOURS)
          .withFallbackUnit(TimeUnit.SECONDS).asValueFlag();
  /**
   * The automatic docs sync rate limit defaults to zero seconds.
   */
  public static final Flags.ValueFlag<Duration> autoDocsSyncRateLimit =
      Flags.durationBuilder("autoDocsSyncRateLimitSeconds", 0L, TimeUnit.SECONDS)
          .withFallbackUnit(TimeUnit.SECONDS).asValueFlag();

  public final Clock clock;
  public final FlagStore flagStore;
  public final AccountPreferencesFactory accountPreferencesFactory;
  public final EntryDatabase entryDatabase;

  @Inject
  public SyncConfig(
      Clock clock,
      FlagStore flagStore,
      AccountPreferencesFactory accountPreferencesFactory,
      EntryDatabase entryDatabase) {
    if (clock == null) {
      throw new NullPointerException(); }
    this.clock = clock;
    if (flagStore == null) {
      throw new NullPointerException(); }
    this.flagStore = flagStore;
    if (accountPreferencesFactory == null) {
      throw new NullPointerException(); }
    this.accountPreferencesFactory = accountPreferencesFactory;
    if (entryDatabase == null) {
      throw new NullPointerException(); }
    this.entryDatabase = entryDatabase;
  }

  /**
   * True only when the account's largest changestamp is strictly below the feed's time. For
   * example, 5 against 7 gives true, while 7 against 7 gives false.
   */
  public static boolean isBefore(
      DatabaseEntryRecord accountEntry, FeedResponse response) {
    long entryTime = accountEntry.largestChangestamp;
    long feedTime = response.feedTime;
    Object[] logArgs = new Object[] {entryTime, feedTime};
    return entryTime < feedTime;
  }
}
