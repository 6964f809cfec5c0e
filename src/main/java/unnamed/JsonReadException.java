package unnamed;

/**
 * JSON text or a JSON value that can't be read as asked: bad syntax, a missing key, a value of
 * the wrong kind. Unchecked, so callers may catch it or let it pass.
 */
public class JsonReadException extends RuntimeException {
  public JsonReadException(String message) {
    super(message);
  }

  public JsonReadException(String message, Throwable cause) {
    super(message, cause);
  }
}
