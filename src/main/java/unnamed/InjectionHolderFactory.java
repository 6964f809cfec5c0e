/*
 * Dagger factory that builds an InjectionHolder with its no-argument constructor, then runs the
 * members injector on it before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InjectionHolderFactory implements Factory {
    private MembersInjector<InjectionHolder> membersInjector;

    public InjectionHolderFactory(MembersInjector<InjectionHolder> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public final Object get() {
        MembersInjector injector = this.membersInjector;
        InjectionHolder injectionHolder = new InjectionHolder();
        // Members are injected before the holder is handed out, so callers only ever see a fully
        // injected object.
        injector.injectMembers(injectionHolder);
        return injectionHolder;
    }
}
