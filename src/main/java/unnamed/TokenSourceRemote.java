/*
 * Serves an auth token across a binder boundary through a single transaction, code 1. The stub
 * answers it by asking the AuthSession in its DriveFileInfoSource's mimeTypeHelper field for a
 * PROJECTOR token for its account. If that lookup throws IOException, AuthenticatorException or
 * AccountException, the stub logs a warning and returns null. The proxy writes the descriptor,
 * calls code 1 synchronously and reads the string back, so a failed lookup reaches the caller as
 * null rather than as an exception.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.apps.docs.drive.projector.DriveFileInfoSource;

import java.io.IOException;

public interface TokenSourceRemote extends IInterface {

    String getToken() throws RemoteException;

    final class TokenSourceRemoteStub extends Binder implements TokenSourceRemote {
        /**
         * The account whose PROJECTOR token is fetched.
         */
        private AccountId account;
        /**
         * Source of the AuthSession, read only in getToken.
         */
        private DriveFileInfoSource fileInfoSource;

        /**
         * Registers this object under the TokenSourceRemote descriptor so that queryLocalInterface
         * returns it in-process; the other fields stay null.
         */
        public TokenSourceRemoteStub() {
            attachInterface(this, "com.google.android.apps.viewer.client.TokenSourceRemote");
        }

        public TokenSourceRemoteStub(DriveFileInfoSource source, AccountId accountId) {
            this();
            this.fileInfoSource = source;
            this.account = accountId;
        }

        @Override
        public final String getToken() {
            String token;
            try {
                AuthSession authSession = this.fileInfoSource.mimeTypeHelper;
                // A null token from the store is passed through unchanged.
                token = authSession.tokenStore.getToken(this.account, AuthTokenType.PROJECTOR);
                String valueOf = String.valueOf(token);
                if (valueOf.length() != 0) {
                    "Projector requests a new token ".concat(valueOf);
                } else {
                    new String("Projector requests a new token ");
                }
            } catch (IOException e) {
                String text = String.valueOf(e.toString());
                String str;
                if (text.length() != 0) {
                    str = "Error getting a new auth token ".concat(text);
                } else {
                    str = new String("Error getting a new auth token ");
                }
                // The warning is written only when LogConfig.level is 5 or lower, and it carries
                // the exception's toString.
                if (5 >= LogConfig.level) {
                    Log.w("DriveFileInfoSource", str);
                }
                text = String.valueOf(e.getClass());
                new StringBuilder(text.length() + 31).append("Error getting a new auth token ").append(text);
                // Each of the three handlers ends the same way, with the failure turned into a
                // null token for the caller.
                token = null;
            } catch (AuthenticatorException e2) {
                String text = String.valueOf(e2.toString());
                String str;
                if (text.length() != 0) {
                    str = "Error getting a new auth token ".concat(text);
                } else {
                    str = new String("Error getting a new auth token ");
                }
                if (5 >= LogConfig.level) {
                    Log.w("DriveFileInfoSource", str);
                }
                text = String.valueOf(e2.getClass());
                new StringBuilder(text.length() + 31).append("Error getting a new auth token ").append(text);
                token = null;
            } catch (AccountException e3) {
                String text = String.valueOf(e3.toString());
                String str;
                if (text.length() != 0) {
                    str = "Error getting a new auth token ".concat(text);
                } else {
                    str = new String("Error getting a new auth token ");
                }
                if (5 >= LogConfig.level) {
                    Log.w("DriveFileInfoSource", str);
                }
                text = String.valueOf(e3.getClass());
                new StringBuilder(text.length() + 31).append("Error getting a new auth token ").append(text);
                token = null;
            }
            return token;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String token;
            boolean result = true;
            switch (code) {
                case 1:
                    data.enforceInterface("com.google.android.apps.viewer.client.TokenSourceRemote");
                    token = getToken();
                    reply.writeNoException();
                    reply.writeString(token);
                    break;
                // IBinder.INTERFACE_TRANSACTION, answered with the descriptor.
                case 1598968902:
                    reply.writeString("com.google.android.apps.viewer.client.TokenSourceRemote");
                    break;
                default:
                    result = super.onTransact(code, data, reply, flags);
                    break;
            }
            return result;
        }

        /**
         * Client side of the interface; asBinder returns the wrapped remote binder.
         */
        public static final class TokenSourceRemoteProxy implements TokenSourceRemote {
            private IBinder remote;

            public TokenSourceRemoteProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.apps.viewer.client.TokenSourceRemote");
                    // Flags 0 make the call synchronous so that the reply holds getToken's result,
                    // and readException rethrows anything the stub reported before the string is
                    // read.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
