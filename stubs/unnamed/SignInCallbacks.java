// Stand-in for Play services' ISignInCallbacks: the binder interface a sign-in client answers through.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.zzbgq;

/** Told the outcome of a sign-in. */
public interface SignInCallbacks extends IInterface {
  void onSignInComplete(zzbgq response);

  /** The local side of the interface: a binder that is its own interface. */
  abstract class Stub extends Binder implements SignInCallbacks {
    public static final String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInCallbacks";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }
}
