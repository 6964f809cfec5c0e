package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

/**
 * Writers of a sync error's kind into a logged event's error details (EnvelopeMessage.errorDetails,
 * as SyncErrorReporter fills them for a sync exception). GUESS: the error type numbers; 2 is the
 * type SyncErrorReporter writes with a status code, used here for an error with a detail status.
 */
public final class SyncErrorModifiers {
  /** An error of a known kind, without a status code. */
  public static final DetailsWriter KNOWN_ERROR = new ErrorTypeWriter(1, null);
  /** An error of no known kind. */
  public static final DetailsWriter GENERIC_ERROR = new ErrorTypeWriter(0, null);

  private SyncErrorModifiers() {
  }

  /** An error with its detail status: the status's error code is the status code. */
  public static DetailsWriter forDetail(ContentSyncDetailStatus status) {
    return new ErrorTypeWriter(2, status.errorCode);
  }

  private static final class ErrorTypeWriter implements DetailsWriter {
    private final int errorType;
    private final Integer statusCode;

    ErrorTypeWriter(int errorType, Integer statusCode) {
      this.errorType = errorType;
      this.statusCode = statusCode;
    }

    @Override
    public void write(EnvelopeMessage message) {
      message.errorDetails = EventDetailsUtil.orDefault(message.errorDetails);
      message.errorDetails.errorType = errorType;
      if (statusCode != null) {
        message.errorDetails.statusCode = statusCode;
      }
    }
  }
}
