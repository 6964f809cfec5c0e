/*
 * Dagger factory that builds a new DiscussionTracker from the provided String on each get call,
 * passing the String on as given.
 */
package unnamed;

import dagger.internal.Factory;

public final class StringDiscussionTrackerFactory implements Factory {
  private Provider<String> stringProvider;

  public StringDiscussionTrackerFactory(Provider<String> provider) {
    this.stringProvider = provider;
  }

  @Override
  public final Object get() {
    return new DiscussionTracker(this.stringProvider.get());
  }
}
