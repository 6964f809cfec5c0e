/*
 * Runs on the main thread when an entry content observer fires, and asks the activity's doc list
 * controller to refresh.
 */
package unnamed;

final class EntryRefreshRunnable implements Runnable {
    private EntryContentObserver observer;

    EntryRefreshRunnable(EntryContentObserver entryContentObserver) {
        this.observer = entryContentObserver;
    }

    @Override
    public final void run() {
        this.observer.activity.doclistController.refresh();
    }
}
