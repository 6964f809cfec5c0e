/*
 * Receives the screen, referral and event calls made by the tracker.
 */
package unnamed;

public interface EventSink {

  void sendScreen(String screenName);

  void sendReferral(String origin, String referrer);

  void sendEvent(String category, String action, String label, Long value);

}
