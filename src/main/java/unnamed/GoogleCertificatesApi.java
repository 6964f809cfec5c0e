/*
 * Client proxy for a Binder service that answers two yes/no calls about a package name and a
 * certificate object. Both calls write the same interface token, then the string, then the
 * certificate's binder. They differ only in transaction code (3 or 4), and each turns the int in
 * the reply into a boolean.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GoogleCertificatesApi extends IInterface {
    boolean isGoogleReleaseSigned(String packageName, CertificateWrapper certificate) throws RemoteException;

    boolean isGoogleSigned(String packageName, CertificateWrapper certificate) throws RemoteException;

    public abstract class GoogleCertificatesApiStub extends Binder implements GoogleCertificatesApi {
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            throw new NoSuchMethodError();
        }

        public static final class GoogleCertificatesApiProxy implements GoogleCertificatesApi {
            private IBinder remote;

            /**
             * The proxy and its constructor are public, so callers wrap a service binder directly,
             * without an asInterface lookup.
             */
            public GoogleCertificatesApiProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final boolean isGoogleSigned(String str, CertificateWrapper certificate) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.common.internal.IGoogleCertificatesApi");
                    // Argument order is part of the wire format. The remote side must read the
                    // string first and the binder second.
                    data.writeString(str);
                    data.writeStrongBinder(certificate.asBinder());
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // Any non-zero reply int means true: 1 gives true and 0 gives false.
                    boolean result = reply.readInt() != 0;
                    reply.recycle();
                    data.recycle();
                    return result;
                } catch (Throwable t) {
                    reply.recycle();
                    data.recycle();
                    throw t;
                }
            }

            @Override
            public final boolean isGoogleReleaseSigned(String packageName, CertificateWrapper certificate) throws RemoteException {
                Parcel dataPacket = Parcel.obtain();
                Parcel dataResponse = Parcel.obtain();
                try {
                    dataPacket.writeInterfaceToken("com.google.android.gms.common.internal.IGoogleCertificatesApi");
                    dataPacket.writeString(packageName);
                    dataPacket.writeStrongBinder(certificate.asBinder());
                    // Code 4 is what separates this call from isGoogleSigned, which sends the same
                    // arguments with code 3.
                    this.remote.transact(4, dataPacket, dataResponse, 0);
                    dataResponse.readException();
                    boolean bool = dataResponse.readInt() != 0;
                    dataResponse.recycle();
                    dataPacket.recycle();
                    return bool;
                } catch (Throwable t) {
                    dataResponse.recycle();
                    dataPacket.recycle();
                    throw t;
                }
            }
        }
    }
}
