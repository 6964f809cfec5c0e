/*
 * Returns the shared folder-colors feature condition from FolderColorResolver as an injected
 * value, and throws NullPointerException if that static field is null when get runs.
 */
package unnamed;

import dagger.internal.Factory;

public final class ColorListProviderFactory implements Factory {
    public static final ColorListProviderFactory INSTANCE = new ColorListProviderFactory();

    @Override
    public final Object get() {
        SimpleFeature feature = FolderColorResolver.FOLDER_COLORS_PROVIDER;
        if (feature == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return feature;
    }
}
