/*
 * Creates a SharingState from the provided context and then injects its other fields, so a
 * returned state has its repositories, tracker and clock set.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SharingStateFactory implements Factory {
    private MembersInjector<SharingState> membersInjector;
    private Provider<Context> contextProvider;

    public SharingStateFactory(MembersInjector<SharingState> membersInjector, Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        MembersInjector<SharingState> membersInjector = this.membersInjector;
        SharingState sharingState = new SharingState(this.contextProvider.get());
        // Injection must follow construction, since the injected fields are not constructor
        // parameters.
        membersInjector.injectMembers(sharingState);
        return sharingState;
    }
}
