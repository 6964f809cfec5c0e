package unnamed;

/**
 * Details of a finished content sync task for its tracking event (impression 2662): how long it
 * took since it was last requested, its attempts, its transfer kind (1 download, 2 upload,
 * 3 both, 0 neither) and its outcome (1 canceled, 3 succeeded). The message keeps the outcome as
 * the sync status; it has no fields for the other three (the first commit lost them), which stay
 * readable here.
 */
final class SyncTaskDetails implements DetailsWriter {
  final long elapsedMillis;
  final int attempts;
  final int transferKind;
  final int outcome;

  SyncTaskDetails(long elapsedMillis, int attempts, int transferKind, int outcome) {
    this.elapsedMillis = elapsedMillis;
    this.attempts = attempts;
    this.transferKind = transferKind;
    this.outcome = outcome;
  }

  @Override
  public final void write(EnvelopeMessage envelopeMessage) {
    envelopeMessage.metadata = EventDetailsUtil.orDefault(envelopeMessage.metadata);
    envelopeMessage.metadata.syncDetails = EventDetailsUtil.orDefault(envelopeMessage.metadata.syncDetails);
    envelopeMessage.metadata.syncDetails.status = outcome;
  }
}
