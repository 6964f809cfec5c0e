/*
 * Runnable that asks the controller's sections view to recompute its sections; it is posted to the
 * main handler after a sheet switch.
 */
package unnamed;

final class SheetRefreshTask implements Runnable {
    private SheetSelectorController controller;

    SheetRefreshTask(SheetSelectorController sheetSelectorController) {
        this.controller = sheetSelectorController;
    }

    @Override
    public final void run() {
        this.controller.sectionsView.updateSections();
    }
}
