/*
 * Implements TokenSource over a binder to a TokenSourceRemote, caching the last token fetched
 * until invalidate clears it. getToken and invalidate synchronize on the instance, so a fetch and
 * a clear never interleave. Parceling writes only the binder. The static proxies map is keyed by
 * binder, and an entry is removed when a fetch hits a RemoteException.
 */
package com.google.android.apps.viewer.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import unnamed.TokenSourceProxyCreator;
import unnamed.TokenSourceRemote;

/**
 * A caching token source backed by a binder to a {@link TokenSourceRemote} in another process.
 */
public class TokenSourceProxy implements Parcelable, TokenSource {

    /** Binder -> proxy. */
    public static Map<IBinder, TokenSourceProxy> proxies = new HashMap<IBinder, TokenSourceProxy>();
    public static final Parcelable.Creator<TokenSourceProxy> CREATOR = new TokenSourceProxyCreator();

    private IBinder binder;
    // The cached instance of token from binder call.
    private String token;
    private TokenSourceRemote remote;

    static final String TAG = "TokenSourceProxy";

    /**
     * asInterface returns the local object when the binder lives in this process; otherwise it
     * wraps the binder in a remote proxy.
     */
    public TokenSourceProxy(IBinder binder) {
        if (binder == null) {
            throw new NullPointerException();
        }
        this.binder = binder;
        this.remote = asInterface(binder);
    }

    public TokenSourceProxy(TokenSourceRemote.TokenSourceRemoteStub stub) {
        remote = stub;
        this.binder = stub.asBinder();
    }


    /** Create new remote if needed. */
    private static final TokenSourceRemote asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // queryLocalInterface returns non-null only for an in-process binder registered under this
        // descriptor.
        IInterface iin = obj.queryLocalInterface("com.google.android.apps.viewer.client.TokenSourceRemote");
        if ((iin != null) && (iin instanceof TokenSourceRemote)) {
            return (TokenSourceRemote) iin;
        }
        return new TokenSourceRemote.TokenSourceRemoteStub.TokenSourceRemoteProxy(obj);
    }

    @Override
    public final String getToken() {
        synchronized (this) {
            // Example: the first call fetches "t1", and later calls return "t1" without a binder
            // call until invalidate clears it. A null result from the remote means the next call
            // tries again.
            if (token == null) {
                try {
                    Log.w(TAG, "Token: Fetch new for " + binder);
                    token = remote.getToken();
                } catch (RemoteException e) {
                    // On failure the token stays null and null is returned, so
                    // AuthenticatedUri.getHeaders then omits the Authorization header.
                    Log.w(TAG, "Token: TokenSource binder is dead. " + binder);
                    proxies.remove(binder);
                }
            }
            return token;
        }
    }

    @Override
    public final void invalidate() {
        synchronized (this) {
            Log.w(TAG, "Token: Invalidate " + binder);
            token = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return binder.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The cached token is not written, so the receiving side fetches its own through the
        // binder.
        dest.writeStrongBinder(binder);
    }
}
