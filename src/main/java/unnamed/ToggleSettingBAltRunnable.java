/*
 * Runnable that inverts the anyone-can-comment setting, reading the current value at the moment it
 * runs.
 */
package unnamed;

final class ToggleSettingBAltRunnable implements Runnable {
    private SharingActions actions;

    ToggleSettingBAltRunnable(SharingActions sharingActions) {
        this.actions = sharingActions;
    }

    @Override
    public final void run() {
        this.actions.setAllowComment(!this.actions.isAnyoneCanComment());
    }
}
