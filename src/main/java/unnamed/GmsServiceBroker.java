/*
 * Client side of a Binder broker interface with a single call, getService, which sends a callback
 * binder plus an options object. The proxy parcels both into one request and makes a synchronous
 * transaction. It then only checks the reply for a remote exception, because the reply carries no
 * value.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzj;

public interface GmsServiceBroker extends IInterface {
    void getService(ServiceCallback callback, zzj options) throws RemoteException;

    public abstract class GmsServiceBrokerStub extends Binder implements GmsServiceBroker {
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            throw new NoSuchMethodError();
        }

        static final class GmsServiceBrokerProxy implements GmsServiceBroker {
            private IBinder remote;

            GmsServiceBrokerProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void getService(ServiceCallback callback, zzj options) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                    data.writeStrongBinder(callback.asBinder());
                    // A 1 marker comes before the options, the same presence convention that
                    // AccountAccessor reads with readInt() != 0. options is then written with no
                    // null check, so it must not be null.
                    data.writeInt(1);
                    options.writeToParcel(data, 0);
                    this.remote.transact(46, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
