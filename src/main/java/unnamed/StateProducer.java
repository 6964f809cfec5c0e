/*
 * Registered on the event bus to supply the manager's most recent theme transition, which is null
 * until DelayedStateUpdate first runs.
 */
package unnamed;

final class StateProducer {
    private TrashNavigationManager manager;

    StateProducer(TrashNavigationManager trashNavigationManager) {
        this.manager = trashNavigationManager;
    }

    @Produce
    public final ThemePair producer() {
        return this.manager.lastTransition;
    }
}
