/*
 * Owned-item action that, for the single selected entry, asks AnalyticsLogger to show the
 * delete-forever dialog for that entry's spec.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import javax.inject.Inject;
import unnamed.Iterators;

public final class DeleteEntryAction extends OwnedItemSelectionAction {
    
  private AnalyticsLogger entryService;

  @Inject
  DeleteEntryAction(AnalyticsLogger entryService) {
    this.entryService = entryService;
  }

  @Override
  public final void applyWithCallback(Runnable onComplete, AccountId accountId, ImmutableList<SelectionItem> items) {
    // getOnlyElement throws if the list holds zero or several items.
    EntryFields entry = Iterators.getOnlyElement(items.iterator()).entry;
    this.entryService.showDeleteForeverDialog(entry.getEntrySpec());
  }
}
