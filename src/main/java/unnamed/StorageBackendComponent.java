package unnamed;

import com.google.android.apps.docs.storagebackend.LegacyStorageBackendContentProvider;

/**
 * Implemented by the application's component provider: gives the injector that fills the legacy
 * storage content provider with its dependencies.
 */
public interface StorageBackendComponent {

  LegacyProviderInjector getLegacyProviderInjector();

  /** Fills the injectable fields of the legacy provider's dependencies. */
  interface LegacyProviderInjector {
    void inject(LegacyStorageBackendContentProvider.Dependencies dependencies);
  }
}
