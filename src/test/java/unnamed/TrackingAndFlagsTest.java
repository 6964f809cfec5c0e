/*
 * These are unit tests that build each part by hand, with no running app. An AnalyticsTracker
 * wraps a recording sink, and an event goes into it through UiEventTracker. A FeatureCheckerImpl
 * reads a FlagStore whose override preferences are edited between two checks. An
 * ImpressionsTracker is given a session cache entry whose logger ended before a HeartbeatTask
 * runs.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.feature.ClientMode;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.rocket.impressions.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An event tracked on a screen reaches the app's tracker with its category, action and label; a
 * flag overridden in the flag store changes what a feature check answers.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingAndFlagsTest {

  /** Stands where the analytics server would be: keeps each event it is sent. */
  private static final class RecordingSink implements EventSink {
    /**
     * Each entry is {category, action, label}; the value argument is dropped.
     */
    final List<String[]> events = new ArrayList<>();

    /**
     * Screens and referrals are ignored, so only events are counted.
     */
    @Override
    public void sendScreen(String screenName) {
    }

    @Override
    public void sendReferral(String origin, String referrer) {
    }

    @Override
    public void sendEvent(String category, String action, String label, Long value) {
      events.add(new String[] {category, action, label});
    }
  }

  @Test
  public void trackedEventIsRecordedWithCategoryActionAndLabel() {
    RecordingSink sink = new RecordingSink();
    Tracker tracker = new AnalyticsTracker(sink);
    // A raw cast gives the absent value the supplier's type; every tracked event then has no
    // account.
    Optional<AccountId> noAccount = (Optional) Absent.INSTANCE;
    UiEventTracker activityTracker = new UiEventTracker(tracker, () -> noAccount);

    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    builder.category = "sync";
    builder.action = "entriesChanged";
    builder.label = "Success";
    activityTracker.track(builder.build());

    // Exactly one event must reach the sink from the one track call.
    assertEquals(1, sink.events.size());
    assertArrayEquals(new String[] {"sync", "entriesChanged", "Success"}, sink.events.get(0));
  }

  @Test
  public void overriddenFlagChangesFeatureCheck() {
    Context context = RuntimeEnvironment.getApplication();
    FlagStore flagStore = new FlagStore(context);
    // Overrides are read only when this is off, as ClientFlagsModule leaves it on a build that
    // allows them.
    flagStore.overridesEnabled = false;
    // Built in RELEASE mode with no extra overrides, so only the flag store can change the answer.
    FeatureChecker checker = new FeatureCheckerImpl(ClientMode.RELEASE, flagStore, context,
        Collections.<FeatureOverride>emptySet(), FeatureChecker.DOGFOOD_FEATURE);
    assertTrue(checker.isEnabled(CommonFeature.ASYNC_DOWNLOAD));

    // Writes the flag as "false" into the store's override preferences and applies it.
    new FlagsEditor(flagStore, null, flagStore.overridePrefs).put("asyncDownload", "false").apply();

    // The same checker now answers false, so it must read the store at each check.
    assertFalse(checker.isEnabled(CommonFeature.ASYNC_DOWNLOAD));
  }

  @Test
  public void heartbeatAfterSessionEndedLeavesItEnded() {
    Context context = RuntimeEnvironment.getApplication();
    ImpressionsTracker tracker = new ImpressionsTracker(new FlagStore(context), context, 0,
        Collections.emptyMap(), Collections.emptySet(), null, null);
    // A fixed clock at 1000 keeps every time read equal.
    Clock clock = () -> 1000L;
    // The log sink discards every batch it is sent.
    ImpressionLogger logger = new ImpressionLogger(clock, new LogSink() {
      @Override
      protected void send(ResultBundle batch) {
      }
    }, new Session(clock, new ImpressionLoggerConfigBuilder()), false);
    // The session is started and then ended before it is cached, so the heartbeat finds it ended.
    logger.start();
    logger.endSession();
    tracker.sessionCache.put(TrackerSession.DEFAULT, logger);

    // Runs the task synchronously on the test thread.
    new HeartbeatTask(tracker, TrackerSession.DEFAULT).run();

    // The heartbeat must leave the ended session ended, not start it again.
    assertEquals(Session.Status.ENDED, logger.session.status);
  }
}
