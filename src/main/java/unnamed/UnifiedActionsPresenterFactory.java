package unnamed;

import dagger.internal.Factory;

public final class UnifiedActionsPresenterFactory implements Factory {
  private Provider2<HostActivity> selectionProvider;
  private Provider2<FeatureChecker> entryProvider;
  private Provider2<PriorityDocsOpener> presenterProvider;

  public UnifiedActionsPresenterFactory(Provider2<HostActivity> selectionProvider2,
      Provider2<FeatureChecker> entryProvider2,
      Provider2<PriorityDocsOpener> presenterProvider2) {
    this.selectionProvider = selectionProvider2; 
    this.entryProvider = entryProvider2; 
    this.presenterProvider = presenterProvider2; 
  }

  @Override
  public final Object get() {
    // Each call asks all three providers again and builds a new SelectionActions, so instances are
    // never shared between calls.
    return new SelectionActions(this.selectionProvider.get(), this.entryProvider.get(), this.presenterProvider.get());
  }
}
