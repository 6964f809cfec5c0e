/*
 * Creates the AppComponent for an Application lazily: ensureComponent() builds it on the first
 * call and leaves it as it is on later calls.
 */
package unnamed;

import android.app.Application;

public final class ComponentProvider {

    private Application application;

    public AppComponent component;

    public ComponentProvider(Application application) {
        this.application = application;
    }

    /**
     * The lock on this makes concurrent first calls build only one component. Callers must call
     * this before reading component, which stays null until then.
     */
    public void ensureComponent() {
        synchronized (this) {
            if (this.component == null) {
                ComponentBuilder builder = new ComponentBuilder();

                builder.applicationModule = new ApplicationHolder(this.application);
                if (builder.applicationModule==null) {
                    throw new IllegalStateException(ApplicationHolder.class.getCanonicalName() + " must be set");
                } else {
                    // Any module left null is filled with a new default instance before the
                    // builder is handed to AppComponent.
                    if (builder.trackerModule == null) {
                        builder.trackerModule = new ClientFlagsModule();
                    }
                    if (builder.analyticsModule == null) {
                        builder.analyticsModule = new AnalyticsModule();
                    }
                    if (builder.accountModule == null) {
                        builder.accountModule = new AccountSyncModule();
                    }

                }
                this.component = new AppComponent(builder);
            }
        }
    }


}
