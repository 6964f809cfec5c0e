/*
 * Runs on the main thread after updateCursor posts it, and swaps the adapter over to a freshly
 * built RenderTask. It closes and cancels the old task, shows the rows rendered so far, then
 * starts background rendering.
 */
package unnamed;

final class AdapterSwapTask implements Runnable {
    private NotificationHomeAdapter.RenderTask renderTask;
    private NotificationHomeAdapter adapter;

    AdapterSwapTask(NotificationHomeAdapter adapter, NotificationHomeAdapter.RenderTask renderTask) {
        this.adapter = adapter;
        this.renderTask = renderTask;
    }

    @Override
    public final void run() {
        // Stop the previous task.
        if (this.adapter.renderTask != null) {
            NotificationHomeAdapter.RenderTask r = this.adapter.renderTask;
            r.close();
            r.cancelled = true;
        }
        // The size is read before the task is submitted, so the count matches exactly what
        // renderUpTo already produced.
        this.adapter.renderTask = this.renderTask;
        this.adapter.itemCount = this.renderTask.renderInfos.size();
        this.adapter.mObservable.notifyChanged();
        this.adapter.executor.submit(this.renderTask);
    }
}
