/*
 * Exposes the injected EntrySaver unchanged through GenoaModule.provideEntrySaver, resolving the
 * provider on every get() and throwing NullPointerException with a fixed message when the result
 * is null.
 */
package unnamed;

import dagger.internal.Factory;

public final class EntrySaverProviderFactory implements Factory {
    private Provider<EntrySaver> entrySaverProvider;

    public EntrySaverProviderFactory(Provider<EntrySaver> entrySaverProvider) {
        this.entrySaverProvider = entrySaverProvider;
    }

    @Override
    public final Object get() {
        EntrySaver entrySaver = GenoaModule.provideEntrySaver(this.entrySaverProvider.get());
        if (entrySaver == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return entrySaver;
    }
}
