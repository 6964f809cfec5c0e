package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Creates a new CrossAppChecker on each get() from the two providers.
 */
public final class CrossAppCheckerFactory implements Factory {
  private Provider2<Context> contextProvider;
  private Provider2<CrossAppDependency> callerProvider;

  public CrossAppCheckerFactory(
      Provider2<Context> contextProvider, Provider2<CrossAppDependency> callerProvider) {
    this.contextProvider = contextProvider;
    this.callerProvider = callerProvider;
  }

  @Override
  public Object get() {
    return new CrossAppChecker(contextProvider.get(), callerProvider.get());
  }
}
