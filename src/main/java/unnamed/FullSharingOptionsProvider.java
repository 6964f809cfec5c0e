/*
 * Supplies the text and sheet items for the full sharing option, all taken from string resources.
 * getOptions builds three items in a fixed order: the first action, an edit toggle and a comment
 * toggle. Each toggle is checked according to the current setting of the given actions.
 */
package unnamed;

import android.content.res.Resources;

public final class FullSharingOptionsProvider implements SharingOptionsProvider {
    private Resources resources;

    public FullSharingOptionsProvider(Resources resources) {
        this.resources = resources;
    }

    @Override
    public final String getTitle() {
        return this.resources.getString(2131886193);
    }

    @Override
    public final String getSubtitle(TeamDriveSnapshot teamDriveSnapshot) {
        String name;
        Resources resources = this.resources;
        if (teamDriveSnapshot == null) {
            // With no team drive snapshot, the subtitle is formatted with an empty name instead of
            // failing.
            name = "";
        } else {
            name = teamDriveSnapshot.name;
        }
        return resources.getString(2131886192, new Object[]{name});
    }

    @Override
    public final ImmutableList<SheetItem> getOptions(SharingActions sharingActions) {
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        SheetItem.Builder firstItem = SheetItem.builder();
        firstItem.titleRes = 2131887007;
        firstItem.action = new ActionARunnable(sharingActions);
        builder.add(firstItem.build());
        SheetItem.Builder editItem = SheetItem.builder();
        editItem.titleRes = 2131887009;
        // The checked state is read once when the list is built, so a new list is needed to show a
        // later change.
        editItem.checked = sharingActions.isAnyoneCanEdit();
        editItem.action = new ToggleSettingARunnable(sharingActions);
        builder.add(editItem.build());
        SheetItem.Builder commentItem = SheetItem.builder();
        commentItem.titleRes = 2131887008;
        commentItem.checked = sharingActions.isAnyoneCanComment();
        // When run, the toggle inverts the comment setting as it stands at that moment.
        commentItem.action = new ToggleSettingBRunnable(sharingActions);
        builder.add(commentItem.build());
        return builder.build();
    }

    @Override
    public final String getHint() {
        return this.resources.getString(2131886194);
    }

    @Override
    public final String getFooter() {
        return this.resources.getString(2131886195);
    }
}
