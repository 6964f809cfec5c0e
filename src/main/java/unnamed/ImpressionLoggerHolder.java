/*
 * Mutable slot for the current logger, replaced by ImpressionTracker each time a session starts or
 * resumes.
 */
package unnamed;

public final class ImpressionLoggerHolder {
  public ImpressionLogger logger;
}
