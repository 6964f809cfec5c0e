/*
 * Holds the Dagger subcomponent and its builder for ImpressionsActivity. The builder receives the
 * activity through seedInstance and refuses to build without it. The subcomponent then wires an
 * ImpressionsAdapter factory from the parent's queueing tracker and the activity used as Context,
 * and passes it together with two empty fragment injectors to ImpressionsActivityMembersInjector.
 * Calling inject hands the activity to that members injector.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.drive.devimpressions.ImpressionsActivity;

import dagger.MembersInjector;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;

public final class ImpressionsActivityComponents {

    @Subcomponent(modules = ImpressionsModule.class)
    public static final class ImpressionsActivitySubcomponent implements AndroidInjector<ImpressionsActivity> {
        private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
        private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
        private Provider<ImpressionsActivity> activityInstance;
        private Provider<Context> context;
        private Provider<ImpressionsAdapter> adapterProvider;
        private MembersInjector<ImpressionsActivity> activityMembersInjector;
        private DriveAppComponent parentComponent;

        /**
         * All providers are built once here in dependency order: the activity instance first, then
         * the context that reuses it, then the adapter factory, and last the members injector that
         * needs the others.
         */
        public ImpressionsActivitySubcomponent(DriveAppComponent parentComponent, ImpressionsActivitySubcomponentBuilder impressionsActivitySubcomponentBuilder) {
            this.parentComponent = parentComponent;
            // Both fragment injectors are backed by an empty provider map, so this subcomponent
            // registers no fragment bindings of its own.
            this.fragmentInjector = new DispatchingAndroidInjector_Factory<>(MapProviderFactory.EMPTY);
            this.frameworkFragmentInjector = new DispatchingAndroidInjector_Factory<>(MapProviderFactory.EMPTY);
            ImpressionsActivity activity = impressionsActivitySubcomponentBuilder.activity;
            // A builder whose activity is still null is rejected here as well, even though build()
            // checks this first.
            if (activity == null) {
                throw new NullPointerException("instance cannot be null");
            }
            this.activityInstance = new InstanceFactory<>(activity);
            // The same provider serves as the Context, so every adapter gets the activity itself
            // as its context.
            this.context = (Provider<Context>) (Provider) this.activityInstance;
            // A no-op members injector is passed, so the adapter receives only its constructor
            // arguments; the QueueingTracker comes from the parent component.
            this.adapterProvider = new ImpressionsAdapterFactory((MembersInjector) MembersInjectors.NoOpMembersInjector.INSTANCE, this.parentComponent.queueingTrackerProvider, this.context);
            this.activityMembersInjector = new ImpressionsActivityMembersInjector(this.fragmentInjector, this.frameworkFragmentInjector, this.adapterProvider);
        }

        @Override
        public final void inject(ImpressionsActivity instance) {
            this.activityMembersInjector.injectMembers(instance);
        }

        @Subcomponent.Builder
        public static final class ImpressionsActivitySubcomponentBuilder extends AndroidInjector.Builder<ImpressionsActivity> {
            public ImpressionsActivity activity;
            private DriveAppComponent parentComponent;

            public ImpressionsActivitySubcomponentBuilder() {}

            public ImpressionsActivitySubcomponentBuilder(DriveAppComponent parentComponent) {
                this();
                this.parentComponent = parentComponent;
            }

            @Override
            public final AndroidInjector build() {
                // Building before seedInstance fails with an IllegalStateException that names the
                // activity class.
                if (this.activity == null) {
                    throw new IllegalStateException(String.valueOf(ImpressionsActivity.class.getCanonicalName()).concat(" must be set"));
                }
                return new ImpressionsActivitySubcomponent(this.parentComponent, this);
            }

            @Override
            public final void seedInstance(ImpressionsActivity obj) {
                ImpressionsActivity instance = obj;
                // A null activity is refused here with a NullPointerException instead of being
                // stored and caught later at build time.
                if (instance == null) {
                    throw new NullPointerException();
                }
                this.activity = instance;
            }
        }
    }
}
