/*
 * Queued form of recordNetworkEvent; running it passes the stored UrlInfo to logNetworkEvent,
 * which rechecks initialization and shutdown.
 */
package unnamed;

final class NetworkTask implements Runnable {
    private UrlInfo event;
    private PrimesController controller;

    NetworkTask(PrimesController controller, UrlInfo event) {
        this.controller = controller;
        this.event = event;
    }

    @Override
    public final void run() {
        this.controller.logNetworkEvent(this.event);
    }
}
