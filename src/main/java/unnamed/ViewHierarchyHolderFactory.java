/*
 * Makes a new ViewHierarchyHolder on each get() call, wrapping the PopupController its provider
 * returns at that moment.
 */
package unnamed;

import dagger.internal.Factory;

/** Dagger factory for {@link ViewHierarchyHolder}. */
public final class ViewHierarchyHolderFactory implements Factory<ViewHierarchyHolder> {
  private Provider<PopupController> bannerProvider;

  public ViewHierarchyHolderFactory(Provider<PopupController> provider) {
    this.bannerProvider = provider;
  }

  @Override
  public final ViewHierarchyHolder get() {
    return new ViewHierarchyHolder(this.bannerProvider.get());
  }
}
