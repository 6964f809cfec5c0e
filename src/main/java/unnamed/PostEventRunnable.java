/*
 * Carries an event to the main thread; run posts it straight to the wrapped BusCore, skipping the
 * thread check in ConstrainedEventBus.post.
 */
package unnamed;

final class PostEventRunnable implements Runnable {
    private ConstrainedEventBus bus;
    private Object event;

    PostEventRunnable(ConstrainedEventBus eventBus, Object event) {
        this.bus = eventBus;
        this.event = event;
    }

    @Override
    public final void run() {
        this.bus.bus.post(this.event);
    }
}
