/*
 * Provides the set of EntryListeners. On Lollipop (API 21) and later, the set holds only the
 * AppIndexingEntryListener from the provider; on older releases it is empty. A null set is
 * rejected with NullPointerException.
 */
package unnamed;

import android.os.Build;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

public final class IndexingSetFactory implements Factory<Set<EntryListener>> {
    private Provider<AppIndexingEntryListener> provider;

    public IndexingSetFactory(Provider<AppIndexingEntryListener> provider) {
        this.provider = provider;
    }

    @Override
    public final Set<EntryListener> get() {
        // The listener is fetched on every release, even where it is then left out of the set.
        AppIndexingEntryListener appIndexingEntryListener = this.provider.get();
        Set<EntryListener> listeners;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            listeners = new SingletonImmutableSet<EntryListener>(appIndexingEntryListener);
        } else {
            listeners = Collections.emptySet();
        }
        if (listeners == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        } else {
            return listeners;
        }
    }
}
