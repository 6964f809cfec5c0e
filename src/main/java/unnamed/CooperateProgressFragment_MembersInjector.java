/*
 * A dependency-injection members injector that fills a CooperateStateMachineProgressFragment's
 * fields from three providers each time injectMembers is called.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.doclist.dialogs.CooperateStateMachineProgressFragment;

import dagger.MembersInjector;

public final class CooperateProgressFragment_MembersInjector implements MembersInjector {
  private Provider<DialogController> sessionProvider;
  private Provider<FeatureChecker> flagCheckerProvider;
  private Provider<FragmentTransactionSafeWatcher> settingsProvider;

  public CooperateProgressFragment_MembersInjector(Provider<DialogController> sessionProvider, Provider<FeatureChecker> flagCheckerProvider, Provider<FragmentTransactionSafeWatcher> settingsProvider) {
    this.sessionProvider = sessionProvider;
    this.flagCheckerProvider = flagCheckerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final void injectMembers(Object instance) {
    // The cast throws ClassCastException for any other type; a null instance passes the cast and
    // is rejected just below with an explicit message.
    CooperateStateMachineProgressFragment fragment = (CooperateStateMachineProgressFragment) instance;
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    Provider<DialogController> accountSessionProvider = this.sessionProvider;
    Provider<FeatureChecker> featureCheckerProvider = this.flagCheckerProvider;
    // The providers are resolved again on every call, so whether the fragment gets shared or new
    // objects is decided by the providers, not here.
    DialogController session = accountSessionProvider.get();
    featureCheckerProvider.get();
    ((BaseDialogFragment) fragment).dialogInjector = session;
    fragment.docListProvider = this.settingsProvider.get();
  }

}
