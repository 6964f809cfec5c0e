/*
 * Posted to the main thread by RenderTask for each row rendered in the background, and extends the
 * adapter's visible row count to the task's current size.
 */
package unnamed;

final class InsertedItemsNotifier implements Runnable {
    private NotificationHomeAdapter.RenderTask renderTask;

    InsertedItemsNotifier(NotificationHomeAdapter.RenderTask renderTask) {
        this.renderTask = renderTask;
    }

    @Override
    public final void run() {
        NotificationHomeAdapter adapter = this.renderTask.getAdapter();
        NotificationHomeAdapter.RenderTask renderTask = this.renderTask;
        // Notifiers from a task that has been replaced are ignored, because the new task's rows
        // were counted when it was swapped in.
        if (adapter.renderTask == renderTask) {
            if (adapter.itemCount != renderTask.getSize()) {
                int oldSize = adapter.itemCount;
                adapter.itemCount = renderTask.getSize();
                // Several rows may arrive between notifiers: a count of 5 and a size of 7 inserts
                // range (5, 2), and a later notifier then finds nothing to add.
                adapter.mObservable.notifyItemRangeInserted(oldSize, adapter.itemCount - oldSize);
            }
        }
    }
}
