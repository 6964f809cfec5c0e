/*
 * Turns the injected set of SyncItem into an Optional. An empty set yields Absent.INSTANCE, and
 * otherwise Iterators.getOnlyElement's result is wrapped in a PresentOptional.
 */
package unnamed;

import unnamed.Iterators;

import dagger.internal.Factory;

import java.util.Iterator;
import java.util.Set;

public final class OptionalFirstSyncItemFactory implements Factory {
    private Provider<Set<SyncItem>> provider;

    public OptionalFirstSyncItemFactory(Provider<Set<SyncItem>> p_provider) {
        this.provider = p_provider;
    }

    @Override
    public final Object get() {
        Iterator i = this.provider.get().iterator();
        SyncItem first = i.hasNext() ? (SyncItem) Iterators.getOnlyElement(i) : null;
        Optional result = first == null ? Absent.INSTANCE : new PresentOptional(first);
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
