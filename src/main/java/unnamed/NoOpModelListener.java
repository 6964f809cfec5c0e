/*
 * Implements each of the three DiscussionModel listener callbacks with an empty body, so
 * registering it, as ControllerInitTask does on the main executor, has no effect on change, load
 * or removal events.
 */
package unnamed;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import java.util.Collection;
import java.util.Set;

final class NoOpModelListener implements DiscussionModel.DiscussionModelListener {
    @Override
    public final void onDiscussionChanged(
            DiscussionModel.DiscussionModelListener.ChangeType changeType,
            Collection<DiscussionThread> collection, boolean isApplying) {}
    @Override
    public final void onDiscussionsLoaded(Set<? extends DiscussionThread> discussions) {}
    @Override
    public final void onDiscussionsRemoved(Set<? extends DiscussionThread> discussions) {}
}
