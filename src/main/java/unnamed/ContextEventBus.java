package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Event bus that keeps track of its subscribers. Clearing it posts a ClearEvent on itself and then
 * unregisters every known subscriber.
 */
public final class ContextEventBus extends ConstrainedEventBus<Object> {

    /**
     * Sent when clearSubscribers() is called.
     */
    public static final class ClearEvent {
        ClearEvent() {}
    }

    /**
     * Guarded by its own monitor. Subscribers are added here before BusCore registration, so a
     * registration that fails and is logged is still tracked.
     */
    private Set<Object> subscribers = new HashSet<>();

    public ContextEventBus() {
        super("context");
    }

    /**
     * Removes every known subscriber from the event bus.
     */
    public final void clearSubscribers() {
        synchronized (subscribers) {
            // ClearEvent goes out before anyone is unregistered so current subscribers can receive
            // it. When called off the main thread, it is only queued, so delivery may come after
            // the unregisters.
            post(new ClearEvent());

            Iterator<Object> iterator = subscribers.iterator();
            while (iterator.hasNext()) {
                Object subscriber = iterator.next();
                // super is used so that the set is not changed while it is being iterated.
                super.unregister(subscriber);
            }

            subscribers.clear();
        }
    }

    @Override
    public final void register(Object subscriber) {
        synchronized (subscribers) {
            subscribers.add(subscriber);
        }
        super.register(subscriber);
    }

    @Override
    public final void unregister(Object subscriber) {
        synchronized (subscribers) {
            subscribers.remove(subscriber);
        }
        super.unregister(subscriber);
    }
}
