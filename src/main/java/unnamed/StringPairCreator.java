/*
 * Rebuilds a zzayy from a parcel of tagged fields, reading up to the end position from
 * ParcelReader.readHeader. Ids 1 and 2 are strings, id 1000 is the version code, and other ids go
 * to ParcelReader.readParcelable. No record of which fields were present is kept.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzayy;

public final class StringPairCreator implements Parcelable.Creator<zzayy> {
  @Override
  public final zzayy createFromParcel(Parcel parcel) {
    String second = null;
    int end = ParcelReader.readHeader(parcel);
    String first = null;
    int versionCode = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Each case ends in continue, which here acts like break and goes on to the next header. For
      // example, header 0x000003E8 selects case 1000.
      switch (65535 & header) {
        case 1:
          first = ParcelReader.readString(parcel, header);
          continue;
        case 2:
          second = ParcelReader.readString(parcel, header);
          continue;
        case 1000:
          ParcelReader.validateSize(parcel, header, 4);
          versionCode = parcel.readInt();
          continue;
        default:
          ParcelReader.readParcelable(parcel, header);
          continue;
      }
    }
    // Only an exact stop at end yields a zzayy; a read past the bound throws.
    if (parcel.dataPosition() == end) {
      return new zzayy(versionCode, first, second);
    }
    throw new ParcelReader.ParcelReadException(new StringBuilder(37).append
      ("Overread allowed size end=").append(end).toString(), parcel);
  }

  @Override
  public final zzayy[] newArray(int size) {
    return new zzayy[size];
  }
}
