/*
 * Runnable that calls the collector's onGcFinished; GcRunnable hands one to the threshold notifier
 * when a pass ends.
 */
package unnamed;

final class NotifyGcFinishedRunnable implements Runnable {
    private ShinyGarbageCollector collector;

    NotifyGcFinishedRunnable(ShinyGarbageCollector shinyGarbageCollector) {
        this.collector = shinyGarbageCollector;
    }

    @Override
    public final void run() {
        this.collector.onGcFinished();
    }
}
