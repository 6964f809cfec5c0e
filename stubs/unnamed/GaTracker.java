// Stand-in for Google Analytics' Tracker: the parameters set on it are sent with every hit; with no analytics server here, sent hits are kept in memory (the last ones) for inspection.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A tracker of one property: parameters for every hit, and the hits sent. */
public class GaTracker {

  private static final int KEPT_HITS = 100;

  /** Parameters sent with every hit ("&an", "&av" ...). */
  public final Map<String, String> params = new HashMap<String, String>();

  public final String trackingId;
  private boolean reporting;
  private final Deque<Map<String, String>> sent = new ArrayDeque<Map<String, String>>();

  GaTracker(String trackingId) {
    this.trackingId = trackingId;
  }

  /** Whether hits are sent at all. */
  public void enableReporting(boolean enabled) {
    this.reporting = enabled;
  }

  /** Sends a hit: the tracker's parameters with the hit's own over them. */
  public synchronized void putAll(Map<String, String> hit) {
    if (!reporting) {
      return;
    }
    Map<String, String> merged = new HashMap<String, String>(params);
    merged.put("&tid", trackingId);
    merged.putAll(hit);
    sent.addLast(merged);
    while (sent.size() > KEPT_HITS) {
      sent.removeFirst();
    }
  }

  /** The hits sent lately, oldest first. */
  public synchronized List<Map<String, String>> sentHits() {
    return new ArrayList<Map<String, String>>(sent);
  }
}
