/*
 * Dagger factory that builds a new HandleIntroController on every get() call. The provider named
 * fragmentProvider supplies the HostActivity whose default preferences the controller opens.
 */
package unnamed;

import com.google.android.apps.docs.view.targetviewintro.TargetViewIntroductionFragment;

import dagger.internal.Factory;

@SuppressWarnings("javadoc")
public final class HandleIntroControllerFactory implements Factory<HandleIntroController> {
  private Provider<TargetViewIntroductionFragment.Dependencies> introOwnerProvider;
  private Provider<HostActivity> fragmentProvider;

  public HandleIntroControllerFactory(
      Provider<TargetViewIntroductionFragment.Dependencies> introOwnerProvider,
      Provider<HostActivity> fragmentProvider) {
    this.introOwnerProvider = introOwnerProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final HandleIntroController get() {
    return new HandleIntroController(introOwnerProvider.get(), fragmentProvider.get());
  }
}
