/*
 * Rebuilds a LocalFolder from a Parcel by reading id-tagged fields until the end offset returned
 * by ParcelReader.readHeader. Fields can arrive in any order, and a field that is absent keeps its
 * default of 0, null or false. An unknown id is handed to ParcelReader.readParcelable and the
 * result is discarded.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.photos.autobackup.model.LocalFolder;

public final class LocalFolderCreator implements Parcelable.Creator<LocalFolder> {
  @Override
  public final LocalFolder createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    int versionCode = 0;
    String string3 = null;
    String string2 = null;
    boolean flag4 = false;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xFFFF & header) {
        case 1:
          ParcelReader.validateSize(parcel, header, 4);
          versionCode = parcel.readInt();
          break;
        case 2:
          string2 = ParcelReader.readString(parcel, header);
          break;
        case 3:
          string3 = ParcelReader.readString(parcel, header);
          break;
        case 4:
          ParcelReader.validateSize(parcel, header, 4);
          // Any nonzero int reads as true, so 2 gives true and 0 gives false.
          flag4 = parcel.readInt() != 0;
          break;
        default:
          ParcelReader.readParcelable(parcel, header);
          break;
      }
    }
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }
    // Field 2 comes before field 3 in the argument list, which follows id order rather than the
    // order the locals are declared in.
    return new LocalFolder(versionCode, string2, string3, flag4);
  }
  
  public final LocalFolder[] newArray(int size) {
    return new LocalFolder[size];
  }
}
