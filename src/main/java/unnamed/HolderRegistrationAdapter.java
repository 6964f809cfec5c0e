/*
 * Ties an object's registration on the holder's registry to lifecycle callbacks. The object is
 * registered on create and unregistered on destroy, and the saved state is ignored.
 */
package unnamed;

import android.os.Bundle;

public final class HolderRegistrationAdapter implements LifecycleListener.CreateListener, LifecycleListener.DestroyListener {
    private Object callbackArg;
    private LifecycleComponents holder;

    public HolderRegistrationAdapter(LifecycleComponents lifecycleComponents, Object obj) {
        this.holder = lifecycleComponents;
        this.callbackArg = obj;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.holder.registry.register(this.callbackArg);
    }

    @Override
    public final void onDestroy() {
        this.holder.registry.unregister(this.callbackArg);
    }
}
