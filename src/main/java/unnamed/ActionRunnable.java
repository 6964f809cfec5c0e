/*
 * A sheet action that runs one action item against the selection captured when the sheet was
 * built, and on success closes the sheet and resets the controller.
 */
package unnamed;

import com.google.android.apps.docs.common.actionsheets.SheetFragment;

final class ActionRunnable implements Runnable {
        private DocListPresenter.ActionItem item;
        private ImmutableList items;
        private SheetFragment sheetFragment;
        private UnifiedActionsController controller;

        ActionRunnable(UnifiedActionsController controller, DocListPresenter.ActionItem actionItem, ImmutableList selectedItems, SheetFragment sheetFragment) {
            this.controller = controller;
            this.item = actionItem;
            this.items = selectedItems;
            this.sheetFragment = sheetFragment;
        }

        @Override
        public final void run() {
            // If execute returns false the sheet stays open. On true the controller is marked
            // dismissed, which makes SelectionSheetCallback close rather than refill a sheet, and
            // the controller's selection is cleared.
            if (this.item.execute(this.items, null)) {
                this.sheetFragment.dismissSheet(true);
                this.controller.isDismissed = true;
                this.controller.appContext.clear();
            }
        }
    }
