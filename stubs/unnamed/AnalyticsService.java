// Stand-in for Google Analytics' GoogleAnalytics: one instance per application, making the trackers of each property.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The analytics service of the application. */
public class AnalyticsService {

  private static AnalyticsService instance;

  private final Map<String, GaTracker> trackers = new HashMap<String, GaTracker>();

  private AnalyticsService() {}

  public static synchronized AnalyticsService getInstance(Context context) {
    if (instance == null) {
      instance = new AnalyticsService();
    }
    return instance;
  }

  /** The tracker of the property, made on first use. */
  public synchronized GaTracker newTracker(String trackingId) {
    GaTracker tracker = trackers.get(trackingId);
    if (tracker == null) {
      tracker = new GaTracker(trackingId);
      trackers.put(trackingId, tracker);
    }
    return tracker;
  }
}
