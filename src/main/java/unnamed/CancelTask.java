/*
 * Runnable that passes a failed task's cancellation to the loader's scheduler callbacks, then
 * always runs the task's own onCancelled hook.
 */
package unnamed;

public final class CancelTask implements Runnable {
    private PdfTask task;
    public CancelTask(PdfTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        PdfTask task = this.task;
        String msg = String.valueOf(task);
        new StringBuilder(16 + String.valueOf(msg).length()).append("Task cancelled: ").append(msg);
        if (task.failed) {
            task.notifyCancelled(task.loader.scheduler);
        }
        task.onCancelled();
    }
}
