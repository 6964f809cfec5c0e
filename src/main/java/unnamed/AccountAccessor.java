/*
 * Lets a caller obtain an android.accounts.Account across Binder. asInterface chooses between an
 * object already living in the caller's process and an AccountAccessorProxy. The proxy turns
 * getAccount into a transaction that carries the interface token, then decodes the reply. The
 * token the proxy writes is the same descriptor that asInterface queries, and the remote side
 * checks for it.
 */
package unnamed;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;

    abstract class AccountAccessorStub extends Binder implements AccountAccessor {
        /**
         * A null binder yields null. When the binder's queryLocalInterface returns an
         * AccountAccessor, the caller is in the same process, so that object is used directly and
         * nothing is parceled. Otherwise every call goes through a new proxy.
         */
        public static AccountAccessor asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (queryLocalInterface != null && (queryLocalInterface instanceof AccountAccessor)) {
                return (AccountAccessor) queryLocalInterface;
            }
            return new AccountAccessorProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            throw new NoSuchMethodError();
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            throw new NoSuchMethodError();
        }

        static final class AccountAccessorProxy implements AccountAccessor {
            private IBinder remote;

            AccountAccessorProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final Account getAccount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.common.internal.IAccountAccessor");
                    this.remote.transact(2, data, reply, 0);
                    // If the remote side wrote an exception into the reply, it is rethrown here,
                    // before any result is read.
                    reply.readException();
                    // An int marker comes before the account. Zero means the remote side returned
                    // no account, so null is returned. Any non-zero value means an Account
                    // follows, and Account.CREATOR parses it.
                    Account account = reply.readInt() != 0 ? Account.CREATOR.createFromParcel(reply) : null;
                    reply.recycle();
                    data.recycle();
                    return account;
                } catch (Throwable t) {
                    reply.recycle();
                    data.recycle();
                    throw t;
                }
            }
        }
    }
}
