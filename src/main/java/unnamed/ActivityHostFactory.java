/*
 * Supplies an ActivityContext for injection by asking ComponentLocator for a component of that
 * type, found through the Context that the injected provider returns when get is called.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ActivityHostFactory implements Factory<ActivityContext> {
    private Provider<Context> contextProvider;

    public ActivityHostFactory(Provider<Context> returningContext) {
        this.contextProvider = returningContext;
    }

    @Override
    public final ActivityContext get() {
        ActivityContext activityHost = ComponentLocator.findComponent(this.contextProvider.get(), ActivityContext.class, null);
        // This provider may not return null, so when the lookup finds nothing, get throws
        // NullPointerException.
        if (activityHost != null) {
            return activityHost;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
