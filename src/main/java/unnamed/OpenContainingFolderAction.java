/*
 * Action on an owned selection that opens the team-drive rename dialog, using the first item's
 * TeamDriveResult to supply its editor's resource spec and name. It is enabled when the base check
 * passes, the first item carries extras, createTeamDrivesFeature is on, and the editor reports
 * canRenameTeamDrive.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;

import javax.inject.Inject;

public final class OpenContainingFolderAction extends OwnedItemSelectionAction {
   private AnalyticsLogger entryOpener;
   private TeamDriveFeatures teamDriveFeatures;

   @Inject
   OpenContainingFolderAction(AnalyticsLogger entryOpener, TeamDriveFeatures teamDriveFeatures) {
      this.entryOpener = entryOpener;
      this.teamDriveFeatures = teamDriveFeatures;
   }

   @Override
   public final void applyWithCallback(Runnable callback, AccountId accountId, ImmutableList<SelectionItem> items) {
      // Only the first item is used. extras is read here without a null check; isEnabled is where
      // a null is rejected.
      TeamDriveResult extras = items.get(0).entryExtras;
      this.entryOpener.showRenameTeamDriveDialog(extras.editor.resourceSpec, extras.editor.name);
   }

   @Override
   public final boolean isEnabled(ImmutableList<SelectionItem> items, SelectionItem item) {
      boolean disabled = false;
      boolean enabled = disabled;
      if(super.isEnabled(items, item)) {
         TeamDriveFeatures features = this.teamDriveFeatures;
         TeamDriveResult extras = items.get(0).entryExtras;
         enabled = disabled;
         // Null extras, such as an item without team-drive data, keep the result false.
         if(extras != null) {
            enabled = disabled;
            if(features.isFeatureEnabled(TeamDriveFeatures.createTeamDrivesFeature)) {
               enabled = disabled;
               if(extras.editor.canRenameTeamDrive) {
                  enabled = true;
               }
            }
         }
      }

      return enabled;
   }
}
