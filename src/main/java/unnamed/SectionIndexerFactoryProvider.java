/*
 * Creates a new CollatedSectionIndexerFactory on each get from the current context, then runs the
 * members injector on it before returning it. The order matters: construction needs the context,
 * and injection then fills the remaining fields of the already built object. Each call yields a
 * separate instance.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SectionIndexerFactoryProvider implements Factory {
    private MembersInjector<CollatedSectionIndexerFactory> membersInjector;
    private Provider<Context> contextProvider;

    public SectionIndexerFactoryProvider(MembersInjector<CollatedSectionIndexerFactory> membersInjector, Provider<Context> provider2) {
        this.membersInjector = membersInjector;
        this.contextProvider = provider2;
    }

    @Override
    public final Object get() {
        MembersInjector membersInjector = this.membersInjector;
        CollatedSectionIndexerFactory collatedSectionIndexerFactory = new CollatedSectionIndexerFactory(this.contextProvider.get());
        membersInjector.injectMembers(collatedSectionIndexerFactory);
        return collatedSectionIndexerFactory;
    }
}
