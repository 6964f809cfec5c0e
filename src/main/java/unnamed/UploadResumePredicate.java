/*
 * Selects sync requests to force-resume for a given action: only requests not yet
 * connectivity-overridden qualify. The download-resume action matches requests without a content
 * id, and the upload-resume action matches requests with one.
 */
package unnamed;

public final class UploadResumePredicate implements FunctionalInterfaces.Function<ContentSyncRequest, Boolean> {
  private String action;

  public UploadResumePredicate(String action) {
    this.action = action;
  }

  @Override
  public final Boolean apply(ContentSyncRequest syncRequest) {
    // A null request, or any other action string, gives false.
    return syncRequest != null && !syncRequest.connectivityOverridden &&
        (("com.google.android.apps.docs.receivers.UploadActionsReceiver.FORCE_RESUME_DOWNLOADS".equals(action) &&
            syncRequest.getContentId() == null) ||
        ("com.google.android.apps.docs.receivers.UploadActionsReceiver.FORCE_RESUME_UPLOADS".equals(action) &&
            syncRequest.getContentId() != null));
  }
}
