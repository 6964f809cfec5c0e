/*
 * Contributes CommonFeature.GENOA_SUPPORT, obtained from GenoaModule.provideGenoaSupportFeature,
 * and throws NullPointerException if that constant is null; the shared instance is stateless.
 */
package unnamed;

import dagger.internal.Factory;

public final class GenoaSupportFeatureFactory implements Factory {
    public static final GenoaSupportFeatureFactory instance = new GenoaSupportFeatureFactory();

    @Override
    public final Object get() {
        SimpleFeature feature = GenoaModule.provideGenoaSupportFeature();
        if (feature == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return feature;
    }
}
