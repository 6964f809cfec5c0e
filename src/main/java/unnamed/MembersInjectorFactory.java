/*
 * Creates a DeviceUiProvider from the current context on every get. It runs the members injector
 * on that instance before returning it, so the returned instance has already had its members
 * injected.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MembersInjectorFactory implements Factory {
    private MembersInjector<DeviceUiProvider> membersInjector;
    private Provider<Context> contextProvider;

    public MembersInjectorFactory(MembersInjector<DeviceUiProvider> membersInjector, Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        MembersInjector injector = membersInjector;
        DeviceUiProvider provider = new DeviceUiProvider<>(contextProvider.get());
        injector.injectMembers(provider);

        return provider;
    }
}
