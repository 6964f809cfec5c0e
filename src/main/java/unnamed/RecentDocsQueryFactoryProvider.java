/*
 * Dagger factory that creates a new RecentDocsQueryFactory on each get, using one value per
 * provider. The fields are declared in a different order, but get passes them in constructor
 * order: entry repository, criterion factory, flag store, then account. The four provider types
 * differ, so a swapped argument would not compile.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class RecentDocsQueryFactoryProvider implements Factory<RecentDocsQueryFactory> {
  private Provider<FlagStore> preferencesProvider;
  private Provider<AccountId> accountProvider;
  private Provider<EntryRepository<EntrySpec>> entryRepositoryProvider;
  private Provider<CriterionFactory> navigationStateProvider;

  public RecentDocsQueryFactoryProvider(Provider<EntryRepository<EntrySpec>> entryRepositoryProvider,
      Provider<CriterionFactory> navigationStateProvider,
      Provider<FlagStore> preferencesProvider,
      Provider<AccountId> accountProvider) {
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.navigationStateProvider = navigationStateProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public final RecentDocsQueryFactory get() {
    return new RecentDocsQueryFactory(this.entryRepositoryProvider.get(),
        this.navigationStateProvider.get(),
        this.preferencesProvider.get(),
        this.accountProvider.get());
  }
}
