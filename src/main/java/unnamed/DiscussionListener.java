package unnamed;

import java.util.List;

/**
 * Receives the discussion opener and discussion events.
 */
public interface DiscussionListener {
  /**
   * Passes the opener that the listener uses to open discussions.
   */
  void onHostAttached(DiscussionOpener host);
  void onDiscussionSelected(String gsn);
  void onDiscussionsLoaded(List<String> comments);
}
