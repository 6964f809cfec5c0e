/*
 * Turns the injected set of UnifiedActionsHandler into an Optional. An empty set gives
 * Absent.INSTANCE; otherwise the iterator goes to Iterators.getOnlyElement and the element is
 * wrapped in a PresentOptional.
 */
package unnamed;

import unnamed.Iterators;

import dagger.internal.Factory;

import java.util.Iterator;
import java.util.Set;

public final class OptionalFirstUnifiedActionsHandlerFactory implements Factory {
    private Provider<Set<UnifiedActionsHandler>> provider;

    public OptionalFirstUnifiedActionsHandlerFactory(Provider<Set<UnifiedActionsHandler>> p_provider) {
        this.provider = p_provider;
    }

    @Override
    public final Object get() {
        Iterator i = this.provider.get().iterator();
        UnifiedActionsHandler first = i.hasNext() ? (UnifiedActionsHandler) Iterators.getOnlyElement(i) : null;
        Optional result = first == null ? Absent.INSTANCE : new PresentOptional(first);
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
