/*
 * Dagger factory that builds a new AppFinder on every get call, using values taken from its
 * providers at that moment; it keeps no instance of its own.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class AppFinderFactory
  implements Factory {

  public AppFinderFactory(
      Provider<Context> contextProvider,
      Provider<ContextHolder> accountHelperProvider,
      Provider<UnusedStubTwo> flagsProvider) {
    this.contextProvider = contextProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.flagsProvider = flagsProvider;
  }

  @Override
  public Object get() {
    // Each call asks all three providers in turn, and the AppFinder receives the context and the
    // ContextHolder.
    Context context = contextProvider.get();
    ContextHolder accountHelper = accountHelperProvider.get();
    flagsProvider.get();
    return new AppFinder(context, accountHelper);
  }

  private Provider<Context> contextProvider;
  private Provider<ContextHolder> accountHelperProvider;
  private Provider<UnusedStubTwo> flagsProvider;

}
