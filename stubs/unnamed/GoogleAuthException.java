// Stand-in for Play services' GoogleAuthException: an account could not be used for authentication.
package unnamed;

/** An account could not be used for authentication. */
public class GoogleAuthException extends Exception {

  public GoogleAuthException(String message) {
    super(message);
  }
}
