// Stand-in for the app-access policy library's PolicyReadException: The domain's policy could not be read.
package unnamed;

/** The domain's policy could not be read. */
public class PolicyReadException extends Exception {

  public PolicyReadException(String message) {
    super(message);
  }
}
