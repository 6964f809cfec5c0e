/*
 * Rebuilds a ContentOpenable from a parcel by reading a Uri, a MIME type string and an optional
 * Dimensions, in that order, so the order must match whatever wrote the parcel.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.data.ContentOpenable;

/**
 * Implementation of {@link android.os.Parcelable.Creator} for {@link com.google.android.apps.viewer.data.ContentOpenable}.
 */

public final class ContentOpenableCreator implements Parcelable.Creator<ContentOpenable> {

    @Override
    public ContentOpenable createFromParcel(Parcel source) {
        Uri uri = source.readParcelable(Uri.class.getClassLoader());
        String mimetype = source.readString();
        // An empty MIME type string is turned into null.
        mimetype = mimetype.isEmpty() ? null : mimetype;
        Dimensions dimensions = null;
        // A positive int marker means a Dimensions parcelable follows; zero or a negative value
        // leaves dimensions null and reads nothing more.
        if (source.readInt() > 0) {
            dimensions = source.readParcelable(Dimensions.class.getClassLoader());
        }
        return new ContentOpenable(
                uri,
                mimetype,
                dimensions);
    }

    @Override
    public ContentOpenable[] newArray(int size) {
        return new ContentOpenable[size];
    }
}
