/*
 * Rebuilds a TokenSource.NullTokenSource from a Parcel without reading any data from it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.client.TokenSource;

public final class NullTokenSourceCreator implements Parcelable.Creator<TokenSource.NullTokenSource> {
    @Override
    public final TokenSource.NullTokenSource createFromParcel(Parcel p) {
        // Reads nothing, so every unparcelled null source is the one shared INSTANCE object.
        return TokenSource.NullTokenSource.INSTANCE;
    }

    public final TokenSource.NullTokenSource[] newArray(int size) {
        return new TokenSource.NullTokenSource[size];
    }
}
