/*
 * Dagger members injector for FlagEditingActivity. It fills the two fragment-injector fields
 * inherited from DaggerAppCompatActivity and the activity's flag store from its providers.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.apps.docs.drive.devflags.FlagEditingActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity;

public final class FlagEditingActivityMembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjector;
  private Provider<DispatchingAndroidInjector<android.app.Fragment>> dispatchingFragmentAppInjector;
  private Provider<FlagStore> flagOverridesProvider;

  public FlagEditingActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> dispatchingFragmentAppInjector,
      Provider<FlagStore> flagOverridesProvider) {
    this.dispatchingFragmentInjector = dispatchingFragmentInjector;
    this.dispatchingFragmentAppInjector = dispatchingFragmentAppInjector;
    this.flagOverridesProvider = flagOverridesProvider;
  }

  /**
   * Each call draws new values from all three providers, and a null target is rejected with
   * NullPointerException before any field is set. The argument must be a FlagEditingActivity, or
   * the cast throws ClassCastException.
   */
  @Override
  public final void injectMembers(Object obj) {
    FlagEditingActivity flagEditingActivity = (FlagEditingActivity) obj;
    if (flagEditingActivity != null) {
      ((DaggerAppCompatActivity) flagEditingActivity).supportFragmentInjector = dispatchingFragmentInjector.get();
      ((DaggerAppCompatActivity) flagEditingActivity).frameworkFragmentInjector = dispatchingFragmentAppInjector.get();
      flagEditingActivity.flagStore = flagOverridesProvider.get();
    } else {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  }
}
