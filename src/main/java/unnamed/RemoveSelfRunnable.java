package unnamed;

/**
 * Runnable that registers the popup controller on the bus each time it runs.
 */
final class RemoveSelfRunnable implements Runnable {
    private PopupController controller;
    private ConstrainedEventBus bus;

    RemoveSelfRunnable(PopupController controller, ConstrainedEventBus bus) {
        this.controller = controller;
        this.bus = bus;
    }

    @Override
    public final void run() {
        bus.register(controller);
    }
}
