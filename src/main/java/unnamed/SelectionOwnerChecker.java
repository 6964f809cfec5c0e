/*
 * Decides whether a selection counts as owned by the injected account. isCurrentSelectionOwned
 * reads the items from the cached selection model's delegate and applies isSelectionOwned to them.
 * An empty selection is never owned. Otherwise every item must be non-shared, not a shortcut, from
 * this account, and trashed, and all items must agree on canDelete.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;

import java.util.Iterator;

import javax.inject.Inject;

public final class SelectionOwnerChecker {
   private AccountId account;
   private CachedSelectionModel selectionProvider;

   @Inject
   SelectionOwnerChecker(CachedSelectionModel selectionProvider, AccountId account) {
      this.selectionProvider = selectionProvider;
      this.account = account;
   }

   public final boolean isCurrentSelectionOwned() {
      return this.isSelectionOwned(this.selectionProvider.delegate.getItems());
   }

   public final boolean isSelectionOwned(ImmutableList<SelectionItem> items) {
      if(!items.isEmpty()) {
         Iterator<SelectionItem> iterator = items.iterator();
         // The selection must not mix items with and without the canDelete flag.
         boolean allNotDeletable = true;
         boolean allDeletable = true;

         while(iterator.hasNext()) {
            SelectionItem item = iterator.next();
            // Any shared item, any shortcut, or any item from another account rejects the whole
            // selection.
            if(item.entry.isSharedWithMe() || item.entry.getShortcutTarget() != null || !item.entry.getEntryAccountId().equals(this.account)) {
               return false;
            }

            boolean trashed;
            // An unknown trashed state counts as trashed; only an explicit false rejects the
            // selection.
            if(item.trashedCache != null) {
               trashed = item.trashedCache.booleanValue();
            } else {
               trashed = true;
            }

            if(!trashed) {
               return false;
            }

            boolean nextAllNotDeletable;
            boolean nextAllDeletable;
            if(item.canDelete) {
               nextAllNotDeletable = false;
               nextAllDeletable = allDeletable;
            } else {
               nextAllNotDeletable = allNotDeletable;
               nextAllDeletable = false;
            }

            // The two flags become equal only after a mix. For example, canDelete true followed by
            // false leaves both flags false and returns false, while a uniform selection keeps one
            // flag true.
            if(nextAllDeletable == nextAllNotDeletable) {
               return false;
            }

            allDeletable = nextAllDeletable;
            allNotDeletable = nextAllNotDeletable;
         }

         return true;
      }

      return false;
   }
}
