/*
 * Dagger factory for ManifestManager: each get() call reads the file database, AppCacheLoader and
 * connectivity from its three providers and builds a new manager, returned as a raw Object.
 */
package unnamed;

import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

public final class ManifestManagerFactory implements Factory {
  private Provider<FileDatabase> storeProvider;
  private Provider<AppCacheLoader> loaderProvider;
  private Provider<Connectivity> connectivityProvider;

  public ManifestManagerFactory(Provider<FileDatabase> storeProvider, Provider<AppCacheLoader> loaderProvider, Provider<Connectivity> connectivityProvider) {
    this.storeProvider = storeProvider;
    this.loaderProvider = loaderProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public final Object get() {
    return new ManifestManager(this.storeProvider.get(), this.loaderProvider.get(), this.connectivityProvider.get());
  }
}
