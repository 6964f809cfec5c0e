/*
 * Runnable that inverts the anyone-can-edit setting, reading the current value at the moment it
 * runs.
 */
package unnamed;

final class ToggleSettingARunnable implements Runnable {
    private SharingActions actions;

    ToggleSettingARunnable(SharingActions sharingActions) {
        this.actions = sharingActions;
    }

    @Override
    public final void run() {
        this.actions.setAllowEdit(!this.actions.isAnyoneCanEdit());
    }
}
