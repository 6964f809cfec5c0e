/*
 * Hands out the GenoaModule.METADATA_SYNC_RELEASE feature object, the same one on every get(), and
 * throws NullPointerException if that static field is still null.
 */
package unnamed;

import dagger.internal.Factory;

public final class MetadataSyncFeatureFactory implements Factory {
    public static final MetadataSyncFeatureFactory instance = new MetadataSyncFeatureFactory();

    @Override
    public final Object get() {
        SimpleFeature instance = GenoaModule.METADATA_SYNC_RELEASE;
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }
}
