/*
 * A Dagger factory that assembles a DocumentSafNodeFactory from eleven providers. The constructor
 * and newFactory only store the providers. Each get() asks every provider for an instance and
 * passes them to the DocumentSafNodeFactory constructor in its parameter order. Whether repeated
 * get() calls share instances depends on how each provider is scoped, not on this class.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

public final class SafNodeFactoryProvider implements Factory {

  private Provider<EntryRepository<EntrySpec>> entrySpecsProvider;
  private Provider<DefaultEntryActionPolicy> entryActionPolicyProvider;
  private Provider<EntryDatabase> accountDbProvider;
  private Provider<TeamDriveSyncManager> navigatorProvider;
  private Provider<Context> contextProvider;
  private Provider<CriterionFactory> resolverProvider;
  private Provider<OpenRequestFactory> itemFactoryProvider;
  private Provider<DocumentIdCrypter> crypterProvider;
  private Provider<DocumentModule2> documentModuleProvider;
  private Provider<TeamDriveFeatures> teamDriveFeaturesProvider;
  private Provider<Connectivity> connectivityProvider;

  /**
   * The providers are stored without null checks; a null provider surfaces only when get() is
   * called.
   */
  public SafNodeFactoryProvider(
          Provider<EntryRepository<EntrySpec>> entrySpecsProvider,
          Provider<DefaultEntryActionPolicy> entryActionPolicyProvider,
          Provider<EntryDatabase> accountDbProvider,
          Provider<TeamDriveSyncManager> navigatorProvider,
          Provider<Context> contextProvider,
          Provider<CriterionFactory> resolverProvider,
          Provider<OpenRequestFactory> itemFactoryProvider,
          Provider<DocumentIdCrypter> crypterProvider,
          Provider<DocumentModule2> documentModuleProvider,
          Provider<TeamDriveFeatures> teamDriveFeaturesProvider,
          Provider<Connectivity> connectivityProvider) {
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
   * Static entry point that wraps the same eleven providers into a Factory typed for
   * DocumentSafNodeFactory.
   */
  public static Factory<DocumentSafNodeFactory> newFactory(
          Provider<EntryRepository<EntrySpec>> entrySpecsProvider,
          Provider<DefaultEntryActionPolicy> entryActionPolicyProvider,
          Provider<EntryDatabase> accountDbProvider,
          Provider<TeamDriveSyncManager> navigatorProvider,
          Provider<Context> contextProvider,
          Provider<CriterionFactory> resolverProvider,
          Provider<OpenRequestFactory> itemFactoryProvider,
          Provider<DocumentIdCrypter> crypterProvider,
          Provider<DocumentModule2> documentModuleProvider,
          Provider<TeamDriveFeatures> teamDriveFeaturesProvider,
          Provider<Connectivity> connectivityProvider) {
    return new SafNodeFactoryProvider(
            entrySpecsProvider, entryActionPolicyProvider,
            accountDbProvider, navigatorProvider,
            contextProvider, resolverProvider,
            itemFactoryProvider, crypterProvider,
            documentModuleProvider, teamDriveFeaturesProvider, connectivityProvider
    );
  }

  /**
   * Every provider is called, including documentModuleProvider, even though DocumentSafNodeFactory
   * does not keep that module. Any null check a dependency fails throws from the
   * DocumentSafNodeFactory constructor at this point.
   */
  @Override
  public Object get() {
    return new DocumentSafNodeFactory(
            entrySpecsProvider.get(), entryActionPolicyProvider.get(),
            accountDbProvider.get(), navigatorProvider.get(),
            contextProvider.get(), resolverProvider.get(),
            itemFactoryProvider.get(), crypterProvider.get(),
            documentModuleProvider.get(), teamDriveFeaturesProvider.get(), connectivityProvider.get()
    );
  }
}
