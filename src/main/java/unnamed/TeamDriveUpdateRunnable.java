/*
 * Main-thread step of a team drive refresh. It queues a load of the drive's entry through the
 * row's entryLoader, and the result goes to a TeamDriveEntryFetchCallback for that row.
 */
package unnamed;

final class TeamDriveUpdateRunnable implements Runnable {
    private TeamDriveListElement elementTag;
    private TeamDriveResult teamDrive;

    TeamDriveUpdateRunnable(TeamDriveListElement element, TeamDriveResult teamDrive) {
        super();
        this.elementTag = element;
        this.teamDrive = teamDrive;
    }

    @Override
    public final void run() {
        TeamDriveListElement element = this.elementTag;
        TeamDriveResult teamDrive = this.teamDrive;
        // The pushed drive must be non-null, since its entry spec is read here.
        element.entryLoader.execute(new TeamDriveEntryFetchCallback(element, teamDrive.editor.entrySpec), false);
    }
}
