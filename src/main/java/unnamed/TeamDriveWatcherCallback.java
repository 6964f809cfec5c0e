/*
 * Consumer for pushed team drive results. It casts each result to TeamDriveResult and posts a
 * TeamDriveUpdateRunnable to the main handler, so the row work runs on the UI thread whichever
 * thread calls accept.
 */
package unnamed;

final class TeamDriveWatcherCallback implements FunctionalInterfaces.Consumer {
    private TeamDriveListElement elementTag;

    TeamDriveWatcherCallback(TeamDriveListElement elementTag) {
        super();
        this.elementTag = elementTag;
    }

    @Override
    public final void accept(Object result) {
        TeamDriveListElement element = this.elementTag;
        TeamDriveResult teamDrive = (TeamDriveResult) result;
        MainThreadUtils.mainHandler.post(new TeamDriveUpdateRunnable(element, teamDrive));
    }
}
