// Stand-in for Play services' IObjectWrapper: an object handed across a binder as an opaque handle.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** An opaque handle to an object; {@link ObjectWrapper} makes one and gives the object back. */
public interface CertificateWrapper extends IInterface {

  String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

  /** The service side: a handle that lives in this process. */
  abstract class CertificateWrapperStub extends Binder implements CertificateWrapper {
    public CertificateWrapperStub() {
      attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    /** The handle behind a binder: the local one when it lives here, else a proxy; null for null. */
    public static CertificateWrapper asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      if (local instanceof CertificateWrapper) {
        return (CertificateWrapper) local;
      }
      return new Proxy(binder);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    /** A handle living in another process. */
    static final class Proxy implements CertificateWrapper {
      private final IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }
    }
  }
}
