/*
 * Opens the selected items through SelectionItemOpener with its context and then runs the
 * callback. It is enabled when the selection is non-empty and DefaultEntryActionPolicy allows
 * editing the metadata of every entry. CompositeSelectionAction reads the public context and
 * opener fields and calls allItemsSupported directly.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.selection.SelectionItem;

import java.util.Iterator;

import javax.inject.Inject;

public final class SelectionCheckAction implements SelectionAction {

  public final Context context;
  public final SelectionItemOpener selectionHandler;

  private DefaultEntryActionPolicy featureChecker;

  @Inject
  SelectionCheckAction(Context context, SelectionItemOpener selectionHandler, DefaultEntryActionPolicy featureChecker) {
    this.selectionHandler = selectionHandler;
    this.context = context;
    this.featureChecker = featureChecker;
  }

  @Override
  public final void applyToSelection(AccountId accountId, ImmutableList items) {
  }

  @Override
  public final void applyWithCallback(Runnable onComplete, AccountId accountId, ImmutableList items) {
    this.selectionHandler.openSelection(this.context, null, items);
    onComplete.run();
  }

  public final boolean allItemsSupported(ImmutableList items) {
    // An empty list is rejected up front; without this check the loop would find nothing to reject
    // and return true.
    if (items.isEmpty()) {
      return false;
    }
    Iterator it = items.iterator();
    while (it.hasNext()) {
      EntryFields entry = ((SelectionItem) it.next()).entry;
      DefaultEntryActionPolicy defaultEntryActionPolicy = this.featureChecker;
      // Stops at the first entry whose metadata cannot be edited.
      if (!defaultEntryActionPolicy.canEditMetadata(entry)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean isEnabled(ImmutableList items, Object additionalParam) {
    return this.allItemsSupported(items);
  }
}
