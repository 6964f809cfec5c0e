/*
 * Holds the module instances that ComponentProvider fills in before AppComponent's constructor
 * reads from it.
 */
package unnamed;

public final class ComponentBuilder {

    public ApplicationHolder applicationModule;
    public ClientFlagsModule trackerModule;
    public AnalyticsModule analyticsModule;
    public AccountSyncModule accountModule;

    ComponentBuilder() {
    }

}
