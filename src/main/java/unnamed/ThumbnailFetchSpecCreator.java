/*
 * Recreates a ThumbnailFetchSpec from a Parcel. It reads an EntrySpec, a ResourceSpec, two longs,
 * width and height, an ImageTransformation and an optional MIME type, in that order, which has to
 * match how the spec was written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.ImageTransformation;

public final class ThumbnailFetchSpecCreator implements Parcelable.Creator<ThumbnailFetchSpec> {
    @Override
    public final ThumbnailFetchSpec createFromParcel(Parcel parcel) {
        ClassLoader classLoader = getClass().getClassLoader();
        EntrySpec entrySpec = (EntrySpec) parcel.readParcelable(classLoader);
        ResourceSpec resourceSpec = (ResourceSpec) parcel.readParcelable(classLoader);
        long readLong = parcel.readLong();
        long position = parcel.readLong();

        // Java evaluates arguments left to right, so the first int read becomes Dimension's first
        // constructor argument.
        Dimension dimension = new Dimension(parcel.readInt(),parcel.readInt());
        ImageTransformation imageTransformation = (ImageTransformation) parcel.readParcelable(classLoader);
        // The mime type is only written when a presence flag is set.
        String readString = parcel.readInt() != 0 ? parcel.readString() : null;
        return new ThumbnailFetchSpec(entrySpec, resourceSpec, readLong, position, dimension, readString, imageTransformation);
    }

    @Override
    public final ThumbnailFetchSpec[] newArray(int size) {
        return new ThumbnailFetchSpec[size];
    }
}
