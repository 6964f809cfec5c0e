/*
 * Fills a message's error details from a ContentSyncException: it makes sure the details and
 * failure objects exist, sets the error type, copies the status's code and the exception's own
 * error code, then lets the exception add more through applyTo with the stored impressions.
 */
package unnamed;

public final class SyncErrorReporter
    implements DetailsWriter {

  private ContentSyncException exception;
  private EntryImpressions context;

  public SyncErrorReporter(ContentSyncException exception, EntryImpressions context) {
    this.exception = exception;
    this.context = context;
  }

  @Override
  public final void write(EnvelopeMessage message) {
    ContentSyncException sourceException = this.exception;
    EntryImpressions sourceContext = this.context;

    message.errorDetails =
        EventDetailsUtil.orDefault(message.errorDetails);
    // The error type is always 2 for failures reported here.
    message.errorDetails.errorType = 2;
    message.errorDetails.statusCode = sourceException.status.errorCode;

    // Ask the specific exception to report additional details.
    message.errorDetails.failure =
        EventDetailsUtil.orDefault(message.errorDetails.failure);
    message.errorDetails.failure.errorCode = sourceException.errorCode;
    sourceException.applyTo(sourceContext, message);
  }
}
