/*
 * Stateless Dagger factory with one shared INSTANCE; each get() returns a new ContentSyncModule.
 */
package unnamed;

import dagger.internal.Factory;

public final class ListenerFactory implements Factory {
    public static final ListenerFactory INSTANCE = new ListenerFactory();

    @Override
    public final Object get() {
        return new ContentSyncModule();
    }
}
