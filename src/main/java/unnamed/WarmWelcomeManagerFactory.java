package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds a new manager on each get, taking fresh values from the three providers.
 */
public final class WarmWelcomeManagerFactory implements Factory<WarmWelcomeManager> {

  private Provider2<Context> contextProvider;
  private Provider2<FlagStore> accountProvider;
  private Provider2<TutorialJournal> storeProvider;

  public WarmWelcomeManagerFactory(
      Provider2<Context> contextProvider,
      Provider2<FlagStore> accountProvider,
      Provider2<TutorialJournal> storeProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public final WarmWelcomeManager get() {
    return new WarmWelcomeManager(
        contextProvider.get(),
        accountProvider.get(),
        storeProvider.get());
  }
}
