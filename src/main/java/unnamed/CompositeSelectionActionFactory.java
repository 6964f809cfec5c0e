/*
 * Dagger factory that builds a new CompositeSelectionAction on each get() call, using the
 * SelectionCheckAction and SelectionActionRunner its providers return at that moment.
 */
package unnamed;

import dagger.internal.Factory;

public final class CompositeSelectionActionFactory implements Factory {

  private Provider<SelectionCheckAction> checkActionProvider;
  private Provider<SelectionActionRunner> itemCheckerProvider;

  public CompositeSelectionActionFactory(Provider<SelectionCheckAction> checkActionProvider, Provider<SelectionActionRunner> itemCheckerProvider) {
    this.checkActionProvider = checkActionProvider;
    this.itemCheckerProvider = itemCheckerProvider;
  }

  @Override
  public final Object get() {
    return new CompositeSelectionAction(this.checkActionProvider.get(), this.itemCheckerProvider.get());
  }
}
