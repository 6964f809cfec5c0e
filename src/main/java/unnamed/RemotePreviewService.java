/*
 * Defines a binder interface for a streamed file: reading its source name and length, opening a
 * file descriptor, requesting a Range, setting a StreamSession progress callback and closing it.
 * Stub is the service side, and its onTransact checks the interface descriptor and maps
 * transaction codes 1 to 6 onto the abstract methods. StreamingControlProxy is the client side and
 * writes the same codes and argument layouts, so both sides must change together. asInterface
 * returns the local object when the binder lives in this process and wraps it in a proxy
 * otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.apps.viewer.client.streaming.Range;

public interface RemotePreviewService extends IInterface {
    void close() throws RemoteException;

    String getSourceName() throws RemoteException;

    long getLength() throws RemoteException;

    ParcelFileDescriptor openDescriptor() throws RemoteException;

    void setProgressCallback(StreamSession callback) throws RemoteException;

    boolean requestRange(Range range) throws RemoteException;

    /**
     * Subclasses supply the six interface methods, and the constructor registers this object under
     * the descriptor so that queryLocalInterface finds it in-process.
     */
    static abstract class Stub extends Binder implements RemotePreviewService {

        /**
         * Each call obtains a data parcel and a reply parcel and writes the descriptor first so
         * the stub's enforceInterface check passes. It then transacts, rethrows any remote
         * exception through readException, and recycles both parcels on success and on failure.
         */
        static final class StreamingControlProxy implements RemotePreviewService {
            private IBinder remote;

            StreamingControlProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final ParcelFileDescriptor openDescriptor() throws RemoteException {
                ParcelFileDescriptor parcelFileDescriptor = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.apps.viewer.client.streaming.StreamingControl");
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    // A leading int says whether a descriptor follows; 0 means the service
                    // returned null.
                    if (reply.readInt() != 0) {
                        parcelFileDescriptor = ParcelFileDescriptor.CREATOR.createFromParcel(reply);
                    }
                    reply.recycle();
                    data.recycle();
                    return parcelFileDescriptor;
                } catch (Throwable th) {
                    reply.recycle();
                    data.recycle();
                    throw th;
                }
            }

            @Override
            public final void setProgressCallback(StreamSession callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.apps.viewer.client.streaming.StreamingControl");
                    // A null callback is sent as a null binder, which the stub's case 1 turns back
                    // into null.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean requestRange(Range range) throws RemoteException {
                boolean z = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.apps.viewer.client.streaming.StreamingControl");
                    // A nullable Range is sent as a 1/0 presence flag followed by the Range's own
                    // fields, matching the readInt check in the stub's case 2.
                    if (range != null) {
                        data.writeInt(1);
                        range.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    // The boolean comes back as an int, and any non-zero value counts as true.
                    int result = reply.readInt();
                    if (result != 0) {
                        z = true;
                    }
                    reply.recycle();
                    data.recycle();
                    return z;
                } catch (Throwable th) {
                    reply.recycle();
                    data.recycle();
                    throw th;
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getSourceName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.apps.viewer.client.streaming.StreamingControl");
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final long getLength() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.apps.viewer.client.streaming.StreamingControl");
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void close() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.apps.viewer.client.streaming.StreamingControl");
                    // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting, no reply
                    // parcel is used and no remote exception can come back.
                    this.remote.transact(3, data, null, 1);
                } finally {
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "com.google.android.apps.viewer.client.streaming.StreamingControl");
        }

        /**
         * Returns null for a null binder, the local object when one is registered in this process
         * under this descriptor, and a new proxy otherwise.
         */
        public static RemotePreviewService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.google.android.apps.viewer.client.streaming.StreamingControl");
            if (iin == null || !(iin instanceof RemotePreviewService)) {
                return new StreamingControlProxy(obj);
            }
            return (RemotePreviewService) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each known code first enforces the descriptor, which throws SecurityException on a
         * mismatch, and then reads arguments in the order the proxy wrote them.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean _result;
            switch (code) {
                case 1: {
                    data.enforceInterface("com.google.android.apps.viewer.client.streaming.StreamingControl");
                    IBinder binder = data.readStrongBinder();
                    StreamSession callback = null;
                    if (binder != null) {
                        // Wraps the incoming binder the same way asInterface does: the local
                        // StreamSession when it is in-process, otherwise a ProgressCallbackProxy.
                        IInterface iin = binder.queryLocalInterface("com.google.android.apps.viewer.client.streaming.ProgressCallback");
                        if (iin != null && iin instanceof StreamSession) {
                            callback = (StreamSession) iin;
                        } else {
                            callback = new StreamSession.StreamCallback.ProgressCallbackProxy(binder);
                        }
                    }
                    setProgressCallback(callback);
                    reply.writeNoException();
                    _result = true;
                    break;
                }
                case 2: {
                    data.enforceInterface("com.google.android.apps.viewer.client.streaming.StreamingControl");
                    // The presence flag chooses between unparcelling a Range and passing null.
                    _result = requestRange(data.readInt() != 0 ? Range.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    // _result is reused here: after the boolean answer is written, it becomes the
                    // handled flag returned to Binder.
                    _result = true;
                    break;
                }
                case 3: {
                    data.enforceInterface("com.google.android.apps.viewer.client.streaming.StreamingControl");
                    // Nothing is written to the reply, which matches the proxy's one-way call.
                    close();
                    _result = true;
                    break;
                }
                case 4: {
                    data.enforceInterface("com.google.android.apps.viewer.client.streaming.StreamingControl");
                    ParcelFileDescriptor _result2 = openDescriptor();
                    reply.writeNoException();
                    if (_result2 != null) {
                        reply.writeInt(1);
                        // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, which lets the descriptor close
                        // itself once it has been written as a return value.
                        _result2.writeToParcel(reply, 1);
                        _result = true;
                        break;
                    } else {
                        reply.writeInt(0);
                        _result = true;
                        break;
                    }
                }
                case 5: {
                    data.enforceInterface("com.google.android.apps.viewer.client.streaming.StreamingControl");
                    String sourceName = getSourceName();
                    reply.writeNoException();
                    reply.writeString(sourceName);
                    _result = true;
                    break;
                }
                case 6: {
                    data.enforceInterface("com.google.android.apps.viewer.client.streaming.StreamingControl");
                    long _result3 = getLength();
                    reply.writeNoException();
                    reply.writeLong(_result3);
                    _result = true;
                    break;
                }
                // 1598968902 is IBinder.INTERFACE_TRANSACTION, and the reply to it is the
                // descriptor string.
                case 1598968902: {
                    reply.writeString("com.google.android.apps.viewer.client.streaming.StreamingControl");
                    _result = true;
                    break;
                }
                default: {
                    // Any other code falls through to Binder's own handling.
                    _result = super.onTransact(code, data, reply, flags);
                    break;
                }
            }
            return _result;
        }
    }
}
