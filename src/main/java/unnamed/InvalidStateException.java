/*
 * Checked exception that carries only a message describing an invalid state.
 */
package unnamed;

public final class InvalidStateException extends Exception {
  public InvalidStateException(String message) {
    super(message);
  }
}
