/*
 * Tracks the theme chosen for the current navigation path and publishes each change. The
 * constructor connects a SelectionWatcher to path updates, registers WorkStatusListener and
 * StateProducer on the event bus, and builds a RefreshListener for lifecycle starts. Each of these
 * ends in updateState. updateState switches currentState immediately but posts the old/new pair on
 * the bus only later, through DelayedStateUpdate, which also records it as lastTransition.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.app.model.navigation.TeamDriveCriterion;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.Iterator;

import javax.inject.Inject;

public final class TrashNavigationManager {
    public final LifecycleListener refreshListener;
    public final CreateMarker sheetSettings;
    public final FolderColorResolver folderColors;
    public final AsyncTaskRunner teamDriveLoader;
    public final Provider<AccountId> accountProvider;
    public final TeamDriveFeatures permissions;
    public final ContextEventBus eventBus;
    public final Activity activity;
    public final Theme defaultState;
    public final Theme teamDriveState;
    public ThemePair lastTransition;
    public Theme currentState;

    @Inject
    public TrashNavigationManager(NavigationPathHolder pathSource,
                                  AsyncTaskRunner teamDriveLoader,
                                  Provider<AccountId> accountProvider,
                                  CreateMarker sheetSettings,
                                  Activity activity,
                                  TeamDriveFeatures permissions,
                                  FolderColorResolver folderColors,
                                  ContextEventBus eventBus) {
        // The listener captures this before the other fields are assigned; it reads currentState
        // only when onStart runs.
        this.refreshListener = new RefreshListener(this);
        this.teamDriveLoader = teamDriveLoader;
        this.accountProvider = accountProvider;
        this.sheetSettings = sheetSettings;
        this.activity = activity;
        this.permissions = permissions;
        this.folderColors = folderColors;
        this.eventBus = eventBus;
        pathSource.addListener(new SelectionWatcher(this, pathSource));
        this.defaultState = ThemeConfig.getDefault(activity, false);
        this.teamDriveState = ThemeConfig.getDefault(activity, true);
        // The starting theme follows the same rule as every fallback: the sheet-settings team
        // drive theme when it is enabled, otherwise the default.
        this.currentState = sheetSettings.teamDriveThemeEnabled ? sheetSettings.teamDriveTheme : this.defaultState;
        eventBus.register(new WorkStatusListener(this, pathSource));
        eventBus.register(new StateProducer(this));
    }

    public final void updateState(Theme theme, boolean noCheck) {
        // Unused log arguments.
        Object[] args = new Object[2];
        args[0] = theme;
        args[1] = Boolean.valueOf(this.sheetSettings.teamDriveThemeEnabled);
        // noCheck forces a transition even when the theme equals the current one; without it,
        // equal themes are ignored. theme must be non-null because equals is called on it.
        if (noCheck || !theme.equals(this.currentState)) {
            ThemePair transition = new ThemePair(this.currentState, theme);
            this.currentState = theme;
            // currentState changes now, but the event is sent 150 ms later on the main handler, so
            // several quick updates each post their own pair with the previous currentState as the
            // old side.
            MainThreadUtils.mainHandler.postDelayed(new DelayedStateUpdate(this, theme, transition), 150L);
        }
    }

    /**
     * Scans the path elements in order and returns a lookup for the first TeamDriveCriterion
     * found, built from the current account and that team drive id. Returns null when no element
     * has one.
     */
    final EntryLookup findTeamDriveSpec(ImmutableList<NavigationPathElement> immutableList) {
        int size = immutableList.size();
        for(int i = 0; i < size; i++) {
            Iterator<Criterion> it = immutableList.get(i).criterionSet.iterator();
            while (it.hasNext()) {
                Criterion criterion = it.next();
                if (criterion instanceof TeamDriveCriterion) {
                    return new ResourceSpecLookup(new ResourceSpec(this.accountProvider.get(), ((TeamDriveCriterion) criterion).teamDriveId));
                }
            }
        }
        return null;
    }
}
