// Stand-in for Gson's JsonParseException: unreadable JSON text.
package unnamed;

public class JsonParseException extends RuntimeException {
  public JsonParseException(String message) {
    super(message);
  }

  public JsonParseException(Throwable cause) {
    super(cause);
  }
}
