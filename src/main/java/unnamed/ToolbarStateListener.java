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
        DiscussionController controller = target.target.controller;
        // An open panel gets its fragment hidden; otherwise the keyboard is re-enabled instead.
        if (controller.panel.open) {
            controller.fragment.hide();
        } else {
            controller.keyboard.setEnabled(true);
        }

        DiscussionFragmentFactory fragmentFactory = this.presenter.fragmentFactory;
        // The update task needs the factory's handler, so a missing handler fails here rather than
        // later on another thread.
        if (fragmentFactory.handler == null) {
            throw new NullPointerException();
        }
        fragmentFactory.handler.post(new FragmentFactoryUpdateTask(fragmentFactory));
    }
}
