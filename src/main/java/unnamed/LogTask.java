/*
 * Deferred form of recordEvent, queued before initialization; when run it passes the event name
 * and flag to sendEvent with no snapshot, and sendEvent rechecks state.
 */
package unnamed;

final class LogTask implements Runnable {
    private String eventName;
    private boolean flag;
    private Snapshot snapshot;
    private PrimesController controller;

    LogTask(PrimesController controller, String eventName, boolean flag) {
        this.controller = controller;
        this.eventName = eventName;
        this.flag = flag;
        this.snapshot = null;
    }

    @Override
    public final void run() {
        this.controller.sendEvent(this.eventName, this.flag, null);
    }
}
