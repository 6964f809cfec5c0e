package unnamed;

import java.io.IOException;

import android.accounts.AuthenticatorException;

/**
 * A factory to create {@link DriveRequestFactory}s.
 */
public interface DriveFactory {

  /**
   * Builds a request factory bound to the given account.
   */
  DriveRequestFactory createDrive(AccountId accId) throws AuthenticatorException, AccountException, IOException;
}
