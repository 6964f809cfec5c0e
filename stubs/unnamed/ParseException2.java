// Stand-in for protobuf's invalid-protocol-buffer exception: thrown when wire data cannot be parsed.
package unnamed;

/**
 * Thrown when wire data is malformed or truncated. It is unchecked: the generated merge methods
 * read through {@link InputReader} without declaring it.
 */
public class ParseException2 extends RuntimeException {

  /** A tag carried a wire type that does not exist. */
  public static class InvalidWireTypeException extends ParseException2 {
    public InvalidWireTypeException(String description) {
      super(description);
    }
  }

  public ParseException2(String description) {
    super(description);
  }
}
