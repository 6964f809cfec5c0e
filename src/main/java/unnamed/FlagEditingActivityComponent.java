/*
 * Creates the injector for FlagEditingActivity. The builder is seeded with the activity, build()
 * checks that it was seeded and makes a subcomponent from the parent component alone, and inject()
 * hands the activity to a members injector. That injector is built from two fragment injectors and
 * the parent's flag store provider. Unlike the flag list's subcomponent, no activity-level
 * providers are wired here.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.apps.docs.drive.devflags.FlagEditingActivity;

import dagger.MembersInjector;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapProviderFactory;

/**
 * Dagger subcomponent for {@link FlagEditingActivity}.
 */
public final class FlagEditingActivityComponent {

  @Subcomponent(modules = {FlagEditingActivityModule.class, ActivityAccountModule.class, DocListModule2.class})
  public static final class FlagEditingActivitySubcomponent
          implements AndroidInjector {
    private DriveAppComponent parentComponent;
    private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
    private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
    private MembersInjector<FlagEditingActivity> membersInjector;

    public FlagEditingActivitySubcomponent(DriveAppComponent parentComponent) {
      this.parentComponent = parentComponent;
      // Built from empty maps, so neither injector has any fragment bindings.
      this.supportFragmentInjector =
              new DispatchingAndroidInjector_Factory(MapProviderFactory.EMPTY);
      this.frameworkFragmentInjector =
              new DispatchingAndroidInjector_Factory(MapProviderFactory.EMPTY);
      // Built once in the constructor and reused for every inject call.
      this.membersInjector = new FlagEditingActivityMembersInjector(
              supportFragmentInjector,
              frameworkFragmentInjector,
              this.parentComponent.flagStoreProvider);
    }

    @Override
    public final void inject(Object o) {
      // Any type other than FlagEditingActivity throws ClassCastException here.
      FlagEditingActivity flagEditingActivity = (FlagEditingActivity) o;
      this.membersInjector.injectMembers(flagEditingActivity);
    }

    @Subcomponent.Builder
    public static final class FlagEditingActivitySubcomponentBuilder
            extends AndroidInjector.Builder {
      /**
       * build() only checks that this is set; the subcomponent itself never receives it.
       */
      private FlagEditingActivity activity;
      private DriveAppComponent parentComponent;

      public FlagEditingActivitySubcomponentBuilder(DriveAppComponent parentComponent) {
        this();
        this.parentComponent = parentComponent;
      }

      /**
       * Leaves the parent null. A subcomponent built from this builder throws NullPointerException
       * in its constructor when it reads the parent's flag store provider.
       */
      public FlagEditingActivitySubcomponentBuilder() {}

      @Override
      public final AndroidInjector build() {
        if (this.activity == null) {
          throw new IllegalStateException(String
                  .valueOf(FlagEditingActivity.class.getCanonicalName())
                  .concat(" must be set"));
        }

        return new FlagEditingActivitySubcomponent(parentComponent);
      }

      @Override
      public final void seedInstance(Object monkies) {
        // A wrong type fails on the cast, and null passes the cast but is rejected explicitly.
        FlagEditingActivity forTypeCasting = (FlagEditingActivity) monkies;
        if (forTypeCasting == null) {
          throw new NullPointerException();
        }
        this.activity = forTypeCasting;
      }
    }
  }
}
