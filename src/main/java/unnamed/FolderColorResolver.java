/*
 * Turns an optional color spec into a display color. The supplied default is returned when the
 * folder-colors feature is off, when the spec is null, or when the spec gives back a null color.
 */
package unnamed;

import com.google.android.libraries.docs.color.Color;

import javax.inject.Inject;

public class FolderColorResolver {
    /**
     * Folder colors need both conditions: the app is not the editor app, and the
     * doclist.folder_colors flag or experiment is on.
     */
    public static final SimpleFeature FOLDER_COLORS_PROVIDER = FeatureConditions.allOf(new SimpleFeature[]{FeatureConditions.NOT_EDITOR_APP, FeatureConditions.flagOrExperimental("doclist.folder_colors")});
    public final FeatureChecker flags;

    @Inject public FolderColorResolver(FeatureChecker flags) {
        this.flags = flags;
    }

    public final Color resolveColor(ColorSpec colorSpec, Color defaultColor) {
        Color resolved;
        if (this.flags.isEnabled(FOLDER_COLORS_PROVIDER) && colorSpec != null) {
            resolved = ColorSpec.colorFor(colorSpec);
        } else {
            resolved = defaultColor;
        }
        // The final null check covers ColorSpec.colorFor returning null, so a non-null default
        // always yields a non-null result.
        return resolved != null ? resolved : defaultColor;
    }
}
