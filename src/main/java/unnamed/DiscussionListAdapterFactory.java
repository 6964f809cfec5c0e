/*
 * Dagger factory whose get() builds a new DiscussionListAdapterSupplier from the activity and
 * binder providers themselves, not from values taken out of them.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

public final class DiscussionListAdapterFactory implements Factory {
  private Provider<Activity> activityProvider;
  private Provider<CommentCardBinder> binderProvider;

  public DiscussionListAdapterFactory(Provider<Activity> activityProvider, Provider<CommentCardBinder> binderProvider) {
    this.activityProvider = activityProvider;
    this.binderProvider = binderProvider;
  }

  @Override
  public final Object get() {
    // Each call returns a new supplier.
    return new DiscussionListAdapterSupplier(this.activityProvider, this.binderProvider);
  }
}
