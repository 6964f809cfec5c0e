/*
 * Dagger factory that wraps the provided Activity in a new DiscussionStateTrackerHolder on each
 * get call; the module argument is unused and the Activity is passed on without a null check.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

public final class DiscussionStateTrackerHolderFactory implements Factory {
  private Provider<Activity> activityProvider;

  public DiscussionStateTrackerHolderFactory(ActivityModule activityModule, Provider<Activity> provider) {
    this.activityProvider = provider;
  }

  @Override
  public final Object get() {
    return new DiscussionStateTrackerHolder(this.activityProvider.get());
  }
}
