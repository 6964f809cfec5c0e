/*
 * Delivers the result of a help-card load to the manager.
 */
package unnamed;

final class HelpCardLoadCallback implements FutureCallback {
    private HelpCardManager manager;

    HelpCardLoadCallback(HelpCardManager helpCardManager) {
        this.manager = helpCardManager;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.manager.setCurrentHelpCard((HelpCard) obj);
    }

    /**
     * A failed load clears the current card rather than leaving the previous one shown.
     */
    @Override
    public final void onFailure(Throwable th) {
        this.manager.setCurrentHelpCard(null);
    }
}
