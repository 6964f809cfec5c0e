package unnamed;

/**
 * A fetched source could not be turned into the value asked for, for example a file that does not
 * decode as an image.
 */
public class TransformException extends Exception {
  public TransformException(String message) {
    super(message);
  }

  public TransformException(String message, Throwable cause) {
    super(message, cause);
  }

  public TransformException(Throwable cause) {
    super(cause);
  }
}
