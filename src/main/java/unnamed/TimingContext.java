/*
 * Holds what TimingReporter needs to report timings: the tracker, the session, a category, two
 * action names and a map from label to a pair of durations. The session, action, label and tracker
 * must be non-null or construction throws; the category may be null.
 */
package unnamed;

import android.util.Pair;

import com.google.android.apps.docs.tracker.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * The context for reporting timing events.
 */
public final class TimingContext {

  /**
   * For each label, the pair of values to report.
   */
  public final Map<String, Pair<Long, Long>> timings = new HashMap<>();

  public final TrackerSession session;
  public final String category;
  public final String action;
  public final String label;
  public final Tracker tracker;

  public TimingContext(
      TrackerSession session, String category, String action, String label, Tracker tracker) {
    if (session == null) {
      throw new NullPointerException();
    }
    this.session = session;
    this.category = category;
    if (action == null) {
      throw new NullPointerException();
    }
    this.action = action;
    if (label == null) {
      throw new NullPointerException();
    }
    this.label = label;
    if (tracker == null) {
      throw new NullPointerException();
    }
    this.tracker = tracker;
  }
}
