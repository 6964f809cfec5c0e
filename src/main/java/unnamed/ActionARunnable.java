/*
 * Runnable that calls the first action on the sharing actions it was given.
 */
package unnamed;

final class ActionARunnable implements Runnable {
    private SharingActions actions;

    ActionARunnable(SharingActions sharingActions) {
        this.actions = sharingActions;
    }

    @Override
    public final void run() {
        this.actions.onFirstAction();
    }
}
