/*
 * Dagger factory for DocListEmptyViewAdapter. Each get call pulls an empty-view provider and an
 * event bus from their providers, calls the constructor, and runs the members injector on the new
 * adapter before returning it.
 */
package unnamed;

import com.google.android.apps.docs.doclist.empty.DocListEmptyViewProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DocListEmptyViewAdapterFactory implements Factory<DocListEmptyViewAdapter> {
  private MembersInjector<DocListEmptyViewAdapter> docListEmptyViewAdapterMembersInjector;
  private Provider<DocListEmptyViewProvider> doclistEmptyViewProvider;
  private Provider<ContextEventBus> eventBusSupplierProvider;

  public DocListEmptyViewAdapterFactory(
      MembersInjector<DocListEmptyViewAdapter> docListEmptyViewAdapterMembersInjector,
      Provider<DocListEmptyViewProvider> doclistEmptyViewProvider,
      Provider<ContextEventBus> eventBusSupplierProvider) {
    this.docListEmptyViewAdapterMembersInjector = docListEmptyViewAdapterMembersInjector;
    this.doclistEmptyViewProvider = doclistEmptyViewProvider;
    this.eventBusSupplierProvider = eventBusSupplierProvider;
  }

  @Override
  public DocListEmptyViewAdapter get() {
    MembersInjector<DocListEmptyViewAdapter> injector = docListEmptyViewAdapterMembersInjector;
    // No instance is cached here; every call builds a new adapter.
    DocListEmptyViewAdapter adapter = new DocListEmptyViewAdapter(
        doclistEmptyViewProvider.get(), eventBusSupplierProvider.get());
    // Injection runs after construction, so the adapter has already set itself as listener and
    // registered on the event bus before its injected fields are set.
    injector.injectMembers(adapter);
    return adapter;
  }
}
