/*
 * Keeps observers, each paired with the executor it should be notified on, and broadcasts two
 * boolean flags, available and active. A setter notifies only when the value really changes, then
 * posts one task per registered observer onto that observer's executor. Every add, remove and
 * broadcast holds the instance lock, so no observer is added or removed while a broadcast
 * iterates.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public final class ListenerDispatcher
{
    private boolean active;
    private boolean available;
    
    private Map<DiscussionStateObserver, Executor> listeners;
    
    @Inject
    public ListenerDispatcher() {
        this.listeners = new ConcurrentHashMap<DiscussionStateObserver, Executor>();
    }
    
    public final void removeListener(final DiscussionStateObserver discussionStateObserver) {
        synchronized (this) {
            this.listeners.remove(discussionStateObserver);
        }
    }
    
    /**
     * Rejects a null observer or executor with a message naming the argument; adding an observer
     * again replaces its executor.
     */
    public final void addListener(final Executor value, final DiscussionStateObserver key) {
        synchronized (this) {
            if (key == null) {
                throw new NullPointerException(String.valueOf("listener"));
            }
            if (value == null) {
                throw new NullPointerException(String.valueOf("executor"));
            }
            this.listeners.put(key, value);
        }
    }
    
    public final void setAvailable(final boolean available) {
        synchronized (this) {
            // Both flags start false, so setAvailable(false) first notifies nobody,
            // setAvailable(true) notifies every observer, and a repeat of true does nothing.
            if (this.available != available) {
                (new Object[1])[0] = available;
                this.available = available;
                for (final Map.Entry<DiscussionStateObserver, Executor> entry : this.listeners.entrySet()) {
                    entry.getValue().execute(new ShowDiscussionNoticeTask(entry, available));
                }
            }
        }
    }
    
    public final void setActive(final boolean active) {
        synchronized (this) {
            // Same rule as availability: only a real change of the active flag posts one task per
            // observer.
            if (this.active != active) {
                (new Object[1])[0] = active;
                this.active = active;
                for (final Map.Entry<DiscussionStateObserver, Executor> entry : this.listeners.entrySet()) {
                    entry.getValue().execute(new ErrorStateNotifier(entry, active));
                }
            }
        }
    }
}
