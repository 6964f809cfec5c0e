/*
 * Client proxy for a Binder factory call that takes a CertificateWrapper and a zzah request and
 * returns another CertificateWrapper. The request is flattened into the same parcel after the
 * binder, and the call waits for a reply. The returned binder is turned back into an interface
 * through CertificateWrapper.CertificateWrapperStub.asInterface.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzah;

public interface SignInButtonCreator extends IInterface {
    CertificateWrapper createSignInButton(CertificateWrapper certificate, zzah options) throws RemoteException;

   abstract class SignInButtonCreatorStub extends Binder implements SignInButtonCreator {
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            throw new NoSuchMethodError();
        }

        static final class SignInButtonCreatorProxy implements SignInButtonCreator {
            private IBinder remote;

            SignInButtonCreatorProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final CertificateWrapper createSignInButton(CertificateWrapper certificate, zzah request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.common.internal.ISignInButtonCreator");
                    data.writeStrongBinder(certificate.asBinder());
                    // The 1 written before the request is a presence marker. request is then
                    // written with no null check, so it must be non-null.
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    // The return expression is evaluated before the finally block runs, so the
                    // binder is read from reply before reply is recycled.
                    return CertificateWrapper.CertificateWrapperStub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
