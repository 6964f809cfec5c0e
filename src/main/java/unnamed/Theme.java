/*
 * Read-only view of a screen's theme colors and flags. It also exposes the team drive and entry
 * the theme was built for, which may be null, and a method that makes the action bar drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface Theme {
    public TeamDriveResult getTeamDrive();
    EntryFields getEntry();

    boolean hasActionBarBackground();

    boolean isActionBarTextWhite();

    int getTextColor();

    int getFabColor();

    boolean isRoot();

    boolean isShowActionBarOverlay();

    int getIconColor();

    int getStatusBarColor();

    int getActionBarColor();

    boolean isTrash();

    Drawable getActionBarDrawable(Context context);
}
