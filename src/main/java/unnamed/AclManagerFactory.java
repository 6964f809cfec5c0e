package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

/**
 * Builds a new AclManager on each get call.
 */
public final class AclManagerFactory implements Factory{

  public AclManagerFactory(lym<ShareErrorMessages> provider,
      lym<DriveFactory> provider1, lym<String> provider2,
      lym<EntryRepository<EntrySpec>> provider3) {
    accountManagerProvider = provider;
    driveClientProvider = provider1;
    // The string provider supplies the language code the manager uses for permission inserts.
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

  private lym<ShareErrorMessages> accountManagerProvider;
  private lym<DriveFactory> driveClientProvider;
  private lym<String> resourceIdProvider;
  private lym<EntryRepository<EntrySpec>> entrySpecResolverProvider;
}
