package unnamed;

final class PriorityRunnable implements Runnable {
    private Runnable delegate;
    private int priority;

    // The requested priority is stored and applied when the task runs.
    public PriorityRunnable(Runnable runnable, int requestedPriority) {
        this.delegate = runnable;
        this.priority = requestedPriority;
    }

    @Override
    public final void run() {
        // Applied inside the new thread because setThreadPriority acts on the calling thread.
        android.os.Process.setThreadPriority(this.priority);
        this.delegate.run();
    }
}
