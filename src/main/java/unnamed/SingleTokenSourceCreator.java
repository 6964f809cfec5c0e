/*
 * Rebuilds a TokenSource.SingleTokenSource from a Parcel by reading one string; a null written by
 * the sender comes back as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.client.TokenSource;

public final class SingleTokenSourceCreator implements Parcelable.Creator<TokenSource.SingleTokenSource> {
    @Override
    public final TokenSource.SingleTokenSource createFromParcel(Parcel p) {
        return new TokenSource.SingleTokenSource(p.readString());
    }

    public final TokenSource.SingleTokenSource[] newArray(int size) {
        return new TokenSource.SingleTokenSource[size];
    }
}
