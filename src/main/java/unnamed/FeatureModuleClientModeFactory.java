/*
 * Provider adapter for the current client mode from PackageInfoHelper, throwing instead of
 * returning null.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

import dagger.internal.Factory;

public final class FeatureModuleClientModeFactory implements Factory {
    @Override
    public final Object get() {
        ClientMode provideClientMode = FeatureModule.provideClientMode();
        if (provideClientMode != null) {
            return provideClientMode;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
