/*
 * Runs as an EntryAsyncTask for one entry spec and passes the loaded entry straight to a single
 * listener's onEntryChanged. In onEmpty the listener is not called; only describe() on the second
 * entry spec is evaluated.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

public final class EntryListenerTask extends EntryAsyncTask {
    private EntryListenerRegistry.EntryListener listener;
    private EntrySpec entrySpec2;

    public EntryListenerTask(EntrySpec entrySpec, EntryListenerRegistry.EntryListener listener,
            EntrySpec entrySpec2) {
        super(entrySpec);
        this.listener = listener;
        this.entrySpec2 = entrySpec2;
    }

    @Override
    protected final void onEmpty() {
        (new Object[1])[0] = this.entrySpec2.describe();
    }

    @Override
    protected final void onEntryLoaded(EntryFields entry) {
        this.listener.onEntryChanged(entry);
    }
}
