/*
 * Creates a new EntryListenerRegistry on each get call; the static INSTANCE lets callers share one
 * factory object.
 */
package unnamed;

import dagger.internal.Factory;

public final class EntryListenerRegistryFactory implements Factory {
    public static final EntryListenerRegistryFactory INSTANCE = new EntryListenerRegistryFactory();

    @Override
    public final Object get() {
        return new EntryListenerRegistry();
    }
}
