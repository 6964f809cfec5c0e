/*
 * Dagger factory creating a new PinnedStatusBroadcaster on each get from the current value of the
 * context provider.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class PinnedStatusBroadcasterFactory implements Factory {
  private Provider<Context> contextProvider;

  public PinnedStatusBroadcasterFactory(Provider<Context> commonContextProvider) {
    this.contextProvider = commonContextProvider;
  }

  @Override
  public final Object get() {
    return new PinnedStatusBroadcaster(this.contextProvider.get());
  }
}
