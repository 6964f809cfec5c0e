package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Creates a new CrossAppChecker on each get() from the context provider.
 */
public final class CrossAppCheckerFactory implements Factory {
  private Provider<Context> contextProvider;

  public CrossAppCheckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new CrossAppChecker(contextProvider.get());
  }
}
