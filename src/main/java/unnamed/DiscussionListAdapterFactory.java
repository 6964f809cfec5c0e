package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Dagger factory; each get() builds a new supplier that holds the providers instead of an adapter.
 */
public final class DiscussionListAdapterFactory implements Factory {
  private Provider2<Activity> activityProvider;
  private Provider2<CommentCardBinder> binderProvider;

  public DiscussionListAdapterFactory(Provider2<Activity> activityProvider, Provider2<CommentCardBinder> binderProvider) {
    this.activityProvider = activityProvider;
    this.binderProvider = binderProvider;
  }

  @Override
  public final Object get() {
    return new DiscussionListAdapterSupplier(this.activityProvider, this.binderProvider);
  }
}
