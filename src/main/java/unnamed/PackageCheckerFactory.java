/*
 * Dagger factory that builds a new PackageChecker on each get call from the Context its provider
 * supplies.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class PackageCheckerFactory implements Factory {
  private Provider<Context> contextProvider;
  
  public PackageCheckerFactory (Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new PackageChecker(contextProvider.get());
  }
}
