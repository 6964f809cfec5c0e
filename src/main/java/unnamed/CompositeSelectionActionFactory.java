package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory for CompositeSelectionAction.
 */
public final class CompositeSelectionActionFactory implements Factory {

  private Provider2<SelectionCheckAction> checkActionProvider;
  private Provider2<SelectionActionRunner> itemCheckerProvider;

  public CompositeSelectionActionFactory(Provider2<SelectionCheckAction> checkActionProvider, Provider2<SelectionActionRunner> itemCheckerProvider) {
    this.checkActionProvider = checkActionProvider;
    this.itemCheckerProvider = itemCheckerProvider;
  }

  @Override
  public final Object get() {
    // Both dependencies are fetched fresh from their providers on each call.
    return new CompositeSelectionAction(this.checkActionProvider.get(), this.itemCheckerProvider.get());
  }
}
