package unnamed;

/**
 * The client-side timing (CSI) events of the app-cache work: "ad" times the download of an app
 * cache, "as" the storing of its manifest. The events are set, once, by whoever initializes the
 * metrics; the loaders refuse to run before that.
 */
public final class CsiMetrics {
  public final Clock clock;
  public boolean initialized;
  public CsiEvent adEvent;
  public CsiEvent asEvent;

  public CsiMetrics(Clock clock) {
    this.clock = clock;
  }
}
