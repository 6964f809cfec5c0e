package unnamed;

import android.content.Context;

/** The {@link GmsModule} backed by Play services. */
public final class GmsModuleImpl extends GmsModule {

  @Override
  public final void initialize(Context context) {
    ProviderInstallerUtil.installIfNeeded(context);
  }

  @Override
  public final void installSecurityProvider(Context context) {
    ProviderInstallerUtil.installIfNeeded(context);
  }

  /** Events go to the viewer's default tracker, which keeps nothing when tracking is off. */
  @Override
  public final TrackerHelper.AbstractTracker createTracker(
      Context context, String trackingId, String userId, String referrer) {
    return new TrackerHelper.LoggingTracker();
  }

  @Override
  public final BugReportFeedbackHelper createFeedbackHelper(String account) {
    return new BugReportFeedbackHelper();
  }
}
