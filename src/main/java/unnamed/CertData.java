/*
 * Server-side Binder stub for an interface that exposes a certificate object and an int hash. The
 * constructor registers the stub under its descriptor, so in-process lookups find it. onTransact
 * decodes each incoming call code, invokes the matching abstract method and writes the result into
 * the reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CertData extends IInterface {
    CertificateWrapper getCertificate();

    int getHashCode();

   abstract class CertDataStub extends Binder implements CertData {
        public CertDataStub() {
            attachInterface(this, "com.google.android.gms.common.internal.ICertData");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            CertificateWrapper certificate;
            // The descriptor query is answered with the descriptor string alone. Codes 1 and 2
            // first check the caller's interface token, then write a no-exception header ahead of
            // the result, which is what a proxy consumes with readException. Any other code falls
            // back to Binder's default handling.
            switch (code) {
                case 1598968902:
                    reply.writeString("com.google.android.gms.common.internal.ICertData");
                    return true;
                case 1:
                    data.enforceInterface("com.google.android.gms.common.internal.ICertData");
                    certificate = getCertificate();
                    reply.writeNoException();
                    // getCertificate must return a non-null wrapper, because its binder is taken
                    // directly with no check.
                    reply.writeStrongBinder(certificate.asBinder());
                    return true;
                case 2:
                    data.enforceInterface("com.google.android.gms.common.internal.ICertData");
                    int hashCode = getHashCode();
                    reply.writeNoException();
                    reply.writeInt(hashCode);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
