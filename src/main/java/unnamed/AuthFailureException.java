package unnamed;

import java.io.IOException;

/**
 * The server refused a request as unauthorised even after the auth token was renewed.
 */
public final class AuthFailureException extends IOException {
  public AuthFailureException(String message) {
    super(message);
  }
}
