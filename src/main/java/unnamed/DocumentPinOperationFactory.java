/*
 * Creates DocumentPinOperation instances from four injected providers. Each createPinOperation
 * call fetches a fresh value from every provider, so each operation gets whatever the providers
 * return at that moment. requireNonNullArg guards both the constructor and each call: a null
 * becomes a NullPointerException whose message carries the argument's position.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

public final class DocumentPinOperationFactory {
  private Provider<ContentResolverHelper> serviceProvider;
  private Provider<ContentSyncTaskHandler> dataStoreProvider;
  private Provider<EntryRepository<EntrySpec>> entryStoreProvider;
  private Provider<PackageInstallChecker> stateSyncerProvider;


  @Inject
  public DocumentPinOperationFactory(Provider<ContentResolverHelper> serviceProvider,
      Provider<ContentSyncTaskHandler> dataStoreProvider, Provider<EntryRepository<EntrySpec>> entryStoreProvider,
      Provider<PackageInstallChecker> stateSyncerProvider) {
    // Indices 1 to 4 name the providers in parameter order.
    this.serviceProvider = requireNonNullArg(serviceProvider, 1);
    this.dataStoreProvider = requireNonNullArg(dataStoreProvider, 2);
    this.entryStoreProvider = requireNonNullArg(entryStoreProvider, 3);
    this.stateSyncerProvider = requireNonNullArg(stateSyncerProvider, 4);
  }


  private static <T> T requireNonNullArg(T value, final int index) {
    if (value != null) {
      return value;
    } else {
      // 93 is only the starting capacity; a longer message makes the builder grow.
      StringBuilder sb = new StringBuilder(93);
      sb.append(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ");
      sb.append(index);
      throw new NullPointerException(sb.toString());
    }
  }

  /**
   * The provided values reuse indices 1 to 4, while account and entrySpec are 5 and 6. pin is a
   * primitive and needs no check.
   */
  public final DocumentPinOperation createPinOperation(TrackerSession account, EntrySpec entrySpec, boolean pin) {
    return new DocumentPinOperation(requireNonNullArg(serviceProvider.get(), 1),
        requireNonNullArg(dataStoreProvider.get(), 2),
        requireNonNullArg(entryStoreProvider.get(), 3),
        requireNonNullArg(stateSyncerProvider.get(), 4), requireNonNullArg(account, 5),
        requireNonNullArg(entrySpec, 6), pin);
  }
}
