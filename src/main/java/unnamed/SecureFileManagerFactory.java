package unnamed;

import dagger.internal.Factory;

public final class SecureFileManagerFactory implements Factory<SecureFileManager> {
  private final lym<LegacyEntryStore> accountProvider;

  private final lym<NetworkMonitor> storageProvider;

  private final lym<HashUtils> keyGeneratorProvider;

  public SecureFileManagerFactory(
      lym<LegacyEntryStore> accountProvider,
      lym<NetworkMonitor> storageProvider,
      lym<HashUtils> keyGeneratorProvider) {
    this.accountProvider = accountProvider;
    this.storageProvider = storageProvider;
    this.keyGeneratorProvider = keyGeneratorProvider;
  }

  @Override
  public SecureFileManager get() {
    // All three providers are queried, even though only two values reach the constructor.
    LegacyEntryStore account = accountProvider.get();
    NetworkMonitor storage = storageProvider.get();
    // Obtained so the key generator is set up before the manager is used.
    keyGeneratorProvider.get();
    return new SecureFileManager(account, storage);
  }
}
