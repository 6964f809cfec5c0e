/*
 * Keeps one shared set of subscribers, each wrapping a CachedSelectionModel, and on
 * notifySubscribers calls toggleAll on every one of them.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Singleton;

@Singleton
public final class Broadcaster {
    /**
     * Copy-on-write set, so notifySubscribers walks a snapshot and subscribers may be added or
     * removed while it runs; Subscriber keeps identity equality, so adding the same object twice
     * keeps one entry.
     */
    public final Set<Subscriber> subscribers = new CopyOnWriteArraySet<>();

    @Singleton
    Broadcaster() {
    }

    public final void notifySubscribers() {
        for (Subscriber subscriber : this.subscribers) {
            subscriber.callback.toggleAll();
        }
    }

    public static final class Subscriber {
        public final CachedSelectionModel callback;

        public Subscriber(CachedSelectionModel selectionModelImpl) {
            this.callback = selectionModelImpl;
        }
    }
}
