package unnamed;

/**
 * A {@link Logger2.LogSink} that does nothing with the message passed to its callback
 */
final class NoOpLogSink implements Logger2.LogSink {
    /**
     * Discards every message.
     */
    @Override
    public final void log(String message) {
    }
}
