/*
 * Serves as the adapter's refreshRunnable: the broadcaster's subscribers are notified first, then
 * the adapter recomputes whether its single-entry action row shows.
 */
package unnamed;

final class InformationCardUpdater implements Runnable {
    private Broadcaster refresher;
    private InformationCardAdapter owner;

    InformationCardUpdater(InformationCardAdapter owner,Broadcaster refresher) {
        this.owner = owner;
        this.refresher = refresher;
    }

    public final void run() {
        refresher.notifySubscribers();
        owner.updateActionRow();
    }

}
