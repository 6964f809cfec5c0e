/*
 * Dagger factory that wraps the provided Activity in a new DiscussionUiTrackerHolder on each get
 * call; the module argument is ignored.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityNavigatorFactory implements Factory {
  private Provider<Activity> activityProvider;

  public ActivityNavigatorFactory(ActivityModule activityModule, Provider<Activity> provider) {
    this.activityProvider = provider;
  }

  @Override
  public final Object get() {
    return new DiscussionUiTrackerHolder(this.activityProvider.get());
  }
}
