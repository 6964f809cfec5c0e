package unnamed;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import java.util.Collection;
import java.util.Set;

/**
 * Hears the discussion model for the viewer's discussion controller while its activity is started:
 * loaded discussions go to the controller's loaded handler (which may open the panel and places
 * the comment anchors), and later changes place the anchors again. Tasks of one controller are
 * equal, so registering again on a later start replaces the earlier one.
 */
public final class DiscussionMilestoneTask implements DiscussionModel.DiscussionModelListener {
    private final DiscussionController controller;

    public DiscussionMilestoneTask(DiscussionController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDiscussionsLoaded(Set<? extends DiscussionThread> discussions) {
        if (controller.loadedHandler != null) {
            controller.loadedHandler.onDiscussionsLoaded();
        }
    }

    @Override
    public final void onDiscussionsRemoved(Set<? extends DiscussionThread> discussions) {
        placeAnchors();
    }

    @Override
    public final void onDiscussionChanged(ChangeType changeType, Collection<DiscussionThread> changedDiscussions,
            boolean docReloadInProgress) {
        placeAnchors();
    }

    private void placeAnchors() {
        if (controller.loadedHandler != null) {
            ViewerDelegate viewer = controller.loadedHandler.discussionView;
            if (viewer.viewerPager.viewerManager.getViewer(viewer.pageIndex) != null) {
                viewer.addCommentAnchors();
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof DiscussionMilestoneTask && ((DiscussionMilestoneTask) other).controller == controller;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(controller);
    }
}
