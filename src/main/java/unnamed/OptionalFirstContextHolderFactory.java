/*
 * Turns the injected set of ContextHolder into an Optional. An empty set gives Absent.INSTANCE,
 * and a non-empty one passes its iterator to Iterators.getOnlyElement and wraps the result in a
 * PresentOptional. create is a static shortcut for the constructor.
 */
package unnamed;

import unnamed.Iterators;

import dagger.internal.Factory;

import java.util.Iterator;
import java.util.Set;

public final class OptionalFirstContextHolderFactory implements Factory {
    private Provider<Set<ContextHolder>> providerSetProvider;

    public OptionalFirstContextHolderFactory(Provider<Set<ContextHolder>> provider) {
        this.providerSetProvider = provider;
    }

    public static Factory<Optional<ContextHolder>> create(Provider<Set<ContextHolder>> p_provider) {
        return new OptionalFirstContextHolderFactory(p_provider);
    }

    @Override
    public final Object get() {
        Iterator i = this.providerSetProvider.get().iterator();
        // An empty set never reaches getOnlyElement, so it becomes null here and Absent below.
        ContextHolder first = (i.hasNext() ? (ContextHolder) Iterators.getOnlyElement(i) : null);
        Optional result = (first == null) ? Absent.INSTANCE 
                : new PresentOptional<ContextHolder>(first);
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return result;
        }
    }

}
