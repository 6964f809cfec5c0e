package unnamed;

/**
 * Runnable that defers a flush of the collector (a full pass: mainThreadKick) to whichever executor
 * runs it.
 */
final class FlushRunnable implements Runnable {
    private ShinyGarbageCollector collector;

    FlushRunnable(ShinyGarbageCollector shinyGarbageCollector) {
        this.collector = shinyGarbageCollector;
    }

    @Override
    public final void run() {
        this.collector.mainThreadKick();
    }
}
