/*
 * Data source for the trash selection sheet. Row 0 is the trash itself, and each later row maps to
 * one team drive read from the request cursor. Every row gets a title, icon, action and
 * accessibility description. The row matching teamDriveSpec gets a check icon; when teamDriveSpec
 * is null, the trash row gets it. The row actions, NavigateToTrashAction and TrashTeamDriveAction,
 * read this model's public navigator, trasher and listener fields.
 */
package unnamed;

import unnamed.EntryAccessor.EntryUnavailableException;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.apps.docs.entry.ResourceSpec;

public final class TrashActionSheetModel extends SheetItemSource {
    private TeamDriveRequest teamDrives;
    public final AnalyticsLogger teamDriveTrasher;
    public final NavigationListener navigator;
    private Resources resources;
    private ResourceSpec teamDriveSpec;
    public final ActionListener listener;

    interface ActionListener {
        void onActionComplete();
    }

    public TrashActionSheetModel(TeamDriveRequest teamDrives,
                                 AnalyticsLogger teamDriveTrasher,
                                 NavigationListener navigator,
                                 ResourceSpec teamDriveSpec,
                                 Resources resources,
                                 ActionListener listener) {
        this.teamDrives = teamDrives;
        this.teamDriveTrasher = teamDriveTrasher;
        this.navigator = navigator;
        this.teamDriveSpec = teamDriveSpec;
        this.resources = resources;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return 1 + teamDrives.getCount();
    }

    @Override
    public final SheetItem createItem(int position) {
        SheetItem.Builder builder = SheetItem.builder();
        if (position == 0) {
            builder.titleRes = R.string.menu_trash;
            DrawableSource icon = ResourceDrawable.of(R.drawable.quantum_ic_delete_white_24);
            if (icon == null) {
                throw new NullPointerException("Null iconRes");
            }
            builder.iconRes = icon;
            builder.action = new NavigateToTrashAction(this);
            String trashTitle = this.resources.getString(R.string.menu_trash);
            // With no team drive spec, the trash row is shown as the selected entry, with a check
            // icon and the selected-item description.
            if (this.teamDriveSpec == null) {
                DrawableSource secondaryIcon = ResourceDrawable.of(R.drawable.quantum_ic_check_white_24);
                if (secondaryIcon == null) {
                    throw new NullPointerException("Null secondaryIconRes");
                }
                builder.secondaryIconRes = secondaryIcon;
                builder.contentDescription = this.resources.getString(R.string.options_menu_subtitle_content_description_selected, new Object[]{trashTitle});
            } else {
                // Rows that are not selected still set a secondary icon source, built from
                // resource id 0, and use the plain title as their description.
                DrawableSource secondaryIcon = ResourceDrawable.of(0);
                if (secondaryIcon == null) {
                    throw new NullPointerException("Null secondaryIconRes");
                }
                builder.secondaryIconRes = secondaryIcon;
                builder.contentDescription = trashTitle;
            }
        } else {
            // The position is shifted down by one to index the cursor. If the team drive can't be
            // read, the row is built with no title, icon or action.
            TeamDriveResult teamDrive = getItem(position);
            if (teamDrive != null) {
                String name = teamDrive.editor.name;
                builder.title = name;
                DrawableSource icon = ResourceDrawable.of(R.drawable.ic_team_drive);
                if (icon == null) {
                    throw new NullPointerException("Null iconRes");
                }
                builder.iconRes = icon;
                builder.action = new TrashTeamDriveAction(this, teamDrive);
                // Selection is matched by resource spec equality; by the equals contract a null
                // teamDriveSpec never matches, so no team drive row is checked then.
                if (teamDrive.editor.resourceSpec.equals(this.teamDriveSpec)) {
                    DrawableSource secondaryIcon = ResourceDrawable.of(R.drawable.quantum_ic_check_white_24);
                    if (secondaryIcon == null) {
                        throw new NullPointerException("Null secondaryIconRes");
                    }
                    builder.secondaryIconRes = secondaryIcon;
                    builder.contentDescription = this.resources.getString(R.string.options_menu_subtitle_content_description_selected, new Object[]{name});
                } else {
                    DrawableSource secondaryIcon = ResourceDrawable.of(0);
                    if (secondaryIcon == null) {
                        throw new NullPointerException("Null secondaryIconRes");
                    }
                    builder.secondaryIconRes = secondaryIcon;
                    builder.contentDescription = name;
                }
            }
        }
        return builder.build();
    }

    private TeamDriveResult getItem(int position) {
        try {
            // The cursor is shared, so every call moves it before reading.
            this.teamDrives.moveToPosition(position - 1);
            return this.teamDrives.getTeamDrive();
        } catch (EntryUnavailableException e) {
            // The warning is logged only when LogConfig.level is 5 or lower.
            if (5 >= LogConfig.level) {
                Log.w("TrashActionSheetModel", "TeamDrive null when creating options for action sheet.");
            }
            return null;
        }
    }
}
