/*
 * Runnable that inverts the anyone-can-comment setting, reading its value when it runs rather than
 * when it was created.
 */
package unnamed;

final class ToggleSettingBRunnable implements Runnable {
    private SharingActions actions;

    ToggleSettingBRunnable(SharingActions sharingActions) {
        this.actions = sharingActions;
    }

    @Override
    public final void run() {
        this.actions.setAllowComment(!this.actions.isAnyoneCanComment());
    }
}
