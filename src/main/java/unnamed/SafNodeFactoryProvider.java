package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

/**
 * Dagger factory. Every get() pulls each dependency and builds a new DocumentSafNodeFactory.
 */
public final class SafNodeFactoryProvider implements Factory {

  private Provider2<EntryRepository<EntrySpec>> entrySpecsProvider;
  private Provider2<DefaultEntryActionPolicy> entryActionPolicyProvider;
  private Provider2<EntryDatabase> accountDbProvider;
  private Provider2<TeamDriveSyncManager> navigatorProvider;
  private Provider2<Context> contextProvider;
  private Provider2<CriterionFactory> resolverProvider;
  private Provider2<OpenRequestFactory> itemFactoryProvider;
  private Provider2<DocumentIdCrypter> crypterProvider;
  private Provider2<DocumentModule2> documentModuleProvider;
  private Provider2<TeamDriveFeatures2> teamDriveFeaturesProvider;
  private Provider2<Connectivity> connectivityProvider;

  public SafNodeFactoryProvider(
          Provider2<EntryRepository<EntrySpec>> entrySpecsProvider,
          Provider2<DefaultEntryActionPolicy> entryActionPolicyProvider,
          Provider2<EntryDatabase> accountDbProvider,
          Provider2<TeamDriveSyncManager> navigatorProvider,
          Provider2<Context> contextProvider,
          Provider2<CriterionFactory> resolverProvider,
          Provider2<OpenRequestFactory> itemFactoryProvider,
          Provider2<DocumentIdCrypter> crypterProvider,
          Provider2<DocumentModule2> documentModuleProvider,
          Provider2<TeamDriveFeatures2> teamDriveFeaturesProvider,
          Provider2<Connectivity> connectivityProvider) {
    this.entrySpecsProvider = entrySpecsProvider;
    this.entryActionPolicyProvider = entryActionPolicyProvider;
    this.accountDbProvider = accountDbProvider;
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
    this.resolverProvider = resolverProvider;
    this.itemFactoryProvider = itemFactoryProvider;
    this.crypterProvider = crypterProvider;
    this.documentModuleProvider = documentModuleProvider;
    this.teamDriveFeaturesProvider = teamDriveFeaturesProvider;
    this.connectivityProvider = connectivityProvider;
  }

  /**
   * Static creation hook. It returns a factory holding the same eleven providers.
   */
  public static Factory<DocumentSafNodeFactory> newFactory(
          Provider2<EntryRepository<EntrySpec>> entrySpecsProvider,
          Provider2<DefaultEntryActionPolicy> entryActionPolicyProvider,
          Provider2<EntryDatabase> accountDbProvider,
          Provider2<TeamDriveSyncManager> navigatorProvider,
          Provider2<Context> contextProvider,
          Provider2<CriterionFactory> resolverProvider,
          Provider2<OpenRequestFactory> itemFactoryProvider,
          Provider2<DocumentIdCrypter> crypterProvider,
          Provider2<DocumentModule2> documentModuleProvider,
          Provider2<TeamDriveFeatures2> teamDriveFeaturesProvider,
          Provider2<Connectivity> connectivityProvider) {
    return new SafNodeFactoryProvider(
            entrySpecsProvider, entryActionPolicyProvider,
            accountDbProvider, navigatorProvider,
            contextProvider, resolverProvider,
            itemFactoryProvider, crypterProvider,
            documentModuleProvider, teamDriveFeaturesProvider, connectivityProvider
    );
  }

  @Override
  public Object get() {
    // Each provider's get() is called in turn, in the same order as the constructor's parameters.
    return new DocumentSafNodeFactory(
            entrySpecsProvider.get(), entryActionPolicyProvider.get(),
            accountDbProvider.get(), navigatorProvider.get(),
            contextProvider.get(), resolverProvider.get(),
            itemFactoryProvider.get(), crypterProvider.get(),
            documentModuleProvider.get(), teamDriveFeaturesProvider.get(), connectivityProvider.get()
    );
  }
}
