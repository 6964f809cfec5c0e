/*
 * Dagger factory that builds a FlagAdapter from a context, feature checker, flag store and account
 * taken from its providers. It then runs the members injector on the adapter before returning it.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FlagsPresenterFactory implements Factory {
  private MembersInjector<FlagAdapter> membersInjector;
  private Provider<AccountId> accountProvider;
  private Provider<Context> contextProvider;
  private Provider<FlagStore> flagOverridesProvider;
  private Provider<FeatureChecker> flagStoreProvider;

  public FlagsPresenterFactory(MembersInjector<FlagAdapter> membersInjector,
      Provider<Context> contextProvider, Provider<FeatureChecker> flagStoreProvider,
      Provider<FlagStore> flagOverridesProvider, Provider<AccountId> accountProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.flagStoreProvider = flagStoreProvider;
    this.flagOverridesProvider = flagOverridesProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public final Object get() {
    MembersInjector<FlagAdapter> localMembersInjector = membersInjector;
    Context context = contextProvider.get();
    FeatureChecker featureChecker = flagStoreProvider.get();
    FlagStore flagStore = flagOverridesProvider.get();
    AccountId accountId = accountProvider.get();
    FlagAdapter flagAdapter = new FlagAdapter(context, featureChecker, flagStore, accountId);
    // Injection runs after construction, so the fields it sets are not yet available inside the
    // FlagAdapter constructor. Each get call returns a new, fully injected adapter.
    localMembersInjector.injectMembers(flagAdapter);
    return flagAdapter;
  }
}
