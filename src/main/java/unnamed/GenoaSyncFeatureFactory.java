/*
 * Contributes CommonFeature.GENOA_SYNC, obtained from GenoaModule.provideGenoaSyncFeature, and
 * throws NullPointerException if that constant is null; the shared instance is stateless.
 */
package unnamed;

import dagger.internal.Factory;

public final class GenoaSyncFeatureFactory implements Factory {
    public static final GenoaSyncFeatureFactory instance = new GenoaSyncFeatureFactory();

    @Override
    public final Object get() {
        SimpleFeature feature = GenoaModule.provideGenoaSyncFeature();
        if (feature == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return feature;
    }
}
