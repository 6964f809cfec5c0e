package unnamed;

import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

/**
 * Each get() builds a new manager from the current provider values.
 */
public final class ManifestManagerFactory implements Factory {
  private Provider2<FileDatabase> storeProvider;
  private Provider2<AppCacheLoader> loaderProvider;
  private Provider2<Connectivity> connectivityProvider;

  public ManifestManagerFactory(Provider2<FileDatabase> storeProvider, Provider2<AppCacheLoader> loaderProvider, Provider2<Connectivity> connectivityProvider) {
    this.storeProvider = storeProvider;
    this.loaderProvider = loaderProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public final Object get() {
    return new ManifestManager(this.storeProvider.get(), this.loaderProvider.get(), this.connectivityProvider.get());
  }
}
