/*
 * Runnable that TrashNavigationManager.updateState queues with a delay. When it runs, it posts the
 * old-to-new theme pair on the manager's event bus and then stores that pair as lastTransition,
 * which StateProducer returns.
 */
package unnamed;

final class DelayedStateUpdate implements Runnable {
    private TrashNavigationManager manager;
    private Theme state;
    private ThemePair transition;

    DelayedStateUpdate(TrashNavigationManager trashNavigationManager, Theme theme, ThemePair themePair) {
        this.manager = trashNavigationManager;
        this.state = theme;
        this.transition = themePair;
    }

    @Override
    public final void run() {
        TrashNavigationManager trashNavigationManager = this.manager;
        Theme theme = this.state;
        ThemePair themePair = this.transition;
        Object[] objArr = new Object[1];
        objArr[0] = theme;
        trashNavigationManager.eventBus.post(themePair);
        trashNavigationManager.lastTransition = themePair;
    }
}
