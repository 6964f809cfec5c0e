/*
 * Asks the Drive API to request access to one resource for an account, run as a Callable on the
 * AclManager executor. A successful request yields true, and authentication, I/O or account
 * failures are rethrown as a SharingException that keeps the cause.
 */
package unnamed;

import android.accounts.AuthenticatorException;

import com.google.api.services.drive.Drive;

import java.io.IOException;
import java.util.concurrent.Callable;

final class AccessRequester implements Callable {

  AccessRequester(AclManager aclmanager, AccountId accountId, String s) {
    manager = aclmanager;
    account = accountId;
    resourceId = s;
  }

  /**
   * Never returns false: it either returns true once the request executes or throws.
   */
  private Boolean requestAccess() throws SharingException {
    Throwable cause;
    try {
      DriveRequestFactory driveClient = manager.driveClientFactory.createDrive(account);
      String s = resourceId;
      Drive.Files files = driveClient.drive.files();
      Drive.Files.RequestAccess requestaccess = files.requestAccess(s);
      requestaccess.execute();
      return true;
    } catch (AuthenticatorException authenticatorexception) {
      cause = authenticatorexception;
    } catch (IOException | AccountException exception) {
      cause = exception;
    }
    Object aobj[] = new Object[1];
    aobj[0] = resourceId;
    throw new SharingException("Unable to load acl", cause);
  }

  @Override
  public Object call() throws SharingException {
    return requestAccess();
  }

  private AclManager manager;
  private AccountId account;
  private String resourceId;
}
