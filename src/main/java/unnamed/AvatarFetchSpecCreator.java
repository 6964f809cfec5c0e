/*
 * Rebuilds an AvatarFetchSpec from a Parcel. It reads width, height, a string, a long, an optional
 * account name and an ImageTransformation, in that fixed order, which must match the order they
 * were written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.fetching.AvatarFetchSpec;
import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.ImageTransformation;

public final class AvatarFetchSpecCreator implements Parcelable.Creator<AvatarFetchSpec> {
    @Override
    public final AvatarFetchSpec createFromParcel(Parcel parcel) {
        ClassLoader classLoader = getClass().getClassLoader();

        Dimension dimension = new Dimension(parcel.readInt(), parcel.readInt());
        String readString = parcel.readString();
        long readLong = parcel.readLong();

        String accountName = parcel.readString();
        // A null account name gives a null AccountId rather than an AccountId wrapping null.
        AccountId accountId = (accountName != null) ? new AccountId(accountName) : null;


        return new AvatarFetchSpec(dimension, readString, readLong, accountId,
                (ImageTransformation) parcel.readParcelable(classLoader));
    }

    @Override
    public final AvatarFetchSpec[] newArray(int size) {
        return new AvatarFetchSpec[size];
    }
}
