package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Each get() returns a new broadcaster built from the current context.
 */
public final class PinnedStatusBroadcasterFactory implements Factory {
  private lym<Context> contextProvider;

  public PinnedStatusBroadcasterFactory(lym<Context> commonContextProvider) {
    this.contextProvider = commonContextProvider;
  }

  @Override
  public final Object get() {
    return new PinnedStatusBroadcaster(this.contextProvider.get());
  }
}
