/*
 * Runs after a shortcut's entry finishes its async load. It passes the loaded editor's resource id
 * to updateSharingState, together with the original entry's downloaded flag, so the non-null-key
 * path is taken.
 */
package unnamed;

import com.google.android.apps.docs.entry.ResourceSpec;

/**
 * Applies the loaded entry to the sharing state of the presenter.
 */
final class ResourceLoadCallback extends EntryAndTeamDriveCallback {
  private EntryFields entry;
  private SharingPanelPresenter presenter;

  ResourceLoadCallback(SharingPanelPresenter presenter, ResourceSpec entrySpec,
      EntryFields entry) {
    super(entrySpec);
    this.presenter = presenter;
    this.entry = entry;
  }

  @Override
  protected final void onEntryLoaded(EntryAndEditor entry) {
    presenter.updateSharingState(entry.editor.editor.resourceSpec.resourceId, this.entry.isDownloaded());

    presenter.detailsSection.currentSpec = entry.editor;

    TeamDriveMemberCard teamDriveMemberCard = presenter.sharingSection;

    teamDriveMemberCard.teamDriveEntry = entry.editor;
    // Called only after the details section and the member card both point at the loaded editor,
    // so the refresh sees that editor.
    teamDriveMemberCard.refreshEditableState();
  }
}
