/*
 * Combines two collaborators into one selection action. It is enabled only when the runner reports
 * eligible entries and the check action accepts every item. Applying it with a callback opens the
 * selection through the check action's opener and then runs the callback.
 */
package unnamed;

import javax.inject.Inject;

public final class CompositeSelectionAction implements SelectionAction {

  private SelectionCheckAction checkAction;
  private SelectionActionRunner itemChecker;
  
  @Inject
  CompositeSelectionAction(SelectionCheckAction checkAction, SelectionActionRunner itemChecker) {
    this.checkAction = checkAction;
    this.itemChecker = itemChecker;
  }

  @Override
  public final void applyToSelection(AccountId accountId, ImmutableList items) {
  }

  @Override
  public final void applyWithCallback(Runnable onComplete, AccountId accountId, ImmutableList items) {
    SelectionCheckAction checkAction = this.checkAction;
    checkAction.selectionHandler.openSelection(checkAction.context, null, items);
    onComplete.run();
  }

  @Override
  public final boolean isEnabled(ImmutableList items, Object additionalParam) {
    // Short-circuits: allItemsSupported is not consulted when hasEligibleEntries returns false.
    return this.itemChecker.hasEligibleEntries(items) && this.checkAction.allItemsSupported(items);
  }
}
