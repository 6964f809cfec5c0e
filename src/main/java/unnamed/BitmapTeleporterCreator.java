/*
 * Rebuilds a BitmapTeleporter from a parcel of tagged fields, where each int header holds a field
 * id in its low 16 bits and a size in its high 16 bits. Fields 1 to 3 fill the version, descriptor
 * and type, and any other id is skipped by its size. Reading stops at the end position returned by
 * ParcelReader.readHeader, and fields that never appear stay 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.data.BitmapTeleporter;

public final class BitmapTeleporterCreator implements Creator<BitmapTeleporter> {
   @Override
   public final BitmapTeleporter createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      int type = 0;
      ParcelFileDescriptor descriptor = null;
      int versionCode = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The low 16 bits pick the field; e.g. header 0x00040003 has id 3 and sets type.
         switch(65535 & header) {
         case 1:
            ParcelReader.validateSize(parcel, header, 4);
            versionCode = parcel.readInt();
            break;
         case 2:
            descriptor = ParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
            break;
         case 3:
            ParcelReader.validateSize(parcel, header, 4);
            type = parcel.readInt();
            break;
         default:
            // skip unknown field; an upper half of 0xffff means the size follows as its own int
            int size;
            if((header & -65536) != -65536) {
               size = 65535 & header >> 16;
            } else {
               size = parcel.readInt();
            }

            parcel.setDataPosition(size + parcel.dataPosition());
         }
      }

      // The loop exits only once the position reaches or passes end, so a mismatch here means a
      // read or skip ran beyond it.
      if(parcel.dataPosition() != end) {
         throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
      } else {
         return new BitmapTeleporter(versionCode, descriptor, type);
      }
   }

   public final BitmapTeleporter[] newArray(int size) {
      return new BitmapTeleporter[size];
   }
}
