/*
 * Sends a cancellation signal across Binder. asInterface returns null for a null binder, returns a
 * same-process ICancelToken as it is, and wraps any other binder in a CancelTokenProxy. The
 * proxy's cancel does not wait for the remote side.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICancelToken extends IInterface {
    void cancel() throws RemoteException;

    public abstract class CancelTokenStub extends Binder implements ICancelToken {
        public static ICancelToken asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
            if (queryLocalInterface != null && (queryLocalInterface instanceof ICancelToken)) {
                return (ICancelToken) queryLocalInterface;
            }
            return new CancelTokenProxy(iBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            throw new NoSuchMethodError();
        }

        static final class CancelTokenProxy implements ICancelToken {
            private IBinder remote;

            CancelTokenProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void cancel() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.common.internal.ICancelToken");
                    // Flag 1 makes the call one-way. transact returns without waiting for the
                    // remote side to run, no reply parcel is needed, and no remote exception can
                    // come back. That is why only the data parcel is obtained and recycled.
                    this.remote.transact(2, data, null, 1);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
