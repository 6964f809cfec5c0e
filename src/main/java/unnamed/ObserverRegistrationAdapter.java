/*
 * Registers the lifecycle host on the event bus when created and unregisters it when destroyed.
 * The saved state is not read.
 */
package unnamed;

import android.os.Bundle;

import javax.inject.Inject;

public final class ObserverRegistrationAdapter implements LifecycleListener.CreateListener, LifecycleListener.DestroyListener {
    private LifecycleHost callback;
    private ConstrainedEventBus registry;

    @Inject
    public ObserverRegistrationAdapter(LifecycleHost callback2, ConstrainedEventBus registry2) {
        this.callback = callback2;
        this.registry = registry2;
    }

    @Override
    public final void onCreate(Bundle savedState) {
        this.registry.register(this.callback);
    }

    @Override
    public final void onDestroy() {
        this.registry.unregister(this.callback);
    }
}
