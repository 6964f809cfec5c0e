/*
 * Declares two binder calls that send an ErrorReport, plus a client-side Proxy that marshals them.
 * Each Proxy method writes the interface token, a presence flag and the report, makes a blocking
 * transaction, rethrows any remote exception and reads back a boolean. The two methods differ only
 * in transaction code: 1 for sendErrorReport and 3 for the silent variant. The Stub serves no
 * calls itself.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.feedback.ErrorReport;

public interface FeedbackService extends IInterface {
    boolean sendErrorReport(ErrorReport errorReport) throws RemoteException;

    boolean sendErrorReportSilently(ErrorReport errorReport) throws RemoteException;

    abstract class Stub extends Binder implements FeedbackService {
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            throw new NoSuchMethodError();
        }

        static final class Proxy implements FeedbackService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final boolean sendErrorReport(ErrorReport errorReport) throws RemoteException {
                boolean z = true;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.google.android.gms.feedback.internal.IFeedbackService");
                    // A leading 1 tells the receiver a report follows; 0 stands for null and
                    // nothing more is written.
                    if (errorReport != null) {
                        obtain.writeInt(1);
                        errorReport.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Flags 0 make this a blocking call that waits for the reply parcel.
                    this.remote.transact(1, obtain, obtain2, 0);
                    // This has to come before the result is read, because the reply starts with
                    // the exception header; a remote failure is rethrown here.
                    obtain2.readException();
                    if (obtain2.readInt() == 0) {
                        z = false;
                    }
                    return z;
                } finally {
                    // Running in finally returns both parcels to the pool whether the call returns
                    // or throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final boolean sendErrorReportSilently(ErrorReport errorReport) throws RemoteException {
                boolean z = true;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.google.android.gms.feedback.internal.IFeedbackService");
                    if (errorReport != null) {
                        obtain.writeInt(1);
                        errorReport.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() == 0) {
                        z = false;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
