/*
 * Runs when the main message queue goes idle. It sets up drawer navigation if that has not
 * happened yet, and otherwise refreshes the drawer items for the current account.
 */
package unnamed;

import android.os.MessageQueue;

final class IdleDrawerHandler implements MessageQueue.IdleHandler {
    IdleDrawerHandler(DocListDrawerController presenter2) {
        this.presenter = presenter2;
    }

    public final boolean queueIdle() {
        DocListDrawerController docListDrawerController = this.presenter;
        if (docListDrawerController.navigationInitialized) {
            docListDrawerController.searchTextListener.searchState.refreshItems(docListDrawerController.currentAccount);
        } else {
            docListDrawerController.initNavigation();
        }
        // Returning false removes this handler from the queue after one run.
        return false;
    }

    private DocListDrawerController presenter;
}
