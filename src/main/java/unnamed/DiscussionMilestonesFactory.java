package unnamed;

import com.google.android.libraries.docs.discussion.DiscussionMilestone;

import dagger.internal.Factory;

/**
 * The discussion screen's milestones (activity ready, model loaded, anchors ready ...), whose
 * waiting actions run on the main thread. The module method that made it is lost.
 */
public final class DiscussionMilestonesFactory implements Factory<EnumStateMonitor<DiscussionMilestone>> {

  @Override
  public EnumStateMonitor<DiscussionMilestone> get() {
    return new EnumStateMonitor<DiscussionMilestone>(DiscussionMilestone.class, MainThreadUtils.mainExecutor);
  }
}
