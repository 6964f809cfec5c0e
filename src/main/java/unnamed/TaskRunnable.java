/*
 * Carries a task and the value its execute produced on the executor thread. When run, it delivers
 * that value unless cancellation was posted in the meantime.
 */
package unnamed;

final class TaskRunnable implements Runnable {
    private PdfTask task;
    private Object argument;

    TaskRunnable(PdfTask task, Object argument) {
        this.task = task;
        this.argument = argument;
    }

    @Override
    public final void run() {
        PdfTask task = this.task;
        Object argument = this.argument;
        if (task.cancelPosted) {
            return;
        }
        task.deliverResult(task.loader.scheduler, argument);
        task.onCancelled();
    }
}
