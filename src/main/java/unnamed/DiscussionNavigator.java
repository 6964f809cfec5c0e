package unnamed;

import com.google.android.apps.viewer.viewer.Viewer;

import javax.inject.Inject;

/**
 * Links the discussion screens to the document viewer's discussion controller: it asks for the
 * discussions again and clears the discussion the viewer shows as selected.
 */
public final class DiscussionNavigator {
    public final Provider<DiscussionController> controllerProvider;

    @Inject
    public DiscussionNavigator(Provider<DiscussionController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    /**
     * Starts a sync of the document's discussions, sending the model's unsaved ones with it. Before
     * the sync is set up, or before the model is loaded, nothing happens.
     */
    public final void refresh() {
        DiscussionSyncer syncer = controllerProvider.get().launcher;
        DataStoreWrapper sync = syncer.resultCache;
        if (sync != null && sync.model.initialized) {
            // As DataStoreWrapper.onDiscussionsRemoved: no unsaved discussion left (a sync saved them)
            // updates no set, which would drop the coordinator's pending ones; a sync is asked for.
            if (sync.model.getDiscussions().isEmpty()) {
                sync.coordinator.requestSync();
            } else {
                sync.coordinator.updateDiscussions(sync.model.getDiscussions());
            }
        }
    }

    /**
     * Tells the viewer of the current page that no discussion is selected, when the discussions
     * are loaded and that viewer shows discussions.
     */
    public final void clearSelection() {
        DiscussionController controller = controllerProvider.get();
        if (controller.loadedHandler == null) {
            return;
        }
        ViewerDelegate viewerDelegate = controller.loadedHandler.discussionView;
        Viewer viewer = viewerDelegate.viewerPager.viewerManager.getViewer(viewerDelegate.pageIndex);
        if (viewer instanceof DiscussionListener) {
            ((DiscussionListener) viewer).onDiscussionSelected(null);
        }
    }
}
