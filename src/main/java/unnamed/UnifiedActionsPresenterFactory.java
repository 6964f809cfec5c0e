/*
 * Dagger factory whose get() builds a new SelectionActions each call, passing it the values its
 * three providers return.
 */
package unnamed;

import dagger.internal.Factory;

public final class UnifiedActionsPresenterFactory implements Factory {
  private Provider<HostActivity> selectionProvider;
  private Provider<FeatureChecker> entryProvider;
  private Provider<PriorityDocsOpener> presenterProvider;

  public UnifiedActionsPresenterFactory(Provider<HostActivity> selectionProvider2,
      Provider<FeatureChecker> entryProvider2,
      Provider<PriorityDocsOpener> presenterProvider2) {
    this.selectionProvider = selectionProvider2; 
    this.entryProvider = entryProvider2; 
    this.presenterProvider = presenterProvider2; 
  }

  @Override
  public final Object get() {
    // No instance is kept, so every call asks all three providers again.
    return new SelectionActions(this.selectionProvider.get(), this.entryProvider.get(), this.presenterProvider.get());
  }
}
