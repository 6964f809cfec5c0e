/*
 * Rebuilds a WebImage from a parcel of tagged fields: field 1 is the version, 2 the Uri, 3 the
 * width and 4 the height, while any other id in a header's low 16 bits is skipped by its size.
 * Reading stops at the end position from ParcelReader.readHeader, and absent fields leave 0 or a
 * null Uri.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.images.WebImage;

public final class WebImageCreator implements Creator<WebImage> {
   @Override
   public final WebImage createFromParcel(Parcel parcel) {
      int versionCode = 0;
      int end = ParcelReader.readHeader(parcel);
      int width = 0;
      int height = 0;
      Uri url = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch(65535 & header) {
         case 1:
            // Each int field is passed to validateSize with size 4 before its readInt.
            ParcelReader.validateSize(parcel, header, 4);
            versionCode = parcel.readInt();
            break;
         case 2:
            url = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
            break;
         case 3:
            ParcelReader.validateSize(parcel, header, 4);
            width = parcel.readInt();
            break;
         case 4:
            ParcelReader.validateSize(parcel, header, 4);
            height = parcel.readInt();
            break;
         default:
            // skip unknown field; an upper half of 0xffff means the size follows as its own int
            int size;
            // Here >> binds tighter than &, so the size is (header >> 16) & 0xffff; e.g. header
            // 0x00100009 skips 16 bytes.
            if((header & -65536) != -65536) {
               size = 65535 & header >> 16;
            } else {
               size = parcel.readInt();
            }

            parcel.setDataPosition(size + parcel.dataPosition());
         }
      }

      if(parcel.dataPosition() != end) {
         throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
      } else {
         return new WebImage(versionCode, url, width, height);
      }
   }

   public final WebImage[] newArray(int size) {
      return new WebImage[size];
   }
}
