/*
 * A Dagger factory that returns the mode from PackageInfoHelper.getCurrentMode() and throws
 * NullPointerException instead of returning null. AppComponent wraps it in DoubleCheck, so the
 * mode is read once per component.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

import dagger.internal.Factory;

public final class ClientModeFactory implements Factory<ClientMode> {
    public static final ClientModeFactory INSTANCE = new ClientModeFactory();

    @Override
    public ClientMode get() {
        ClientMode clientMode = PackageInfoHelper.getCurrentMode();
        if (clientMode == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return clientMode;
    }
}
