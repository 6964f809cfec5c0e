/*
 * Dagger factory that returns a new TargetViewIntroductionFragment.Dependencies on each get, built
 * from the host activity and fragment transaction watcher providers. It implements the raw Factory
 * type, so get returns Object.
 */
package unnamed;

import com.google.android.apps.docs.view.targetviewintro.TargetViewIntroductionFragment;

import dagger.internal.Factory;

public final class TargetViewIntroductionPresenterFactory implements Factory {
  private Provider<HostActivity> activityProvider;
  private Provider<FragmentTransactionSafeWatcher> styleProvider;

  public TargetViewIntroductionPresenterFactory(Provider<HostActivity> activityProvider,
      Provider<FragmentTransactionSafeWatcher> styleProvider) {
    this.activityProvider = activityProvider;
    this.styleProvider = styleProvider;
  }

  @Override
  public Object get() {
    return new TargetViewIntroductionFragment.Dependencies(activityProvider.get(), styleProvider.get());
  }
}
