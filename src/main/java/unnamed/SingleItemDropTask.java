package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;

/**
 * Runs one selection action, chosen from the selection bar or its menu, on the current selection.
 * Whether the action still applies is checked in the background, against the selection and the
 * folder it is shown in, and the action's work on the selection runs there; then, on the main
 * thread, the action's event is logged and its part on the screen runs, clearing the selection
 * when it is done.
 */
final class SingleItemDropTask extends AsyncCallback<EntryLoadContext, Boolean, AsyncTaskException> {
  private final SelectionActionsController<?> controller;
  private final SelectionAction<SelectionItem> action;
  private final SelectionItem parent;
  private final TrackerEvent event;
  private final ImmutableList<SelectionItem> items;

  SingleItemDropTask(SelectionActionsController<?> controller, SelectionAction<SelectionItem> action,
      SelectionItem parent, TrackerEvent event) {
    this.controller = controller;
    this.action = action;
    this.parent = parent;
    this.event = event;
    // The selection is taken when the action is chosen, not when the task runs.
    this.items = controller.selection.getItems();
  }

  @Override
  public final Boolean run(EntryLoadContext context) {
    boolean enabled = !items.isEmpty() && action.isEnabled(items, parent);
    if (enabled) {
      // The action's work on the selection runs here, in the background; its part on the screen
      // follows on the main thread.
      action.applyToSelection(items.get(0).entrySpec.accountId, items);
    }
    return enabled;
  }

  @Override
  public final void onResult(Boolean enabled) {
    if (!enabled) {
      return;
    }
    controller.entryProvider.track(event);
    AccountId accountId = items.get(0).entrySpec.accountId;
    action.applyWithCallback(controller.selectionChangedRunnable, accountId, items);
  }
}
