/*
 * Returns a new DiscussionSyncConstants on each get call; the module argument is ignored.
 */
package unnamed;

import dagger.internal.Factory;

public final class SyncConstantsFactory implements Factory {
    public SyncConstantsFactory(FactoryModule module) {}

    @Override
    public final Object get() {
        return new DiscussionSyncConstants();
    }
}
