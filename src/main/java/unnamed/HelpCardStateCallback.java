/*
 * Reacts to a card's state change by clearing the current card, which notifies listeners if a card
 * was set, and then requesting a fresh load.
 */
package unnamed;

final class HelpCardStateCallback implements HelpCard.StateListener {
    private HelpCardManager manager;

    HelpCardStateCallback(HelpCardManager helpCardManager) {
        this.manager = helpCardManager;
    }

    @Override
    public final void onStateChanged() {
        this.manager.setCurrentHelpCard(null);
        this.manager.refresh();
    }
}
