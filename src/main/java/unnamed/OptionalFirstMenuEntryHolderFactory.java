/*
 * Turns the injected set of MenuEntryHolder into an Optional. An empty set gives Absent.INSTANCE;
 * otherwise the set's iterator is passed to Iterators.getOnlyElement and the element is wrapped in
 * a PresentOptional.
 */
package unnamed;

import unnamed.Iterators;

import dagger.internal.Factory;

import java.util.Iterator;
import java.util.Set;

public final class OptionalFirstMenuEntryHolderFactory implements Factory {
    private Provider<Set<DocListMenuController.MenuEntryHolder>> provider;

    public OptionalFirstMenuEntryHolderFactory(Provider<Set<DocListMenuController.MenuEntryHolder>> p_provider) {
        this.provider = p_provider;
    }

    @Override
    public final Object get() {
        Iterator i = this.provider.get().iterator();
        DocListMenuController.MenuEntryHolder first = i.hasNext() ? (DocListMenuController.MenuEntryHolder) Iterators.getOnlyElement(i) : null;
        Optional result = first == null ? Absent.INSTANCE : new PresentOptional(first);
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
