package unnamed;

import android.content.Context;

/**
 * The viewer's Play-services-dependent functions (analytics tracker, security provider, feedback),
 * installed once per process in {@link GmsModuleHolder#instance}: {@link GmsModuleImpl} when Play
 * services can be used, {@link GmsModuleFallback} otherwise.
 */
public abstract class GmsModule {

  /** Prepares Play services for a component that needs it (e.g. the cloud-print web dialog). */
  public abstract void initialize(Context context);

  /** Brings the process's security provider up to date, if this module can. */
  public abstract void installSecurityProvider(Context context);

  /** A tracker for the viewer's analytics events, tagged with the tracking and user ids. */
  public abstract TrackerHelper.AbstractTracker createTracker(
      Context context, String trackingId, String userId, String referrer);

  /** The helper that sends user feedback for the given account. */
  public abstract BugReportFeedbackHelper createFeedbackHelper(String account);
}
