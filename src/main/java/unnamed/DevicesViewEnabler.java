/*
 * Decides per account whether the devices view is on. It requires both a global flag-or-experiment
 * feature and an account-level boolean feature to be enabled.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DevicesViewEnabler {
  private FeatureChecker flagChecker;
  private static SimpleFeature devicesViewFlag = FeatureConditions.flagOrExperimental("devices_view");
  private static AccountFeature devicesViewClientFlag = new BooleanFeature(ExternalFlagTracker.canUseDriveSync.toString(), ClientMode.RELEASE, true);

  @Inject
  public DevicesViewEnabler(FeatureChecker flagChecker) {
    this.flagChecker = flagChecker;
  }

  public final boolean isDevicesViewEnabled(AccountId accountId) {
    // Because && short-circuits, the account feature is checked only when the global flag is on.
    return this.flagChecker.isEnabled(devicesViewFlag) && this.flagChecker.isEnabled(devicesViewClientFlag, accountId);
  }

}
