/*
 * Dagger factory that creates a new SelectionRemover on each get() call. It fetches the entry
 * repository, toast holder and context from their providers at that time, so no instance is cached
 * here.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class SelectionRemoverFactory implements Factory {

    private Provider<EntryRepository<EntrySpec>> entryRepository;
    private Provider<ToastHolder> toastHolder;
    private Provider<Context> context;

    public SelectionRemoverFactory(Provider<EntryRepository<EntrySpec>> entryRepository, Provider<ToastHolder> toastHolder, Provider<Context> context) {
        this.entryRepository = entryRepository;
        this.toastHolder = toastHolder;
        this.context = context;
    }

    @Override
    public final Object get() {
        return new SelectionRemover(entryRepository.get(), toastHolder.get(), context.get());
    }
}
