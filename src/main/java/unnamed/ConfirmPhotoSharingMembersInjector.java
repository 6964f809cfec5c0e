/*
 * Fills the fields of a ConfirmPhotoSharingDialogFragment from six providers supplied at
 * construction. injectMembers casts its argument, rejects null, then asks the providers for values
 * and assigns them to the fragment's fields. The providers are queried again on every injection,
 * so whether two fragments share an instance depends on how each provider is scoped.
 */
package unnamed;

import com.google.android.apps.docs.drive.photos.ConfirmPhotoSharingDialogFragment;

import dagger.MembersInjector;

public final class ConfirmPhotoSharingMembersInjector implements MembersInjector {
  private Provider<DialogController> dialogControllerProvider;
  private Provider<FeatureChecker> featureProvider;
  private Provider<ConfirmSharingDialogManager> sharingProvider;
  private Provider<ConfirmDialogController> photoProvider;
  private Provider<FlagStore> flagStoreProvider;
  private Provider<UiAnalyticsTracker> analyticsProvider;

  public ConfirmPhotoSharingMembersInjector(Provider<DialogController> dialogControllerProvider, Provider<FeatureChecker> featureProvider, Provider<ConfirmSharingDialogManager> sharingProvider, Provider<ConfirmDialogController> photoProvider, Provider<FlagStore> flagStoreProvider, Provider<UiAnalyticsTracker> analyticsProvider) {
    this.dialogControllerProvider = dialogControllerProvider;
    this.featureProvider = featureProvider;
    this.sharingProvider = sharingProvider;
    this.photoProvider = photoProvider;
    this.flagStoreProvider = flagStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final void injectMembers(Object o) {
    // The cast comes before the null check. A null argument passes the cast and then reaches the
    // explicit NullPointerException, while an object of another type fails here with
    // ClassCastException.
    ConfirmPhotoSharingDialogFragment confirmPhotoSharingDialogFragment = (ConfirmPhotoSharingDialogFragment) o;
    if (confirmPhotoSharingDialogFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DialogController dialogController = this.dialogControllerProvider.get();
    this.featureProvider.get();
    confirmPhotoSharingDialogFragment.dialogInjector = dialogController;
    confirmPhotoSharingDialogFragment.dialogResultCallback = this.sharingProvider.get();
    confirmPhotoSharingDialogFragment.sharingEventBus = this.photoProvider.get();
    confirmPhotoSharingDialogFragment.currentAccount = this.flagStoreProvider.get();
    confirmPhotoSharingDialogFragment.analytics = this.analyticsProvider.get();
  }
}
