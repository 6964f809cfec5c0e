/*
 * Groups the event bus and lifecycle host that HolderRegistrationAdapter reaches through these
 * public fields.
 */
package unnamed;

import javax.inject.Inject;

public final class LifecycleComponents {
    public final LifecycleHost callback;
    public final ConstrainedEventBus registry;

    @Inject
    public LifecycleComponents(ConstrainedEventBus constrainedEventBus, LifecycleHost lifecycleHostImpl) {
        this.registry = constrainedEventBus;
        this.callback = lifecycleHostImpl;
    }
}
