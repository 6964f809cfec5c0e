package unnamed;

/**
 * The task of the collector's rate-limited executors: each run asks the collector for one GC pass,
 * which scheduleGc queues at most once.
 */
final class GcRunner implements Runnable {
    private ShinyGarbageCollector collector;

    GcRunner(ShinyGarbageCollector shinyGarbageCollector) {
        this.collector = shinyGarbageCollector;
    }

    @Override
    public final void run() {
        this.collector.scheduleGc();
    }
}
