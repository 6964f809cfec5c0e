/*
 * Builds the per-activity injector for FlagActivity. The builder is seeded with the activity,
 * build() creates the subcomponent, and inject() fills the activity's fields. The constructor
 * wires a chain of providers: the activity doubles as the Context, that context feeds the activity
 * host factory, the host feeds a once-only account id, and the account id plus the parent
 * component's context, feature checker and flag store feed the adapter factory. The resulting
 * adapter provider, the parent's file reader and flag store, and two empty fragment injectors go
 * to the members injector that inject() calls.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.drive.devflags.FlagActivity;

import dagger.MembersInjector;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;

/**
 * Dagger subcomponent for {@link FlagActivity}.
 */
public final class FlagActivityComponent {
  /**
   * FlagActivityModule is an empty interface, so the providers wired in the constructor below are
   * what the subcomponent uses.
   */
  @Subcomponent(modules = {FlagActivityModule.class, ActivityAccountModule.class, DocListModule2.class})

  public static final class FlagActivitySubcomponent implements AndroidInjector {

    private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
    private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
    private DriveAppComponent parentComponent;
    private MembersInjector<FlagActivity> flagActivityMembersInjector;
    private Provider<FlagActivity> flagActivityProvider;
    private Provider<ActivityContext> flagDaoProvider;
    private Provider<AccountId> accountIdProvider;
    private Provider<FlagAdapter> flagAdapterProvider;
    private Provider<Context> contextProvider;

    public FlagActivitySubcomponent(
        DriveAppComponent doclistAppComponent,
        FlagActivitySubcomponentBuilder flagActivitySubcomponent) {

      this.parentComponent = doclistAppComponent;
      // Both fragment injectors are built from empty maps, so neither has any fragment bindings.
      this.supportFragmentInjector =
        new DispatchingAndroidInjector_Factory(MapProviderFactory.EMPTY);
      this.frameworkFragmentInjector =
        new DispatchingAndroidInjector_Factory(MapProviderFactory.EMPTY);

      FlagActivity flagActivity = flagActivitySubcomponent.activity;
      // Repeats the builder's check, so a subcomponent built directly from an unseeded builder
      // also fails at once.
      if (flagActivity == null) {
        throw new NullPointerException("instance cannot be null");
      }

      this.flagActivityProvider = new InstanceFactory(flagActivity);
      // The activity instance is reused as the Context provider through an unchecked cast. This
      // works because FlagActivity is an Activity and so a Context, and every get() returns that
      // same instance.
      this.contextProvider = (Provider<Context>) (Provider) this.flagActivityProvider;
      this.flagDaoProvider = new ActivityHostFactory(contextProvider);
      // DoubleCheck memoizes, so the account id is computed at most once per subcomponent even
      // though every new adapter asks for it.
      this.accountIdProvider = DoubleCheck.provider(new ActivityAccountFactory(flagDaoProvider));
      // Not memoized, so each get() builds a new adapter. The no-op members injector means no
      // field injection follows construction.
      this.flagAdapterProvider = new FlagsPresenterFactory(
          (MembersInjector) MembersInjectors.NoOpMembersInjector.INSTANCE,
          parentComponent.contextProvider,
          parentComponent.featureCheckerProvider,
          parentComponent.flagStoreProvider, accountIdProvider);

      this.flagActivityMembersInjector = new FlagActivity_MembersInjector(this.supportFragmentInjector,
          this.frameworkFragmentInjector,
          this.flagAdapterProvider, parentComponent.flagsFileReaderProvider,
          parentComponent.flagStoreProvider);
    }

    @Override
    public final void inject(Object o) {
      // Any type other than FlagActivity throws ClassCastException here. The injected values come
      // from the providers wired in the constructor.
      FlagActivity activity = (FlagActivity) o;
      this.flagActivityMembersInjector.injectMembers(activity);
    }

    @Subcomponent.Builder
    public static final class FlagActivitySubcomponentBuilder extends AndroidInjector.Builder {

      public FlagActivity activity;
      public ActivityAccountModule moduleInstance;
      private DriveAppComponent doclistAppComponent;

      /**
       * The no-arg constructor leaves the parent null, so only this overload gives a subcomponent
       * that can read the parent's providers.
       */
      public FlagActivitySubcomponentBuilder(DriveAppComponent doclistAppComponent) {
        this();
        this.doclistAppComponent = doclistAppComponent;
      }

      public FlagActivitySubcomponentBuilder() {
      }

      @Override
      public final AndroidInjector build() {
        // The module is defaulted, so a missing module never makes build() fail.
        if (this.moduleInstance == null) {
          this.moduleInstance = new ActivityAccountModule();
        }
        // Without seedInstance(), build() fails with the activity class's canonical name followed
        // by " must be set".
        if (this.activity == null) {
          throw new IllegalStateException(String
            .valueOf(FlagActivity.class.getCanonicalName())
            .concat(" must be set"));
        }

        return new FlagActivitySubcomponent(doclistAppComponent, this);
      }

      @Override
      public final void seedInstance(Object monkies) {
        // A wrong type fails on the cast, and null passes the cast but is rejected explicitly.
        FlagActivity forTypeCasting = (FlagActivity) monkies;
        if (forTypeCasting == null) {
          throw new NullPointerException();
        }
        this.activity = forTypeCasting;
      }
    }
  }

}
