/*
 * Fills the injectable fields of a ConfirmCrossDomainSharingDialogFragment from four providers.
 * The DialogController is written to the BaseDialogFragment field dialogInjector. The
 * ConfirmSharingDialogManager is written to the ConfirmSharingDialogFragment field
 * dialogResultCallback, and the ConfirmDialogController to its field sharingEventBus. The
 * FeatureChecker provider is invoked, but nothing is kept from it. The steps match those of the
 * clear-expiration dialog injector.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.sharing.ConfirmSharingDialogFragment;
import com.google.android.apps.docs.sharingactivity.ConfirmCrossDomainSharingDialogFragment;

import dagger.MembersInjector;

/**
 * Injects the members of {@link ConfirmCrossDomainSharingDialogFragment}.
 */
public final class ConfirmCrossDomainSharingDialogMembersInjector implements MembersInjector {
  private Provider<DialogController> accountSessionProvider;
  private Provider<FeatureChecker> featureCheckerProvider;
  private Provider<ConfirmSharingDialogManager> confirmSharingDialogManagerProvider;
  private Provider<ConfirmDialogController> confirmDialogControllerProvider;

  public ConfirmCrossDomainSharingDialogMembersInjector(Provider<DialogController> accountSessionProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<ConfirmSharingDialogManager> confirmSharingDialogManagerProvider, Provider<ConfirmDialogController> confirmDialogControllerProvider) {
    this.accountSessionProvider = accountSessionProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.confirmSharingDialogManagerProvider = confirmSharingDialogManagerProvider;
    this.confirmDialogControllerProvider = confirmDialogControllerProvider;
  }

  @Override
  public final void injectMembers(Object o) {
    // A null argument passes the cast and is caught by the check below. An argument of another
    // class throws a ClassCastException here.
    ConfirmCrossDomainSharingDialogFragment instance = (ConfirmCrossDomainSharingDialogFragment) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches new values from every provider, so a repeat injection overwrites all three
    // fields.
    DialogController accountSession = this.accountSessionProvider.get();
    // The feature checker is requested but not stored.
    this.featureCheckerProvider.get();
    ((BaseDialogFragment) instance).dialogInjector = accountSession;
    ((ConfirmSharingDialogFragment) instance).dialogResultCallback = this.confirmSharingDialogManagerProvider.get();
    ((ConfirmSharingDialogFragment) instance).sharingEventBus = this.confirmDialogControllerProvider.get();
  }
}
