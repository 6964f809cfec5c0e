/*
 * When the entry loads, wraps it as a one-item selection and passes it to the controller's
 * startActions.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.unifiedactions.UnifiedActionsActivity;
import com.google.android.apps.docs.entry.EntrySpec;

public final class UnifiedActionsEntryCallback extends EntryAsyncTask {
  private UnifiedActionsActivity activity;

  public UnifiedActionsEntryCallback(UnifiedActionsActivity unifiedActionsActivity, EntrySpec entrySpec) {
    super(entrySpec);
    this.activity = unifiedActionsActivity;
  }

  @Override
  protected final void onEntryLoaded(EntryFields primaryEntry) {
    UnifiedActionsController unifiedActionsController = this.activity.lifecycleObserver;
    Object[] elements = {new SelectionItem(primaryEntry)};
    // Ensures the selection array holds no null element.
    for (int i = 0; i <= 0; i++) {
      // The loop runs once, for index 0, which is the array's only element.
      ArrayUtils2.checkElementNotNull(elements[0], 0);
    }
    // The size of 1 matches the array length, so the list holds exactly the loaded entry.
    unifiedActionsController.startActions(new RegularImmutableList(elements, 1));
  }
}
