/*
 * Supplies a SharingWorkflowManager by returning the object that the held SharingPresenter
 * provider gives, typed as that manager. It throws a NullPointerException on null.
 */
package unnamed;

import dagger.internal.Factory;

/** A factory for creating {@link SharingWorkflowManager} instances. */
public final class SharingWorkflowManagerProviderFactory implements Factory {
  private Provider<SharingPresenter> sharingPresenterProvider;

  public SharingWorkflowManagerProviderFactory(Provider<SharingPresenter> sharingPresenterProvider) {
    this.sharingPresenterProvider = sharingPresenterProvider;
  }

  @Override
  public final Object get() {
    // No value is cached; each get reaches the provider.
    SharingWorkflowManager result = this.sharingPresenterProvider.get();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
