/*
 * Holds the discussion model, the source feeding it, and the listeners told of model changes; the
 * add, remove and update runnables all act on this shared state.
 */
package unnamed;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DiscussionModelBridge
{
    public final DiscussionModel model;
    public volatile DiscussionModelSource source;
    public final Set<DiscussionContextListener> listeners;

    public DiscussionModelBridge(final DiscussionModel model) {
        // The copy-on-write set lets updates iterate listeners while others are added or removed,
        // and ignores duplicate listeners.
        this.listeners = new CopyOnWriteArraySet<DiscussionContextListener>();
        this.model = model;
    }
}
