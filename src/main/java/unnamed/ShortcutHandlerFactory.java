/*
 * Dagger factory that builds a new ShortcutCreator on each get() from a Context, an entry
 * repository and a FolderColorResolver, all taken from providers at call time.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class ShortcutHandlerFactory implements Factory {
    /**
     * Only stores the providers; nothing is created until get() is called.
     */
    public ShortcutHandlerFactory(Provider<Context> context, Provider<EntryRepository<EntrySpec>> entrySpecSource, Provider<IntentUtils> unusedProvider, Provider<FolderColorResolver> handlerProvider) {
        this.context = context;
        this.entrySpecSource = entrySpecSource;
        this.unusedProvider = unusedProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Context context = this.context.get();
        EntryRepository repository = this.entrySpecSource.get();
        this.unusedProvider.get();
        // Each call resolves the providers again and returns a distinct ShortcutCreator.
        return new ShortcutCreator(context, repository, this.handlerProvider.get());
    }

    private Provider<Context> context;
    private Provider<EntryRepository<EntrySpec>> entrySpecSource;
    private Provider<IntentUtils> unusedProvider;
    private Provider<FolderColorResolver> handlerProvider;
}
