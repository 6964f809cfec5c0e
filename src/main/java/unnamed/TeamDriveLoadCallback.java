/*
 * Callback that queries the team drives for the controller's account. On result, it stores the
 * team drives, completes teamDrivesPresent with whether any exist, and refreshes any sheet that is
 * open.
 */
package unnamed;

final class TeamDriveLoadCallback extends AsyncCallback {
    private TrashSheetController controller;

    TeamDriveLoadCallback(TrashSheetController trashSheetController) {
        super('\0');
        this.controller = trashSheetController;
    }

    @Override
    public final Object run(Object obj) {
        return ((TeamDriveSyncManager) obj).queryTeamDrives(this.controller.accountId);
    }

    @Override
    public final void onResult(Object obj) {
        TeamDriveRequest teamDriveRequest = (TeamDriveRequest) obj;
        this.controller.teamDrives = teamDriveRequest;
        SettableFuture<Boolean> settableFuture = this.controller.teamDrivesPresent;
        // A null result and an empty result both complete the future with false.
        boolean z = this.controller.teamDrives != null && this.controller.teamDrives.getCount() > 0;
        settableFuture.set(Boolean.valueOf(z));
        // If a sheet is showing, a null result dismisses it and any other result rebuilds its
        // list.
        if (this.controller.sheetFragment != null) {
            if (this.controller.teamDrives == null) {
                this.controller.onActionComplete();
            } else {
                this.controller.buildSheet();
            }
        }
    }
}
