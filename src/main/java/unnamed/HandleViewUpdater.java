package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;

/**
 * Works out, for a new selection, which of the selection bar's actions apply to it (in the
 * background, since the actions may read the entries), then has the options menu that shows them
 * prepared again. A newer selection cancels the update of an older one.
 */
public final class HandleViewUpdater
    extends AsyncCallback<EntryLoadContext, ImmutableSet<Integer>, AsyncTaskException> {
  private final SelectionActionsController<?> controller;
  private final ImmutableList<SelectionItem> items;
  private final SelectionItem parent;
  /** The menu ids of the actions that apply to the selection; empty until the update finished. */
  public ImmutableSet<Integer> enabledActionIds = (ImmutableSet<Integer>) (ImmutableSet) EmptyImmutableSet.INSTANCE;

  HandleViewUpdater(SelectionActionsController<?> controller, ImmutableList<SelectionItem> items,
      SelectionItem parent) {
    this.controller = controller;
    this.items = items;
    this.parent = parent;
  }

  @Override
  public final ImmutableSet<Integer> run(EntryLoadContext context) {
    ImmutableSet.Builder<Integer> enabled = new ImmutableSet.Builder<>();
    if (items.isEmpty()) {
      return enabled.build();
    }
    // A row's selection item names its entry only by spec: the actions read the entry itself.
    for (SelectionItem item : items) {
      if (item.entry == null) {
        item.entry = context.entries.getEntry(item.entrySpec);
        if (item.entry == null) {
          return enabled.build();
        }
      }
    }
    for (ActionEntry<SelectionItem> entry : controller.actions) {
      for (ActionEntry<SelectionItem> single : entry.getActionsByMenuId().values()) {
        ActionDescriptor<SelectionItem> descriptor = (ActionDescriptor<SelectionItem>) single;
        if (descriptor.action.isEnabled(items, parent)) {
          enabled.add(descriptor.menuId);
        }
      }
    }
    return enabled.build();
  }

  @Override
  public final void onResult(ImmutableSet<Integer> result) {
    enabledActionIds = result;
    controller.activity.invalidateOptionsMenu();
  }
}
