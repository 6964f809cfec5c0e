/*
 * Unparcels a TokenSourceProxy from a strong binder. It reuses the proxy cached for that binder in
 * the static TokenSourceProxy.proxies map and creates and caches a new one on a miss. A null
 * binder gives null.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.client.TokenSourceProxy;

public final class TokenSourceProxyCreator implements Parcelable.Creator<TokenSourceProxy> {
    @Override
    public final TokenSourceProxy createFromParcel(Parcel p) {
        TokenSourceProxy proxy = null;
        IBinder binder = p.readStrongBinder();
        if (binder != null) {
            TokenSourceProxy proxy2 = TokenSourceProxy.proxies.get(binder);
            if (proxy2 == null) {
                String valueOf = String.valueOf(binder);
                new StringBuilder(valueOf.length() + 39).append("Token: Create new TokenSourceProxy for ").append(valueOf);
                proxy2 = new TokenSourceProxy(binder);
                // Because of this cache, later unparcels of the same IBinder object return this
                // same proxy.
                TokenSourceProxy.proxies.put(binder, proxy2);
            }
            proxy = proxy2;
        }
        return proxy;
    }

    public final TokenSourceProxy[] newArray(int size) {
        return new TokenSourceProxy[size];
    }
}
