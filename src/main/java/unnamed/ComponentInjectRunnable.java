/*
 * Builds a fresh ProviderComponents and fills it through the injector of the storage subcomponent
 * reached from the provider's application context. It then completes the given future with that
 * object, so code waiting on the future receives the injected components.
 */
package unnamed;

final class ComponentInjectRunnable implements Runnable {
    ComponentInjectRunnable(AbstractStorageBackendContentProvider storageBackendContentProviderObj, SettableFuture settableFutureObj) {
        this.fragment = storageBackendContentProviderObj;
        this.listener = settableFutureObj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AbstractStorageBackendContentProvider.ProviderComponents componentsObj = new AbstractStorageBackendContentProvider.ProviderComponents();
        ((StorageComponent) ((SubcomponentProvider) this.fragment.getContext().getApplicationContext()).getSubcomponent()).getInjector().inject(componentsObj);
        this.listener.set(componentsObj);
    }

    private AbstractStorageBackendContentProvider fragment;
    private SettableFuture listener;
}
