/*
 * Holds an AsyncTaskRunner and the EntryListenerRegistry, both supplied by injection, as public
 * final fields; the runner is stored in the field named accountManager.
 */
package unnamed;

import javax.inject.Inject;

public final class EntryRegistryBinding {
    public final AsyncTaskRunner accountManager;
    public final EntryListenerRegistry entryListenerRegistry;

    @Inject
    public EntryRegistryBinding(AsyncTaskRunner taskRunner, EntryListenerRegistry registry) {
        this.accountManager = taskRunner;
        this.entryListenerRegistry = registry;
    }
}
