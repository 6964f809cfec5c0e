/*
 * Holds the resources and sharing mode together in two final fields.
 */
package unnamed;

import android.content.res.Resources;

import com.google.android.apps.docs.sharing.theming.SharingMode;

public final class SharingTheme {
    public final Resources resources;
    public final SharingMode sharingMode;

    public SharingTheme(Resources resources, SharingMode sharingMode) {
        this.resources = resources;
        this.sharingMode = sharingMode;
    }
}
