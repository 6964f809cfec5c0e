/*
 * Receives a freshly loaded team drive entry and applies it to a row only if the row still shows
 * the same drive, compared by entry spec.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

final class TeamDriveEntryFetchCallback extends EntryAndTeamDriveCallback {
    private TeamDriveListElement elementTag;

    TeamDriveEntryFetchCallback(TeamDriveListElement element, EntrySpec entrySpec) {
        super(entrySpec);
        this.elementTag = element;
    }

    @Override
    protected final void onEntryLoaded(EntryAndEditor result) {
        TeamDriveResult loaded = result.editor;
        TeamDriveListElement element = this.elementTag;
        // A row that has since been rebound to another drive, or cleared to null, ignores results
        // that arrive late.
        boolean sameTeamDrive = element.teamDrive != null && loaded != null
                && ((EntrySpec) element.teamDrive.editor.entrySpec).equals(loaded.editor.entrySpec);
        if (sameTeamDrive) {
            this.elementTag.updateTeamDrive(loaded);
        }
    }
}
