package unnamed;

/**
 * Implemented by the application's component provider: gives the injector that fills the storage
 * backend's document provider with its dependencies.
 */
public interface StorageComponent {

  Injector getInjector();

  /** Fills the injectable fields of the document provider's components. */
  interface Injector {
    void inject(AbstractStorageBackendContentProvider.ProviderComponents components);
  }
}
