/*
 * Queued form of flushMetrics; running it calls dispatchMetrics, which checks state itself.
 */
package unnamed;

final class SendTask implements Runnable {
    private PrimesController controller;

    SendTask(PrimesController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.dispatchMetrics();
    }
}
