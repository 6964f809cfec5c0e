/*
 * Owned-item action that asks AnalyticsLogger to delete the first selected item's team drive. It
 * is enabled only when the superclass accepts the selection and the first item's selectedCache is
 * TRUE. The item must also carry team-drive data, the delete feature flag must be on, and the
 * drive must permit deletion.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;

import javax.inject.Inject;

public final class OpenTeamDriveAction extends OwnedItemSelectionAction {

  private AnalyticsLogger entryService;

  private TeamDriveFeatures teamDriveFeatures;

  @Inject
  OpenTeamDriveAction(AnalyticsLogger entryService, TeamDriveFeatures teamDriveFeatures) {
    this.entryService = entryService;
    this.teamDriveFeatures = teamDriveFeatures;
  }

  @Override
  public final void applyWithCallback(Runnable onComplete, AccountId accountId, ImmutableList<SelectionItem> items) {
    this.entryService.deleteTeamDrive(items.get(0).entryExtras);
  }

  @Override
  public final boolean isEnabled(ImmutableList<SelectionItem> items, SelectionItem additionalItem) {
    if (!super.isEnabled(items, additionalItem)) {
      return false;
    }
    SelectionItem first = items.get(0);
    // Boolean.TRUE.equals treats null and FALSE alike, so a null cache disables the action.
    if (Boolean.TRUE.equals(first.selectedCache)) {
      TeamDriveFeatures features = this.teamDriveFeatures;
      TeamDriveResult teamDrive = first.entryExtras;
      if (teamDrive != null
          && features.isFeatureEnabled(TeamDriveFeatures.deleteTeamDrivesFeature)
          && teamDrive.editor.canDeleteTeamDrive) {
        return true;
      }
    }
    return false;
  }
}
