// Stand-in for Play services' GmsClient: a client bound to one Play-services service (which this host does not have).
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

/**
 * A client of the Play-services service with the given id. It would bind to the service by its
 * start action and turn the binder into the service interface; with no Play services on the
 * device, connecting fails at once with SERVICE_MISSING (code 1), told to the failure listener.
 */
public abstract class ServiceInterfaceBase<T extends IInterface> {
  public final Context context;
  public final Looper looper;
  public final int serviceId;
  public final ClientSettings clientSettings;
  private final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
  private final GoogleApiClient.OnConnectionFailedListener connectionFailedListener;
  private T service;

  protected ServiceInterfaceBase(Context context, Looper looper, int serviceId,
      ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
      GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    this.context = context;
    this.looper = looper;
    this.serviceId = serviceId;
    this.clientSettings = clientSettings;
    this.connectionCallbacks = connectionCallbacks;
    this.connectionFailedListener = connectionFailedListener;
  }

  /** A client with no context or listeners yet, for subclasses that set up their own. */
  protected ServiceInterfaceBase() {
    this(null, null, 0, null, null, null);
  }

  /** The service interface on top of the service's binder. */
  protected abstract T createServiceInterface(IBinder binder);

  /** The descriptor of the service interface. */
  protected abstract String getServiceDescriptor();

  /** The intent action that starts the service. */
  protected abstract String getStartServiceAction();

  /** Tries to bind to the service; Play services is not installed, so it fails. */
  public void connect() {
    if (connectionFailedListener != null) {
      connectionFailedListener.onConnectionFailed(new ConnectionResult(1));
    }
  }

  public void disconnect() {
    service = null;
  }

  public boolean isConnected() {
    return service != null;
  }

  /** The connected service; fails when not connected. */
  public T getService() {
    if (service == null) {
      throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
    }
    return service;
  }
}
