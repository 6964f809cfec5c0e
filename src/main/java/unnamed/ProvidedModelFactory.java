/*
 * Dagger factory that yields a FilterHolder, chosen by ShinyContentMigrator.selectProvider from a
 * lazy module, an optional lazy holder and a lazy fallback holder.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class ProvidedModelFactory implements Factory {
    private Provider<FilterHolder> modelProvider;
    private Provider<ShinyContentMigrator> moduleProvider;
    private Provider<Optional<Lazy<FilterHolder>>> lazyProvider;


    public ProvidedModelFactory(Provider<ShinyContentMigrator> moduleProvider, Provider<FilterHolder> modelProvider, Provider<Optional<Lazy<FilterHolder>>> lazyProvider) {
        super();
        this.moduleProvider = moduleProvider;
        this.modelProvider = modelProvider;
        this.lazyProvider = lazyProvider;

    }

    @Override
    public final Object get() {
        // DoubleCheck.lazy wraps each provider so that it is resolved at most once, and only if
        // selectProvider asks for it.
        Lazy module = DoubleCheck.lazy(moduleProvider);
        Lazy lazyModel = DoubleCheck.lazy(modelProvider);
        FilterHolder model = ShinyContentMigrator.selectProvider(module, lazyProvider.get(), lazyModel);

        // A null choice fails here instead of being handed to whatever depends on this binding.
        if (model == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return model;
    }
}
