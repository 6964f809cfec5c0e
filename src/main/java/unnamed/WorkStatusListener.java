/*
 * Listens on the event bus for sync events and recomputes the theme from the current navigation
 * path, without reading anything from the event itself. The decision follows
 * SelectionWatcher.onPathUpdated step by step. The first path element's mode chooses between an
 * asynchronous entry lookup, the team drive default and the plain default, and the sheet-settings
 * team drive theme takes priority in each fallback when it is enabled.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.entry.EntrySpec;

final class WorkStatusListener {
    private NavigationPathHolder pathSource;
    private TrashNavigationManager manager;

    WorkStatusListener(TrashNavigationManager trashNavigationManager, NavigationPathHolder navigationPathHolder) {
        this.manager = trashNavigationManager;
        this.pathSource = navigationPathHolder;
    }

    /**
     * The event parameter only selects which bus events arrive here; its fields are never read.
     */
    @Subscribe
    public final void onUpdateWorkStatusEvent(SyncTrigger.SyncEvent event) {
        TrashNavigationManager trashNavigationManager = this.manager;
        ImmutableList pathElements = this.pathSource.getPathElements();
        NavigationPathElement navigationPathElement = (NavigationPathElement) Iterables.getFirst(pathElements, null);
        // Matches on enum ordinal, so reordering the Mode constants changes the branch. An empty
        // path is treated as COLLECTION.
        switch ((navigationPathElement == null ? NavigationPathElement.Mode.COLLECTION : navigationPathElement.mode).ordinal()) {
            case 0:
            case 1:
                // With both the folder theme feature and folder colors off, no entry is loaded,
                // and the fallback theme is applied directly.
                if (!trashNavigationManager.permissions.isFeatureEnabled(TeamDriveFeatures.folderThemeFeature) && !trashNavigationManager.folderColors.flags.isEnabled(FolderColorResolver.FOLDER_COLORS_PROVIDER)) {
                    trashNavigationManager.updateState(trashNavigationManager.sheetSettings.teamDriveThemeEnabled ? trashNavigationManager.sheetSettings.teamDriveTheme : trashNavigationManager.defaultState, false);
                    return;
                }
                EntryLookup findSpecToUse = null;
                // Tries the path's entry spec first, then a team drive criterion from any path
                // element; an empty path skips both.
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
                    // Falling back to the account requires a non-null account; otherwise this
                    // throws before anything is loaded.
                    if (accountId == null) {
                        throw new NullPointerException();
                    }
                    findSpecToUse = new AccountLookup(accountId);
                }
                AsyncTaskRunner asyncTaskRunner = trashNavigationManager.teamDriveLoader;
                TeamDriveNavigationState callback = new TeamDriveNavigationState(trashNavigationManager, findSpecToUse, pathElements);
                // The lookup result reaches TeamDriveNavigationState, which applies the final
                // theme. The flag is false while touch exploration is on.
                asyncTaskRunner.execute(callback, !AccessibilityUtils.isTouchExplorationEnabled(asyncTaskRunner.context));
                return;
            case 2:
            case 3:
                // Team drive modes fall back to teamDriveState rather than defaultState.
                trashNavigationManager.updateState(trashNavigationManager.sheetSettings.teamDriveThemeEnabled ? trashNavigationManager.sheetSettings.teamDriveTheme : trashNavigationManager.teamDriveState, false);
                return;
            default:
                trashNavigationManager.updateState(trashNavigationManager.sheetSettings.teamDriveThemeEnabled ? trashNavigationManager.sheetSettings.teamDriveTheme : trashNavigationManager.defaultState, false);
                return;
        }
    }
}
