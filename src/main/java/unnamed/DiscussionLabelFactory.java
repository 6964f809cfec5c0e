package unnamed;

import dagger.internal.Factory;

/**
 * The label under which the viewer's discussions are tracked (DiscussionTracker's events, the
 * discussion sync's time spans): the app's name as the discussions' store knows it
 * (SyncerFactory's DocosContext). The module method that bound it is lost.
 */
public final class DiscussionLabelFactory implements Factory<String> {

  @Override
  public String get() {
    return "Google.Drive";
  }
}
