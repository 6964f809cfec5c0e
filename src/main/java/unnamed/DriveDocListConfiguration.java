/*
 * Singleton doc-list configuration with fixed answers: the default type filter, grid arrangement,
 * a fixed sort filter, every action menu item except the database dump, and a help URI. The help
 * URI is read from a string flag once at construction, so flag changes after that don't reach an
 * existing instance. getTitle derives a context help name from the current criterion set and falls
 * back to a constant.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.doclist.menu.ActionMenuItem;
import com.google.android.libraries.docs.images.Dimension;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DriveDocListConfiguration
implements DocListFilterProvider {
    private static Flags.FlagReader<String> helpUrlTemplate;
  private Uri helpUri;

    static {
        // helpUrlTemplate holds the reader of the second flag, helpFallbackUrlDrive, so that is
        // the flag whose value becomes the help URI.
        Flags.stringFlag("helpDriveUrlTemplate", "https://support.google.com/drive/?hl=%s&p=android_drive_help").asReader();
        helpUrlTemplate = Flags.stringFlag("helpFallbackUrlDrive", "https://support.google.com/drive/topic/4525997").asReader();
    }

    @Inject
    DriveDocListConfiguration(ArrangementPreferences arrangementPreferences, FlagStore flagStore) {
        super();
        // Read through the injected flag store and parsed once per instance.
        this.helpUri = Uri.parse(helpUrlTemplate.read(flagStore));
    }

    @Override
    public final DocumentTypeFilter getDocumentTypeFilter() {
        return DocumentTypeFilter.DEFAULT;
    }

    @Override
    public final Dimension getDimension(Resources resources) {
        return new Dimension(resources.getDimensionPixelSize(2131558589), resources.getDimensionPixelSize(2131558588));
    }

    @Override
    public final String getTitle(NavigationPathHolder navigationPathHolder) {
        String string;
        if (navigationPathHolder != null) {
            EntriesFilter entriesFilter = navigationPathHolder.getCriterionSet().getEntriesFilter();
            if (entriesFilter != null) {
                string = entriesFilter.getKey();
                if (string != null) {
                    return string;
                }
                Object[] args = new Object[]{};
                if (5 >= LogConfig.level) {
                    Log.w("DriveDocListAppConfiguration", String.format(Locale.US, "unexpected null contextHelpName", args));
                }
            }
        }
        string = "mobile_my_drive";
        return string;
    }

    @Override
    public final boolean isAvailable(Context context) {
        return AccessibilityUtils.isTouchOrKeyboardAccessible(context);
    }

    @Override
    public final DocumentTypeFilter getDefaultDocumentTypeFilter() {
        return DocumentTypeFilter.DEFAULT;
    }

    @Override
    public final EntriesFilter getSortOrder() {
        return DriveEntriesFilter.MY_DRIVE;
    }

    @Override
    public final Set<ActionMenuItem> getActionMenuItems() {
        // Built fresh on each call, so callers may change the returned set without affecting later
        // calls.
        EnumSet enumSet = EnumSet.allOf(ActionMenuItem.class);
        enumSet.remove((Object)ActionMenuItem.DUMP_DATABASE);
        return enumSet;
    }

    @Override
    public final ArrangementMode getArrangementMode() {
        return ArrangementMode.GRID;
    }

    @Override
    public final Uri getUri() {
        return this.helpUri;
    }
}
