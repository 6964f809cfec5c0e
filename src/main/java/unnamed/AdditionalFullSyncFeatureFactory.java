/*
 * Supplies GenoaModule.ADDITIONAL_FULL_SYNC through Dagger's Factory interface and throws
 * NullPointerException if that static field is null; the shared instance keeps no state, so one
 * object serves every caller.
 */
package unnamed;

import dagger.internal.Factory;

public final class AdditionalFullSyncFeatureFactory implements Factory {
    public static final AdditionalFullSyncFeatureFactory instance = new AdditionalFullSyncFeatureFactory();

    @Override
    public final Object get() {
        SimpleFeature instance = GenoaModule.ADDITIONAL_FULL_SYNC;
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }
}
