// Stand-in for Play services' BaseGmsClient: the listener told how binding to a service went.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** A client of a Play-services service. */
public final class BaseServiceClient {
  private BaseServiceClient() {}

  /** Told the result of binding to the service (a code of 0 is success). */
  public interface ConnectionProgressListener {
    void onConnectionFailed(ConnectionResult result);
  }
}
