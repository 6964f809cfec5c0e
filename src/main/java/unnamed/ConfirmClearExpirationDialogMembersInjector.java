/*
 * Fills the injectable fields of a ConfirmClearExpirationDialog from four providers. The
 * DialogController goes into the BaseDialogFragment field dialogInjector. The
 * ConfirmSharingDialogManager goes into the ConfirmSharingDialogFragment field
 * dialogResultCallback, and the ConfirmDialogController into its field sharingEventBus. The
 * FeatureChecker provider is called, but its value is dropped.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.sharing.ConfirmSharingDialogFragment;
import com.google.android.apps.docs.sharingactivity.ConfirmClearExpirationDialog;

import dagger.MembersInjector;

/**
 * Injects the members of {@link ConfirmClearExpirationDialog}.
 */
public final class ConfirmClearExpirationDialogMembersInjector implements MembersInjector {
  private Provider<DialogController> accountSessionProvider;
  private Provider<FeatureChecker> featureCheckerProvider;
  private Provider<ConfirmSharingDialogManager> confirmSharingDialogManagerProvider;
  private Provider<ConfirmDialogController> confirmDialogControllerProvider;

  public ConfirmClearExpirationDialogMembersInjector(Provider<DialogController> accountSessionProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<ConfirmSharingDialogManager> confirmSharingDialogManagerProvider, Provider<ConfirmDialogController> confirmDialogControllerProvider) {
    this.accountSessionProvider = accountSessionProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.confirmSharingDialogManagerProvider = confirmSharingDialogManagerProvider;
    this.confirmDialogControllerProvider = confirmDialogControllerProvider;
  }

  @Override
  public final void injectMembers(Object o) {
    // Casting null succeeds, so the null check below is what rejects a null argument. An object of
    // another class fails here with a ClassCastException instead.
    ConfirmClearExpirationDialog instance = (ConfirmClearExpirationDialog) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are called in a fixed order: the dialog controller, then the feature checker,
    // then the manager, then the controller for the event bus.
    DialogController accountSession = this.accountSessionProvider.get();
    // The feature checker is requested but not stored.
    this.featureCheckerProvider.get();
    ((BaseDialogFragment) instance).dialogInjector = accountSession;
    ((ConfirmSharingDialogFragment) instance).dialogResultCallback = this.confirmSharingDialogManagerProvider.get();
    ((ConfirmSharingDialogFragment) instance).sharingEventBus = this.confirmDialogControllerProvider.get();
  }
}
