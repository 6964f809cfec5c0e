/*
 * Rebuilds a MediaState from a Parcel: it reads id-tagged fields up to the end offset from
 * ParcelReader.readHeader, taking a version code and then a string array, an int array and a long
 * array. A field that is missing leaves its array null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.photos.autobackup.model.MediaState;

public final class MediaStateCreator implements Parcelable.Creator<MediaState> {
  @Override
  public final MediaState createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    int versionCode = 0;
    String[] strings2 = null;
    int[] ints3 = null;
    long[] longs4 = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xFFFF & header) {
        case 1:
          ParcelReader.validateSize(parcel, header, 4);
          versionCode = parcel.readInt();
          break;
        case 2:
          strings2 = ParcelReader.readStringArray(parcel, header);
          break;
        case 3:
          ints3 = ParcelReader.readIntArray(parcel, header);
          break;
        case 4:
          longs4 = ParcelReader.readLongArray(parcel, header);
          break;
        default:
          ParcelReader.readParcelable(parcel, header);
          break;
      }
    }
    // The loop exits only when the position reaches or passes end, so an unequal position means
    // the last field ran past it; for example, with end 40, a read that leaves the position at 44
    // throws here.
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }
    return new MediaState(versionCode, strings2, ints3, longs4);
  }
  
  public final MediaState[] newArray(int size) {
    return new MediaState[size];
  }
}
