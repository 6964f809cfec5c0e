/*
 * Queued on the syncer's scheduler by ControllerInitTask; calls open on the syncer's taskRunner.
 */
package unnamed;

final class DataStoreCloseTask implements Runnable {
    private DiscussionSyncer controller;

    DataStoreCloseTask(DiscussionSyncer controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.taskRunner.open();
    }
}
