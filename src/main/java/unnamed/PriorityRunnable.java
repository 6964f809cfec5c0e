package unnamed;

final class PriorityRunnable implements Runnable {
    private Runnable delegate;
    private int priority;

    // The requested priority is ignored; threads always run at priority 0.
    public PriorityRunnable(Runnable runnable, int requestedPriority) {
        this.delegate = runnable;
        this.priority = 0;
    }

    @Override
    public final void run() {
        // Applied inside the new thread because setThreadPriority acts on the calling thread.
        android.os.Process.setThreadPriority(this.priority);
        this.delegate.run();
    }
}
