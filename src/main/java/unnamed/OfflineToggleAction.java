package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.common.collect.Iterators;

/**
 * Single-item action that opens a sheet for a legacy entry.
 */
public final class OfflineToggleAction extends SingleItemSelectionAction {
   private PriorityDocsSheetPresenter offlineToggler;

   @Inject
   public OfflineToggleAction(PriorityDocsSheetPresenter offlineToggler) {
      this.offlineToggler = offlineToggler;
   }

   @Override
   public final void applyWithCallback(Runnable callback, AccountId accountId, ImmutableList<SelectionItem> items) {
      // The cast succeeds because isEnabled requires a LegacyEntry.
      this.offlineToggler.showSheet((LegacyEntry)((SelectionItem)Iterators.c(items.iterator())).entry);
   }

   @Override
   public final boolean isEnabled(ImmutableList<SelectionItem> items, SelectionItem item) {
      boolean enabled;
      // Enabled only for a LegacyEntry with a size above zero.
      if(super.isEnabled(items, item) && ((SelectionItem)Iterators.c(items.iterator())).entry instanceof LegacyEntry && ((SelectionItem)Iterators.c(items.iterator())).entry.getSize() > 0L) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
