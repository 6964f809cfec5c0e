/*
 * Dagger factory that builds a new AclManager on every get call from the current values of four
 * providers, so each call creates a manager with its own thread pool. The String provider supplies
 * the constructor's language code.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class AclManagerFactory implements Factory{

  public AclManagerFactory(Provider<ShareErrorMessages> provider,
      Provider<DriveFactory> provider1, Provider<String> provider2,
      Provider<EntryRepository<EntrySpec>> provider3) {
    accountManagerProvider = provider;
    driveClientProvider = provider1;
    resourceIdProvider = provider2;
    entrySpecResolverProvider = provider3;
  }

  @Override
  public final Object get() {
    return new AclManager(accountManagerProvider.get(),
        driveClientProvider.get(),
        resourceIdProvider.get(),
        entrySpecResolverProvider.get());
  }

  private Provider<ShareErrorMessages> accountManagerProvider;
  private Provider<DriveFactory> driveClientProvider;
  private Provider<String> resourceIdProvider;
  private Provider<EntryRepository<EntrySpec>> entrySpecResolverProvider;
}
