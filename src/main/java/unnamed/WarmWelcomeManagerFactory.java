/*
 * Dagger factory that builds a WarmWelcomeManager from the context, flag store and tutorial
 * journal providers, fetching each value fresh on every get() call.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class WarmWelcomeManagerFactory implements Factory<WarmWelcomeManager> {

  private Provider<Context> contextProvider;
  private Provider<FlagStore> accountProvider;
  private Provider<TutorialJournal> storeProvider;

  public WarmWelcomeManagerFactory(
      Provider<Context> contextProvider,
      Provider<FlagStore> accountProvider,
      Provider<TutorialJournal> storeProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public final WarmWelcomeManager get() {
    // Each call makes a new manager, so the constructor's migration and preference writes run
    // again.
    return new WarmWelcomeManager(
        contextProvider.get(),
        accountProvider.get(),
        storeProvider.get());
  }
}
