/*
 * Dagger factory that builds a new AllDiscussionsPresenter on each get(), passing in the
 * filter-set and adapter-supplier providers without resolving them.
 */
package unnamed;

import dagger.internal.Factory;

public final class DiscussionPresenterFactory implements Factory {
  private Provider<Optional<FilterSet>> aclSupplierProvider;
  private Provider<DiscussionListAdapterSupplier> adapterProvider;

  public DiscussionPresenterFactory(Provider<Optional<FilterSet>> optionalProvider, Provider<DiscussionListAdapterSupplier> adapterSupplierProvider) {
    this.aclSupplierProvider = optionalProvider;
    this.adapterProvider = adapterSupplierProvider;
  }

  @Override
  public final Object get() {
    return new AllDiscussionsPresenter(this.aclSupplierProvider, this.adapterProvider);
  }
}
