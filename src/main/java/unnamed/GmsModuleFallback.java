package unnamed;

import android.content.Context;

/** The {@link GmsModule} used when Play services can't be: no provider update, no analytics. */
public final class GmsModuleFallback extends GmsModule {

  @Override
  public final void initialize(Context context) {}

  @Override
  public final void installSecurityProvider(Context context) {}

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
