package unnamed;

/**
 * Runnable that reports the end of a GC pass back to the collector.
 */
final class FinishRunnable2 implements Runnable {
    private ShinyGarbageCollector collector;

    FinishRunnable2(ShinyGarbageCollector shinyGarbageCollector) {
        this.collector = shinyGarbageCollector;
    }

    @Override
    public final void run() {
        this.collector.onGcFinished();
    }
}
