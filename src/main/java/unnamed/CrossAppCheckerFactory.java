package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Creates a new CrossAppChecker on each get() from the two providers.
 */
public final class CrossAppCheckerFactory implements Factory {
  private Provider<Context> contextProvider;
  private Provider<CrossAppDependency> callerProvider;

  public CrossAppCheckerFactory(
      Provider<Context> contextProvider, Provider<CrossAppDependency> callerProvider) {
    this.contextProvider = contextProvider;
    this.callerProvider = callerProvider;
  }

  @Override
  public Object get() {
    return new CrossAppChecker(contextProvider.get(), callerProvider.get());
  }
}
