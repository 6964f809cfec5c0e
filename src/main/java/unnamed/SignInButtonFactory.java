/*
 * Obtains a sign-in button View through a RemoteCreator bound to a named creator class and exposed
 * as the single INSTANCE. createSignInButton wraps the Context, sends it with a zzah built from
 * the two ints, and unwraps the reply as a View.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.view.View;

import com.google.android.gms.common.internal.zzah;

public final class SignInButtonFactory extends RemoteCreator {
    public static final SignInButtonFactory INSTANCE = new SignInButtonFactory();

    private SignInButtonFactory() {
        super("com.google.android.gms.common.ui.SignInButtonCreatorImpl");
    }

    public final View createSignInButton(Context context, int i, int i2) throws RemoteCreator.RemoteCreatorException {
        try {
            zzah config = new zzah(i, i2);
            ObjectWrapper wrapper = new ObjectWrapper<>(context);
            // Any failure here is caught and rethrown with i reported as size and i2 as color,
            // including a creator that is not a SignInButtonCreator or a reply that is not a View.
            return (View) ObjectWrapper.unwrap(((SignInButtonCreator) getRemoteCreatorInstance(context)).createSignInButton(wrapper, config));
        } catch (Exception e) {
            throw new RemoteCreator.RemoteCreatorException(new StringBuilder(64).append("Could not get button with size ").append(i).append(" and color ").append(i2).toString(), e);
        }
    }

    @Override
    public final Object getRemoteCreatorInterface(IBinder iBinder) {
        IInterface queryLocalInterface;
        if (iBinder == null) {
            queryLocalInterface = null;
        } else {
            queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
            // A binder from the same process can return its own SignInButtonCreator, which is used
            // directly; otherwise calls go through a proxy over the binder. A null binder gives
            // null.
            queryLocalInterface = queryLocalInterface instanceof SignInButtonCreator ? (SignInButtonCreator) queryLocalInterface : new SignInButtonCreator.SignInButtonCreatorStub.SignInButtonCreatorProxy(iBinder);
        }
        return queryLocalInterface;
    }
}
