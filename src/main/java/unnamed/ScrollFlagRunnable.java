/*
 * Sends accessibility event type 4096 from the manager's recycler view. scheduleScrollFlag posts
 * it after a delay.
 */
package unnamed;

public final class ScrollFlagRunnable implements Runnable {
    private TeamDriveListModeManager owner;

    public ScrollFlagRunnable(TeamDriveListModeManager controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        AccessibilityUtils.sendEvent(this.owner.recyclerView, 4096);
    }
}
