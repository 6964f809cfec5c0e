/*
 * Holds the app Tracker and, through the inner FetchLogger, records quick-access fetches. logFetch
 * builds a QuickAccessFetchEvent and sends it with impression code 61000 in a UI session for the
 * given account. FetchLogger is an inner class, so each instance is bound to the
 * QuickAccessTracker that created it and uses that tracker.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

import java.util.List;

public final class QuickAccessTracker {

  public final Tracker tracker;

  QuickAccessTracker(Tracker tracker) {
    this.tracker = tracker;
  }

  /**
   * Logs quick access fetch events.
   */
  public final class FetchLogger {
    public FetchLogger() {}

    /**
     * @param itemSet must not be {@code null} or an exception is thrown.
     */
    public final void logFetch(AccountId accountId, int copyBufferSize, Duration timeRange,
        List<ClickInfo.ClickInfoBuilder> itemSet) {
      QuickAccessTracker quickAccessTracker = QuickAccessTracker.this;
      // The builder's tag field is never assigned, so the server info holds a null tag and the
      // event writes no tag.
      QuickAccessServerInfo build = new AutoQuickAccessServerInfo(new QuickAccessServerInfo.Builder((byte) 0).tag);
      // This check runs after the server info is built but before anything is tracked, so a null
      // itemSet sends nothing.
      if (itemSet == null) {
        throw new NullPointerException();
      }
      PresentOptional presentOptional = new PresentOptional(itemSet);
      Absent absent = Absent.INSTANCE;
      // itemSet fills the ids slot, kinds and offset stay absent, and copyBufferSize becomes the
      // limit, replacing the event's default of 1.
      QuickAccessFetchEvent quickAccessFetchEvent = new QuickAccessFetchEvent(build,
          presentOptional,
          absent,
          timeRange,
          new PresentOptional(Integer.valueOf(copyBufferSize)),
          Absent.INSTANCE);
      Tracker tracker = quickAccessTracker.tracker;
      TrackerSession forAccount = TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.UI);
      TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
      builder.impressionCode = 61000;
      tracker.trackEventFor(this, forAccount, builder.addModifier(quickAccessFetchEvent).build());
    }
  }
}
