package unnamed;

/**
 * A {@link ViewerErrorLogger.LogSink} that does nothing with the message passed to its callback
 */
final class NoOpLogSink implements ViewerErrorLogger.LogSink {
    /**
     * Discards every message.
     */
    @Override
    public final void log(String message) {
    }
}
