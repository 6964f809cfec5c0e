/*
 * Handles the entry lookup started by SelectionWatcher and WorkStatusListener and turns the loaded
 * entry into a theme for TrashNavigationManager. When the entry has a team drive result and the
 * folder theme feature is on, it builds a full team drive palette from that drive's colors.
 * Otherwise, if the team drive theme setting is off and folder colors are enabled, it builds a
 * theme from the entry's color spec. onEntry, and every other case, keeps the fallback: the
 * sheet-settings team drive theme or the manager's default. Each path ends in an unforced
 * updateState.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

final class TeamDriveNavigationState extends EntryAndTeamDriveCallback {
    private ImmutableList pathElements;
    private TrashNavigationManager manager;

    TeamDriveNavigationState(TrashNavigationManager trashNavigationManager, EntryLookup entryLookup, ImmutableList immutableList) {
        super(entryLookup);
        this.manager = trashNavigationManager;
        this.pathElements = immutableList;
    }

    @Override
    protected final void onEntry(EntryFields entry) {
        TrashNavigationManager trashNavigationManager = this.manager;
        Theme theme = trashNavigationManager.sheetSettings.teamDriveThemeEnabled ? trashNavigationManager.sheetSettings.teamDriveTheme : trashNavigationManager.defaultState;
        trashNavigationManager.updateState(theme, false);
    }

    @Override
    protected final void onEntryLoaded(EntryAndEditor entryAndEditor) {
        int alpha;
        int blue;
        int green;
        int red;
        TrashNavigationManager trashNavigationManager = this.manager;
        Theme theme = trashNavigationManager.sheetSettings.teamDriveThemeEnabled ? trashNavigationManager.sheetSettings.teamDriveTheme : trashNavigationManager.defaultState;
        // The trash check is computed once because both theme builders take it as their last
        // argument.
        boolean isChild = NavigationPathChecks.isInTrash(this.pathElements);
        EntryFields entry = entryAndEditor.entry;
        TeamDriveResult teamDriveResult = entryAndEditor.editor;
        // A team drive result changes the theme only when the folder theme feature is on;
        // otherwise the fallback chosen above stays.
        if(teamDriveResult != null) {
            if(this.manager.permissions.isFeatureEnabled(TeamDriveFeatures.folderThemeFeature)) {
                Activity activity = this.manager.activity;
                boolean isEncrypted = entry.isEncrypted();
                // Two candidate foreground colors are read from resources and compared against the
                // computed team drive color.
                int color = ContextCompat.getColor(activity, 2131493081);
                int color2 = ContextCompat.getColor(activity, 17170443);
                ColorHolder colorHolder = new ColorHolder(teamDriveResult.editor.color.rgbColor);
                int editorArgb = colorHolder.argb;
                ColorHolder computeTeamDriveColor = TeamDriveThemeConfig.computeTeamDriveColor(activity, teamDriveResult);
                int driveArgb = computeTeamDriveColor.argb;
                // Use the second color when it contrasts better with the team drive color.
                boolean useSecondColor;
                // If the two contrast ratios are equal, useSecondColor stays false.
                if(ColorContrast.contrastRatio(color2, driveArgb) > ColorContrast.contrastRatio(color, driveArgb)) {
                    useSecondColor = true;
                }
                else {
                    useSecondColor = false;
                }
                // The icon color is the second candidate when it contrasts better, and otherwise
                // the editor's own team drive color.
                ColorHolder colorHolder2 = new ColorHolder(useSecondColor ? color2 : editorArgb);
                // From here on, color2 holds whichever candidate won, and it becomes the text
                // color.
                if(!useSecondColor) {
                    color2 = color;
                }
                ColorHolder colorHolder3 = new ColorHolder(color2);
                ColorHolder colorHolder4 = new ColorHolder(ContextCompat.getColor(activity, 17170444));
                int textArgb = colorHolder3.argb;
                int bgArgb = colorHolder.argb;
                int iconArgb = colorHolder2.argb;
                // Each channel mixes 30% of a third resource color with 70% of the computed team
                // drive color, adds 0.5 so the int cast rounds to nearest, and clamps to 0..255.
                // Example: channel values 255 and 0 give 0.5 + 76.5 + 0 = 77.0, so the channel is
                // 77.
                double alphaMix = 0.5 + (0.3 * Color.alpha(colorHolder4.argb) + 0.7 * Color.alpha(computeTeamDriveColor.argb));
                if (alphaMix >= 255.0) {
                    alpha = 255;
                }
                else {
                    alpha = alphaMix <= 0.0 ? 0 : (int)alphaMix;
                }
                int blendedAlpha = alpha;
                double redMix = 0.5 + (0.3 * Color.red(colorHolder4.argb) + 0.7 * Color.red(computeTeamDriveColor.argb));
                if(redMix >= 255.0) {
                    red = 255;
                }
                else {
                    red = redMix <= 0.0 ? 0 : (int)redMix;
                }
                int blendedRed = red;
                double greenMix = 0.5 + (0.3 * Color.green(colorHolder4.argb) + 0.7 * Color.green(computeTeamDriveColor.argb));
                if(greenMix >= 255.0) {
                    green = 255;
                }
                else {
                    green = greenMix <= 0.0 ? 0 : (int)greenMix;
                }
                int blendedGreen = green;
                double blueMix = 0.5 + (0.3 * Color.blue(colorHolder4.argb) + 0.7 * Color.blue(computeTeamDriveColor.argb));
                if(blueMix >= 255.0) {
                    blue = 255;
                }
                else {
                    blue = blueMix <= 0.0 ? 0 : (int)blueMix;
                }
                // Passes, in order: the text color, the editor color as background, the icon
                // color, the blended color, the computed team drive color, the contrast choice,
                // the encryption flag, the team drive result, the entry and the trash flag.
                theme = new TeamDriveThemeConfig(textArgb, bgArgb, iconArgb, new ColorHolder(blendedAlpha, blendedRed, blendedGreen, blue).argb, computeTeamDriveColor.argb, useSecondColor, isEncrypted, teamDriveResult, entry, isChild);
            }
        } else if(!this.manager.sheetSettings.teamDriveThemeEnabled && this.manager.folderColors.flags.isEnabled(FolderColorResolver.FOLDER_COLORS_PROVIDER)) {
            // Folder colors apply only when there is no team drive result, the team drive theme
            // setting is off, and the entry's color spec is non-null.
            ColorSpec colorSpec = entry.getSharing();
            if(colorSpec != null) {
                Activity activity2 = this.manager.activity;
                NavigationPathElement navigationPathElement = (NavigationPathElement) Iterables.getFirst(this.pathElements, null);
                // The theme variant comes from the first path element's mode, defaulting to
                // COLLECTION when the path is empty.
                theme = ThemeConfig.create(activity2, (navigationPathElement == null ? NavigationPathElement.Mode.COLLECTION : navigationPathElement.mode).themeVariant, entry.isEncrypted(), ColorSpec.colorFor(colorSpec), -1, isChild);
            }
        }
        // Every branch reaches this call, and because it is unforced, a theme equal to the current
        // one is dropped.
        this.manager.updateState(theme, false);
    }
}
