/*
 * Runnable that calls the second action on the sharing actions it was given.
 */
package unnamed;

final class ActionBRunnable implements Runnable {
    private SharingActions actions;

    ActionBRunnable(SharingActions sharingActions) {
        this.actions = sharingActions;
    }

    @Override
    public final void run() {
        this.actions.onSecondAction();
    }
}
