/*
 * Rebuilds a DriveFileInfoSource from a Parcel for Android's Parcelable machinery by reading a
 * DocListQuery and then an EntrySpec.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.doclist.cursor.DocListQuery;
import com.google.android.apps.docs.drive.projector.DriveFileInfoSource;
import com.google.android.apps.docs.entry.EntrySpec;

public final class DriveFileInfoSourceCreator implements Parcelable.Creator<DriveFileInfoSource> {
    public DriveFileInfoSourceCreator() {
    }

    @Override
    public final DriveFileInfoSource createFromParcel(Parcel parcel) {
        // Parcel reads are positional, so the query must be read before the entry spec, matching
        // the order in which they were written. readParcelable yields null for a null that was
        // written.
        DocListQuery docListQuery = (DocListQuery) parcel.readParcelable(DocListQuery.class.getClassLoader());
        return new DriveFileInfoSource(docListQuery, (EntrySpec) parcel.readParcelable(EntrySpec.class.getClassLoader()));
    }

    @Override
    public final DriveFileInfoSource[] newArray(int i) {
        return new DriveFileInfoSource[i];
    }
}
