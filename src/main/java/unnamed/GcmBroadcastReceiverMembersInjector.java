/*
 * Dagger members injector that sets the featureChecker field of a GcmBroadcastReceiver from its
 * provider and rejects a null receiver with a NullPointerException.
 */
package unnamed;

import com.google.android.apps.docs.notification.guns.GcmBroadcastReceiver;

import dagger.MembersInjector;

public final class GcmBroadcastReceiverMembersInjector
    implements MembersInjector<GcmBroadcastReceiver> {
  private Provider<FeatureChecker> featureCheckerProvider;

  public GcmBroadcastReceiverMembersInjector(Provider<FeatureChecker> featureCheckerProvider) {
    this.featureCheckerProvider = featureCheckerProvider;
  }

  @Override
  public void injectMembers(GcmBroadcastReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried again on every injection.
    instance.featureChecker = featureCheckerProvider.get();
  }
}
