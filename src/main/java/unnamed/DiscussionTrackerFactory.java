/*
 * Dagger factory that forwards the DiscussionTracker from its provider rather than creating one,
 * throwing NullPointerException when the provider yields null because the binding is not nullable.
 */
package unnamed;

import dagger.internal.Factory;

public final class DiscussionTrackerFactory implements Factory {
  private Provider<DiscussionTracker> trackerProvider;

  public DiscussionTrackerFactory(Provider<DiscussionTracker> provider) {
    this.trackerProvider = provider;
  }

  @Override
  public final Object get() {
    DiscussionTracker discussionTracker = this.trackerProvider.get();
    if (discussionTracker == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return discussionTracker;
  }
}
