package unnamed;

/**
 * Runnable that registers itself on the bus each time it runs.
 */
final class RemoveSelfRunnable implements Runnable {
    private ConstrainedEventBus bus;

    RemoveSelfRunnable(ConstrainedEventBus bus) {
        this.bus = bus;
    }

    @Override
    public final void run() {
        bus.register(this);
    }
}
