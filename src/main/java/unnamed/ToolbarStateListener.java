package unnamed;

/**
 * Reacts to a load-state change by updating the discussion controller and then posting a refresh
 * of the fragment factory to its handler.
 */
public final class ToolbarStateListener implements DiscussionLoader.LoadListener {
    private DiscussionStateController presenter;

    public ToolbarStateListener(DiscussionStateController discussionCoordinator) {
        this.presenter = discussionCoordinator;
    }

    @Override
    public final void onStateChanged(ControllerState target) {
        DiscussionController controller = target.syncer.syncState.data;
        // An open panel gets its fragment hidden; otherwise the keyboard is re-enabled instead. The
        // panel is open while a discussion screen shows: the controller's paused flag, which the
        // loaders set to (state != NO_DISCUSSION) right after attaching this listener.
        if (controller.paused) {
            controller.fragment.hide();
        } else {
            controller.keyboard.setEnabled(true);
        }

        DiscussionModelBridge fragmentFactory = this.presenter.fragmentFactory;
        // The update task needs the factory's handler, so a missing handler fails here rather than
        // later on another thread. The factory's handler is the main thread's, where the bridge's
        // listeners are added and told of updates.
        if (MainThreadUtils.mainHandler == null) {
            throw new NullPointerException();
        }
        MainThreadUtils.mainHandler.post(new FragmentFactoryUpdateTask(fragmentFactory));
    }
}
