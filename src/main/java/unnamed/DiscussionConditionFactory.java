/*
 * Dagger factory that exposes the provided Activity as a DiscussionCondition. get throws
 * NullPointerException if the provider yields null, and ClassCastException if the Activity does
 * not implement DiscussionCondition.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

public final class DiscussionConditionFactory implements Factory {
  private Provider<Activity> activityProvider;

  public DiscussionConditionFactory(Provider<Activity> provider) {
    this.activityProvider = provider;
  }

  @Override
  public final Object get() {
    Activity activity = this.activityProvider.get();
    if (activity == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return (DiscussionCondition) activity;
  }
}
