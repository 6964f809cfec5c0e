package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Task executor class.
 */
public final class PdfTaskExecutor extends Thread {
    /**
     * Shared with scheduling threads; every access holds this executor's monitor, because
     * LinkedList is not thread-safe.
     */
    private Queue<PdfTask<?>> taskQueue = new LinkedList<>();

    private final void waitForTask() {
        synchronized (this) {
            try {
                // A task scheduled after the last scan and before this wait began sent its
                // notifyAll too early, so the queue is checked under the monitor before waiting.
                long waitTime = 10000L;
                if (this.taskQueue.isEmpty()) {
                    wait(waitTime);
                }
            } catch (InterruptedException e) {
                ViewerErrorLogger.logThrowable("PdfTaskExecutor", "Unexpected interrupt while waiting for next task", e);
                // An interrupt ends the worker thread, since the exception escapes run().
                throw new RuntimeException(e);
            }
        }
    }

    // Drops cancelled tasks and removes the remaining task with the lowest priority value.
    private final PdfTask<?> takeNextTask() {
        // Ties keep the earliest-queued task, because only a strictly smaller priority replaces
        // the current best.
        PdfTask best = null;
        synchronized (this) {
            Iterator iterator = this.taskQueue.iterator();
            while (iterator.hasNext()) {
                PdfTask candidate = (PdfTask)iterator.next();
                if (candidate.cancelPosted) {
                    iterator.remove();
                } else if (best == null || candidate.priority.compareTo(best.priority) < 0) {
                    best = candidate;
                }
            }
            if (best != null) {
                // Runs after the scan so that removing from the list does not disturb the open
                // iterator.
                this.taskQueue.remove(best);
            }
        }
        return best;
    }

    /**
     * Wakes the worker so a task added while it waits starts without the 10 second timeout.
     */
    public final void schedule(PdfTask<?> task) {
        synchronized (this) {
            String s = String.valueOf(task.toString());
            if (s.length() != 0) {
                "Schedule task: ".concat(s);
            } else {
                new String("Schedule task: ");
            }
            this.taskQueue.add(task);
            notifyAll();
        }
    }

    @Override
    public final void run() {
        // Never returns; the thread loops until an exception from waiting or from a task stops it.
        while (true) {
            PdfTask task = takeNextTask();
            if (task != null) {
                // execute() runs on this worker thread; only the result delivery moves to the main
                // thread.
                TaskRunnable runnable = new TaskRunnable(task, task.execute());
                MainThreadUtils.post(runnable);
            } else {
                waitForTask();
            }
        }
    }
}
