/*
 * Binder interface for typed lookups of named values across processes, with a Stub that services
 * incoming calls and a Proxy that sends them. Stub.asInterface turns an IBinder into an
 * IFlagProvider. The Proxy writes the interface token, a name, a value and an int, then blocks on
 * transact. The Stub's onTransact checks the token, reads the same fields in the same order and
 * calls the matching method. Codes 1 to 5 map to init and the boolean, int, long and string
 * getters, so both sides must keep that numbering and argument order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFlagProvider extends IInterface {
  /**
   * Base for a local implementation: a subclass supplies the five interface methods and receives
   * remote calls through onTransact.
   */
  abstract class Stub extends Binder implements IFlagProvider {

    /**
     * Registering this object under the descriptor lets queryLocalInterface return it, so callers
     * in the same process skip parceling.
     */
    public Stub() {
      this.attachInterface(this, "com.google.android.gms.flags.IFlagProvider");
    }

    /**
     * Returns null for a null binder. When the binder lives in this process and implements the
     * interface, it returns that local object; otherwise it wraps the binder in a new Proxy.
     */
    public static IFlagProvider asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
      return local instanceof IFlagProvider ? (IFlagProvider) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Stays true for every handled code; only unknown codes take the result from Binder.
      boolean success = true;
      switch (code) {
        case 1:
          // Every case checks the token written by the Proxy first, so a parcel built for another
          // interface is rejected before any argument is read.
          data.enforceInterface("com.google.android.gms.flags.IFlagProvider");
          this.init(CertificateWrapper.CertificateWrapperStub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          break;

        case 2:
          data.enforceInterface("com.google.android.gms.flags.IFlagProvider");
          // Booleans travel as ints, with any non-zero value read as true. The reads must stay in
          // the order name, value, type that the Proxy writes.
          final boolean result = this.getBooleanFlagValue(data.readString(), data.readInt() != 0, data.readInt());
          reply.writeNoException();
          // The no-exception marker goes before the result so the Proxy's readException passes and
          // it can then read this int.
          reply.writeInt(result ? 1 : 0);
          break;

        case 3:
          data.enforceInterface("com.google.android.gms.flags.IFlagProvider");
          final int intValue = this.getIntFlagValue(data.readString(), data.readInt(), data.readInt());
          reply.writeNoException();
          reply.writeInt(intValue);
          break;

        case 4:
          data.enforceInterface("com.google.android.gms.flags.IFlagProvider");
          final long longValue = this.getLongFlagValue(data.readString(), data.readLong(), data.readInt());
          reply.writeNoException();
          reply.writeLong(longValue);
          break;

        case 5:
          data.enforceInterface("com.google.android.gms.flags.IFlagProvider");
          final String stringValue = this.getStringFlagValue(data.readString(), data.readString(), data.readInt());
          reply.writeNoException();
          reply.writeString(stringValue);
          break;

        // interface transaction: reply with the descriptor
        case 1598968902:
          reply.writeString("com.google.android.gms.flags.IFlagProvider");
          break;

        default:
          // Unknown codes go to Binder's own handling.
          success = super.onTransact(code, data, reply, flags);
      }
      return success;
    }

    /**
     * Client side returned by asInterface for a binder that is not local; each call marshals its
     * arguments and waits for the reply.
     */
    static final class Proxy implements IFlagProvider {

      private IBinder binder;

      Proxy(IBinder binder) {
        this.binder = binder;
      }

      @Override
      public final IBinder asBinder() {
        return this.binder;
      }

      @Override
      public final boolean getBooleanFlagValue(String name, boolean value, int type) throws RemoteException {
        boolean result = false;
        // Both parcels come from the pool and are recycled in finally, even when transact or
        // readException throws.
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();

        try {
          data.writeInterfaceToken("com.google.android.gms.flags.IFlagProvider");
          data.writeString(name);
          data.writeInt(value ? 1 : 0);
          data.writeInt(type);
          // Flag 0 makes this a two-way call, so the reply parcel is filled before transact
          // returns.
          binder.transact(2, data, reply, 0);
          // Rethrows an exception written by the remote side before any result is read.
          reply.readException();
          if (reply.readInt() != 0) {
            result = true;
          }
          return result;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final int getIntFlagValue(String name, int value, int type) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();

        try {
          data.writeInterfaceToken("com.google.android.gms.flags.IFlagProvider");
          data.writeString(name);
          data.writeInt(value);
          data.writeInt(type);
          binder.transact(3, data, reply, 0);
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final long getLongFlagValue(String name, long value, int type) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();

        try {
          data.writeInterfaceToken("com.google.android.gms.flags.IFlagProvider");
          data.writeString(name);
          // Sent with writeLong to match the Stub's readLong for code 4; an int here would shift
          // the type read after it.
          data.writeLong(value);
          data.writeInt(type);
          binder.transact(4, data, reply, 0);
          reply.readException();
          return reply.readLong();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final String getStringFlagValue(String name, String value, int type) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();

        try {
          data.writeInterfaceToken("com.google.android.gms.flags.IFlagProvider");
          data.writeString(name);
          data.writeString(value);
          data.writeInt(type);
          binder.transact(5, data, reply, 0);
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final void init(CertificateWrapper wrapper) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();

        try {
          data.writeInterfaceToken("com.google.android.gms.flags.IFlagProvider");

          // A null wrapper goes out as a null binder instead of failing on asBinder.
          IBinder wrapperBinder;
          if (wrapper != null) {
            wrapperBinder = wrapper.asBinder();
          } else {
            wrapperBinder = null;
          }

          data.writeStrongBinder(wrapperBinder);
          binder.transact(1, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }

  /**
   * The boolean argument crosses as 1 or 0, and the returned int becomes true for any non-zero
   * value.
   */
  boolean getBooleanFlagValue(String name, boolean value, int type) throws RemoteException;

  int getIntFlagValue(String name, int value, int type) throws RemoteException;

  long getLongFlagValue(String name, long value, int type) throws RemoteException;

  String getStringFlagValue(String name, String value, int type) throws RemoteException;

  void init(CertificateWrapper wrapper) throws RemoteException;
}
