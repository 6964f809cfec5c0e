/*
 * Handles a click on a document list menu item using the id captured when the item was wired.
 * Known ids go straight to DocListMenuActions, to the controller's action handler or dump-dialog
 * delegate, or to the entry picker. Any other id is offered to the controller's menuHandlers, and
 * the first handler that maps the id runs its action as a background task. The click is always
 * reported as handled by returning true, even when no handler knows the id.
 */
package unnamed;

import android.view.MenuItem;

final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    private DocListMenuController controller;
    private int itemId;
    private DocListMenuActions actions;

    MenuItemClickHandler(DocListMenuController parent, int itemId, DocListMenuActions clickListener) {
        this.controller = parent;
        this.itemId = itemId;
        this.actions = clickListener;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        if (this.itemId == 2131689510) {
            // This id reads the controller's optional delegate with get, so it relies on that
            // delegate being present.
            this.controller.optionalDelegate.get().showDumpDialog(this.controller.fragmentContext, this.controller.accountSupplier.get());
        } else if (this.itemId == 2131689513) {
            // This id goes to the controller's DocListAction, not to the presenter's sendFeedback
            // that another id uses.
            this.controller.actionHandler.sendFeedback();
        } else if (this.itemId == 2131690553) {
            this.actions.moveItems();
        } else if (this.itemId == 2131690554) {
            this.actions.openDetails();
        } else if (this.itemId == 2131690555) {
            this.actions.copyItems();
        } else if (this.itemId == 2131690556) {
            this.actions.openEntry();
        } else if (this.itemId == 2131690557) {
            this.actions.openShortcutTarget();
        } else if (this.itemId == 2131690558) {
            this.actions.toggleStar();
        } else if (this.itemId == 2131690559) {
            this.actions.rename();
        } else if (this.itemId == 2131690549) {
            this.actions.sendFeedback();
        } else if (this.itemId == 2131690548) {
            // This id starts an entry pick. The current path elements are captured into an
            // EntryPickCallback, which runs on the picker's task runner.
            PickerHost pickerHost = this.controller.selectionController;
            ImmutableList entryList = pickerHost.dataSource.getPathElements();
            EntryPickCallback targetPickerCallback = new EntryPickCallback(pickerHost, entryList);
            pickerHost.entryPicker.execute(targetPickerCallback, false);
        } else if (this.itemId == 2131690550) {
            this.actions.openHelp();
        } else if (this.itemId == 2131690551) {
            this.actions.openSettings();
        } else if (this.itemId == 2131690552) {
            this.actions.share();
        } else if (this.itemId == 2131690546) {
            this.actions.openNotifications();
        } else if (this.itemId == 2131690547) {
            this.actions.openBackup();
        } else {
            // For any other id, the handlers are first scanned for one that maps it. If none does,
            // the click does nothing but is still consumed.
            DocListMenuController docListMenuImplementation = this.controller;
            int menuItemId = this.itemId;
            boolean itemExists = false;
            for (DocListMenuController.MenuEntryHolder menuEntry : docListMenuImplementation.menuHandlers) {
                if (menuEntry.entry.actionsByMenuId.containsKey(menuItemId)) {
                    itemExists = true;
                    break;
                }
            }
            if (itemExists) {
                DocListMenuController docListMenuImplementation2 = this.controller;
                int menuItemId2 = this.itemId;
                // Only the first handler that knows the item runs its action
                for (DocListMenuController.MenuEntryHolder menuEntry2 : docListMenuImplementation2.menuHandlers) {
                    if (menuEntry2.entry.actionsByMenuId.containsKey(menuItemId2)) {
                        // The first handler that maps the id ends the search even when its mapped
                        // action is null, so later handlers are never tried.
                        ActionDescriptor action = (ActionDescriptor) menuEntry2.entry.actionsByMenuId.get(menuItemId2);
                        if (action != null) {
                            SelectionActionsController sbc = menuEntry2.entry;
                            SelectionAction selectionAction = action.getAction();
                            TrackerEvent event = action.getEvent();
                            // The task receives the criterion selection as it is at click time,
                            // together with the action's tracker event.
                            SingleItemDropTask task = new SingleItemDropTask(sbc, selectionAction, sbc.selectionCounter.getCriterionSelection(), event);
                            AsyncTaskRunner asyncTaskRunner = sbc.selectionBarController;
                            // The second argument to execute is true unless touch exploration is
                            // enabled.
                            boolean plural = !AccessibilityUtils.isTouchExplorationEnabled(asyncTaskRunner.context);
                            asyncTaskRunner.execute(task, plural);
                        }
                        break;
                    }
                }
            }
        }
        return true;
    }
}
