// Stand-in for the app-access policy library's SignatureMismatchException: The package's signing certificate is not the one the policy lists.
package unnamed;

/** The package's signing certificate is not the one the policy lists. */
public class SignatureMismatchException extends Exception {

  public SignatureMismatchException() {}
}
