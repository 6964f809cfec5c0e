/*
 * Shared factory that returns FeatureConditions.DISABLED on each get. If that field is unset, it
 * throws NullPointerException instead of returning null.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvideDisabledFeatureFactory implements Factory {
    public static final ProvideDisabledFeatureFactory INSTANCE = new ProvideDisabledFeatureFactory();

    @Override
    public final Object get() {
        SimpleFeature disabledFeature = FeatureConditions.DISABLED;
        if (disabledFeature != null) {
            return disabledFeature;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
