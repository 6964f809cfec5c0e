/*
 * Supplies the text and sheet items for the limited sharing option from string resources.
 * getOptions builds two items: the second action and a comment toggle checked from the current
 * setting.
 */
package unnamed;

import android.content.res.Resources;

public final class LimitedSharingOptionsProvider implements SharingOptionsProvider {
    private Resources resources;

    public LimitedSharingOptionsProvider(Resources resources) {
        this.resources = resources;
    }

    @Override
    public final String getTitle() {
        return this.resources.getString(2131886188);
    }

    @Override
    public final String getSubtitle(TeamDriveSnapshot teamDriveSnapshot) {
        // The snapshot is ignored, so the subtitle is the same for every team drive.
        return this.resources.getString(2131886189);
    }

    @Override
    public final ImmutableList<SheetItem> getOptions(SharingActions sharingActions) {
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        SheetItem.Builder firstItem = SheetItem.builder();
        // The first item's title uses the same resource as the subtitle.
        firstItem.titleRes = 2131886189;
        firstItem.action = new ActionBRunnable(sharingActions);
        builder.add(firstItem.build());
        SheetItem.Builder commentItem = SheetItem.builder();
        commentItem.titleRes = 2131887008;
        // The checked state is read when the list is built; when tapped, the toggle runnable
        // inverts the setting.
        commentItem.checked = sharingActions.isAnyoneCanComment();
        commentItem.action = new ToggleSettingBAltRunnable(sharingActions);
        builder.add(commentItem.build());
        return builder.build();
    }

    @Override
    public final String getHint() {
        return this.resources.getString(2131886190);
    }

    @Override
    public final String getFooter() {
        return this.resources.getString(2131886191);
    }
}
