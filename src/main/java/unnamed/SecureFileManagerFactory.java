/*
 * Builds a SecureFileManager from an entry store and a network monitor, fetched from their
 * providers on every call.
 */
package unnamed;

import dagger.internal.Factory;

public final class SecureFileManagerFactory implements Factory<SecureFileManager> {
  private final Provider<LegacyEntryStore> accountProvider;

  private final Provider<NetworkMonitor> storageProvider;

  /**
   * The HashUtils instance is never stored or passed on.
   */
  private final Provider<HashUtils> keyGeneratorProvider;

  public SecureFileManagerFactory(
      Provider<LegacyEntryStore> accountProvider,
      Provider<NetworkMonitor> storageProvider,
      Provider<HashUtils> keyGeneratorProvider) {
    this.accountProvider = accountProvider;
    this.storageProvider = storageProvider;
    this.keyGeneratorProvider = keyGeneratorProvider;
  }

  @Override
  public SecureFileManager get() {
    // Providers are queried in order: account, storage, then the key-generator holder, whose
    // result is discarded.
    LegacyEntryStore account = accountProvider.get();
    NetworkMonitor storage = storageProvider.get();
    // Obtained so the key generator is set up before the manager is used.
    keyGeneratorProvider.get();
    return new SecureFileManager(account, storage);
  }
}
