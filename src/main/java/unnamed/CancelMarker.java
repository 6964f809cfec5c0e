package unnamed;

/**
 * The result a FetchTask reports when its fetch was cancelled; listeners tell a cancel apart from
 * a real failure by this type.
 */
public final class CancelMarker extends Exception {
  public CancelMarker() {
    super("Cancelled");
  }

  public CancelMarker(String message) {
    super(message);
  }
}
