/*
 * Supplies the title, subtitle, hint, footer and sheet items for a sharing option.
 */
package unnamed;

public interface SharingOptionsProvider {
    String getFooter();

    String getHint();

    ImmutableList<SheetItem> getOptions(SharingActions sharingActions);

    String getSubtitle(TeamDriveSnapshot teamDriveSnapshot);

    String getTitle();
}
