package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

/**
 * Builds a SelectionRemover, fetching all three dependencies again on each get().
 */
public final class SelectionRemoverFactory implements Factory {

    private Provider2<EntryRepository<EntrySpec>> entryRepository;
    private Provider2<ToastHolder> toastHolder;
    private Provider2<Context> context;

    public SelectionRemoverFactory(Provider2<EntryRepository<EntrySpec>> entryRepository, Provider2<ToastHolder> toastHolder, Provider2<Context> context) {
        this.entryRepository = entryRepository;
        this.toastHolder = toastHolder;
        this.context = context;
    }

    @Override
    public final Object get() {
        // Every call returns a new SelectionRemover.
        return new SelectionRemover(entryRepository.get(), toastHolder.get(), context.get());
    }
}
