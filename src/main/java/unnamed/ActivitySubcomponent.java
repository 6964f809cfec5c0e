/*
 * Builds the activity-level object graph from a parent AppComponent and a Builder. The constructor
 * wires providers in dependency order: the context, then the activity derived from it, then the
 * account id derived from the activity, and last the UI event tracker that combines these with the
 * parent's tracker provider.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import dagger.Subcomponent;
import dagger.internal.DoubleCheck;

@Subcomponent(modules = {AccountIdModule.class, ActivityModule.class, ContextModule.class})
public final class ActivitySubcomponent {
    private Provider<Context> contextProvider;
    private Provider<Activity> activityProvider;
    private Provider<Optional<AccountId>> accountIdProvider;
    public Provider<UiEventTracker> activityTrackerProvider;

    private AppComponent parentComponent;


    @Subcomponent.Builder
    public static final class Builder {
        public ContextModule contextModule;
        public AccountIdModule accountIdModule;
        public AppComponent parentComponent;


        public Builder(AppComponent appComponent) {
            this.parentComponent = appComponent;
        }
    }

    public ActivitySubcomponent(AppComponent appComponent, Builder builder) {
        this.parentComponent = appComponent;

        // ContextFactory receives builder.contextModule as it is. The Builder constructor sets
        // only parentComponent, so contextModule must be assigned before this constructor runs.
        this.contextProvider = DoubleCheck.provider(new ContextFactory(builder.contextModule));

        // This is the only provider here without DoubleCheck, so each get() goes back through
        // ActivityFactory. The DoubleCheck-wrapped ones create their value once and then return
        // that same instance.
        this.activityProvider = new ActivityFactory(contextProvider);

        this.accountIdProvider = DoubleCheck.provider(new AccountIdFactory(this.activityProvider));

        // This reads parentComponent.trackerProvider now, so the AppComponent constructor must
        // have finished before this subcomponent is built.
        this.activityTrackerProvider = DoubleCheck.provider(
                new ActivityTrackerFactory(this.activityProvider, this.parentComponent.trackerProvider,
                        accountIdProvider));

    }

}
