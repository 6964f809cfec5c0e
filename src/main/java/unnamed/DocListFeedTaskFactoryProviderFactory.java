/*
 * Builds the DocListFeedTaskFactory binding by giving GenoaModule.provideDocListFeedTaskFactory
 * lazy wrappers around the migrator and the default task factory, plus the optional override, then
 * rejecting a null result.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class DocListFeedTaskFactoryProviderFactory implements Factory {
    private Provider<ShinyContentMigrator> migratorProvider;
    private Provider<DocListFeedTaskFactory> taskFactoryProvider;
    private Provider<Optional<Lazy<DocListFeedTaskFactory>>> optionalTaskFactoryProvider;

    public DocListFeedTaskFactoryProviderFactory(Provider migratorProvider, Provider taskFactoryProvider, Provider optionalTaskFactoryProvider) {
        this.migratorProvider = migratorProvider;
        this.taskFactoryProvider = taskFactoryProvider;
        this.optionalTaskFactoryProvider = optionalTaskFactoryProvider;
    }

    @Override
    public final Object get() {
        // Each get() makes new DoubleCheck.lazy wrappers, so their memoization lasts only within
        // this call; the optional provider is resolved at once because its value is already an
        // Optional of Lazy.
        DocListFeedTaskFactory migrator = GenoaModule.provideDocListFeedTaskFactory(DoubleCheck.lazy(this.migratorProvider), DoubleCheck.lazy(this.taskFactoryProvider), this.optionalTaskFactoryProvider.get());
        if (migrator == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return migrator;
    }

    /**
     * The module argument is ignored because the module method is static.
     */
    public static Factory<DocListFeedTaskFactory> create(GenoaModule module, Provider<ShinyContentMigrator> migratorProvider, Provider<DocListFeedTaskFactory> taskFactoryProvider, Provider<Optional<Lazy<DocListFeedTaskFactory>>> optionalTaskFactoryProvider) {
        return new DocListFeedTaskFactoryProviderFactory(migratorProvider, taskFactoryProvider, optionalTaskFactoryProvider);
    }
}
