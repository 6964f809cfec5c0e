/*
 * Dagger factory that builds a new AppContextHolder from the provided Context on every get call,
 * with nothing cached.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class AppContextHolderFactory implements Factory {
  private Provider<Context> context;

  public AppContextHolderFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public final Object get() {
    return new AppContextHolder(context.get());
  }
}
