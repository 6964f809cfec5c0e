/*
 * Action for one team drive row. It asks the model's logger to request deletion of that drive's
 * resource spec, then reports completion to the model's listener.
 */
package unnamed;

final class TrashTeamDriveAction implements Runnable {
    private TeamDriveResult teamDrive;
    private TrashActionSheetModel model;

    TrashTeamDriveAction(TrashActionSheetModel trashActionSheetModel, TeamDriveResult teamDriveResult) {
        this.model = trashActionSheetModel;
        this.teamDrive = teamDriveResult;
    }

    @Override
    public final void run() {
        this.model.teamDriveTrasher.requestTeamDriveDelete(this.teamDrive.editor.resourceSpec);
        this.model.listener.onActionComplete();
    }
}
