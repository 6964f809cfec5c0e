/*
 * Recreates a UriFetchSpec from a Parcel by reading, in written order, width and height, a string,
 * a long, an optional account name, an ImageTransformation, a serialized UriWriters and an
 * OnErrorResultProvider.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.fetching.OnErrorResultProvider;
import com.google.android.apps.docs.entry.fetching.UriFetchSpec;
import com.google.android.apps.docs.entry.fetching.UriWriters;
import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.ImageTransformation;

public final class UriFetchSpecCreator implements Parcelable.Creator<UriFetchSpec> {
    @Override
    public final UriFetchSpec createFromParcel(Parcel parcel) {
        ClassLoader classLoader = getClass().getClassLoader();
        Dimension dimension = new Dimension(parcel.readInt(), parcel.readInt());
        String readString = parcel.readString();
        long readLong = parcel.readLong();
        String accountName = parcel.readString();
        // A null account name yields a null AccountId.
        AccountId accountId = accountName == null ? (AccountId) null : new AccountId(accountName);
        ImageTransformation imageTransformation = (ImageTransformation) parcel.readParcelable(classLoader);
        // The UriWriters arrives through Java serialization rather than as a Parcelable, and the
        // error provider is read last; arguments evaluate left to right, which keeps this order.
        return new UriFetchSpec(dimension, readString, readLong, accountId, imageTransformation, (UriWriters) parcel.readSerializable(), (OnErrorResultProvider) parcel.readParcelable(classLoader));
    }

    @Override
    public final UriFetchSpec[] newArray(int i) {
        return new UriFetchSpec[i];
    }
}
