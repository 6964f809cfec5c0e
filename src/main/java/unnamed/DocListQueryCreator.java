/*
 * The Parcelable.Creator for DocListQuery. Each parcel is read by DocListQuery's Parcel
 * constructor, and newArray returns an array of the requested size filled with nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.doclist.cursor.DocListQuery;

public final class DocListQueryCreator implements Parcelable.Creator<DocListQuery> {
  @Override
  public final DocListQuery[] newArray(int size) {
    return new DocListQuery[size];
  }

  @Override
  public final DocListQuery createFromParcel(Parcel parcel) {
    return new DocListQuery(parcel);
  }
}
