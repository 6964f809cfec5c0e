/*
 * Dagger factory that creates a new Cache through its byte-argument constructor, then runs the
 * members injector on it, so injection is complete before the instance is returned.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MembersInjectedFactory implements Factory {
    private MembersInjector<Cache> membersInjector;

    public MembersInjectedFactory(MembersInjector<Cache> membersInjector2) {
        this.membersInjector = membersInjector2;
    }

    @Override
    public final Object get() {
        MembersInjector<Cache> membersInjector2 = this.membersInjector;
        Cache cache = new Cache((byte) 0);
        membersInjector2.injectMembers(cache);
        return cache;
    }
}
