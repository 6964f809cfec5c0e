/*
 * Recomputes the theme whenever the navigation path changes, choosing a branch from the mode of
 * the first path element; an empty path counts as COLLECTION. Modes with ordinals 0 and 1 may
 * start an asynchronous entry lookup that finishes in TeamDriveNavigationState. Ordinals 2 and 3
 * use the manager's team drive default, and any other mode uses the plain default. In every
 * branch, the sheet-settings team drive theme replaces the default when it is enabled, and results
 * go to updateState without forcing, so a theme equal to the current one is skipped.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.entry.EntrySpec;

final class SelectionWatcher implements NavigationPathListener {
    private NavigationPathHolder pathSource;
    private TrashNavigationManager manager;

    SelectionWatcher(TrashNavigationManager trashNavigationManager, NavigationPathHolder navigationPathHolder) {
        this.manager = trashNavigationManager;
        this.pathSource = navigationPathHolder;
    }

    /**
     * A refresh of the same path leaves the theme unchanged; only path updates trigger
     * recomputation.
     */
    @Override
    public final void onPathRefreshed() {
    }

    @Override
    public final void onPathUpdated() {
        TrashNavigationManager trashNavigationManager = this.manager;
        ImmutableList pathElements = this.pathSource.getPathElements();
        NavigationPathElement navigationPathElement = (NavigationPathElement) Iterables.getFirst(pathElements, null);
        // The switch matches enum ordinals rather than constants, so reordering the Mode
        // declarations changes which branch runs.
        switch ((navigationPathElement == null ? NavigationPathElement.Mode.COLLECTION : navigationPathElement.mode).ordinal()) {
            case 0:
            case 1:
                // When neither the team drive folder theme nor folder colors is enabled, no entry
                // is needed, and the fallback theme is applied at once.
                if (!trashNavigationManager.permissions.isFeatureEnabled(TeamDriveFeatures.folderThemeFeature) && !trashNavigationManager.folderColors.flags.isEnabled(FolderColorResolver.FOLDER_COLORS_PROVIDER)) {
                    trashNavigationManager.updateState(trashNavigationManager.sheetSettings.teamDriveThemeEnabled ? trashNavigationManager.sheetSettings.teamDriveTheme : trashNavigationManager.defaultState, false);
                    return;
                }
                EntryLookup findSpecToUse = null;
                // Lookup order: first the entry spec taken from the path, then the first team
                // drive criterion found in any path element, and last the current account.
                if (pathElements != null && !pathElements.isEmpty()) {
                    EntrySpec spec = NavigationPathUtils.getEntrySpec(pathElements);
                    if (spec != null) {
                        findSpecToUse = new EntrySpecLookup(spec);
                    } else {
                        findSpecToUse = trashNavigationManager.findTeamDriveSpec(pathElements);
                    }
                }
                if (findSpecToUse == null) {
                    AccountId accountId = trashNavigationManager.accountProvider.get();
                    // The account provider must supply an account here; a null account throws
                    // before any load is started.
                    if (accountId == null) {
                        throw new NullPointerException();
                    }
                    findSpecToUse = new AccountLookup(accountId);
                }
                AsyncTaskRunner asyncTaskRunner = trashNavigationManager.teamDriveLoader;
                TeamDriveNavigationState callback = new TeamDriveNavigationState(trashNavigationManager, findSpecToUse, pathElements);
                // The second argument is false whenever touch exploration is enabled.
                asyncTaskRunner.execute(callback, !AccessibilityUtils.isTouchExplorationEnabled(asyncTaskRunner.context));
                return;
            case 2:
            case 3:
                // Team drive modes use teamDriveState as the fallback instead of defaultState.
                trashNavigationManager.updateState(trashNavigationManager.sheetSettings.teamDriveThemeEnabled ? trashNavigationManager.sheetSettings.teamDriveTheme : trashNavigationManager.teamDriveState, false);
                return;
            default:
                trashNavigationManager.updateState(trashNavigationManager.sheetSettings.teamDriveThemeEnabled ? trashNavigationManager.sheetSettings.teamDriveTheme : trashNavigationManager.defaultState, false);
                return;
        }
    }
}
