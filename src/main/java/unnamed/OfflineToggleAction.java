/*
 * Single-item action that opens the PriorityDocsSheetPresenter sheet for the selected entry. It is
 * enabled only when the base check passes and the single entry is a LegacyEntry whose size is
 * above zero.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import javax.inject.Inject;
import unnamed.Iterators;

public final class OfflineToggleAction extends SingleItemSelectionAction {
   private PriorityDocsSheetPresenter offlineToggler;

   @Inject
   public OfflineToggleAction(PriorityDocsSheetPresenter offlineToggler) {
      this.offlineToggler = offlineToggler;
   }

   @Override
   public final void applyWithCallback(Runnable callback, AccountId accountId, ImmutableList<SelectionItem> items) {
      // The cast to LegacyEntry matches the instanceof test performed in isEnabled.
      this.offlineToggler.showSheet((LegacyEntry)(Iterators.getOnlyElement(items.iterator())).entry);
   }

   @Override
   public final boolean isEnabled(ImmutableList<SelectionItem> items, SelectionItem item) {
      boolean enabled;
      // Conditions are checked left to right. A LegacyEntry whose getSize() returns 0 is still
      // disabled.
      if(super.isEnabled(items, item) && Iterators.getOnlyElement(items.iterator()).entry instanceof LegacyEntry && Iterators.getOnlyElement(items.iterator()).entry.getSize() > 0L) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
