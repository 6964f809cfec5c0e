package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Creates a new PackageChecker on every get().
 */
public final class PackageCheckerFactory implements Factory {
  private lym<Context> contextProvider;
  
  public PackageCheckerFactory (lym<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new PackageChecker(contextProvider.get());
  }
}
