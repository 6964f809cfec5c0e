// Stand-in for Play services' IGmsCallbacks: the binder through which the service broker answers a service request.
package unnamed;

import android.os.IInterface;

/** The caller's side of a service request; the broker answers through its binder. */
public interface ServiceCallback extends IInterface {
}
