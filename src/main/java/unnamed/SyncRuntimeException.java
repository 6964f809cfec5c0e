/*
 * Unchecked Android runtime exception for sync errors that carries only a message.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class SyncRuntimeException
    extends AndroidRuntimeException {

  public SyncRuntimeException(String response) {
    super(response);
  }
}
