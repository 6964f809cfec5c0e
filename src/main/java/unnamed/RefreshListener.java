/*
 * When the lifecycle starts, this re-applies the manager's current theme with the force flag set,
 * so a transition is posted even if the theme has not changed. It does nothing while currentState
 * is null.
 */
package unnamed;

final class RefreshListener implements LifecycleListener.StartListener {
    private TrashNavigationManager manager;

    RefreshListener(TrashNavigationManager trashNavigationManager) {
        this.manager = trashNavigationManager;
    }

    @Override
    public final void onStart() {
        if (this.manager.currentState != null) {
            TrashNavigationManager trashNavigationManager = this.manager;
            trashNavigationManager.updateState(trashNavigationManager.currentState, true);
        }
    }
}
