/*
 * Rebuilds a DataHolder from a parcel of tagged fields, each int header giving a field id in its
 * low 16 bits. Ids 1 to 4 fill the column names, cursor windows, status code and metadata bundle,
 * id 1000 sets the version, and other ids are skipped by their size. Reading stops at the end
 * position from ParcelReader.readHeader, and absent fields stay 0 or null.
 */
package unnamed;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderCreator implements Creator<DataHolder> {
   @Override
   public final DataHolder createFromParcel(Parcel parcel) {
      int versionCode = 0;
      int statusCode = 0;
      Bundle metadata = null;
      CursorWindow[] windows = null;
      String[] columns = null;
      int end = ParcelReader.readHeader(parcel);

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch(65535 & header) {
         case 1:
            columns = ParcelReader.readStringArray(parcel, header);
            break;
         case 2:
            windows = ParcelReader.readTypedArray(parcel, header, CursorWindow.CREATOR);
            break;
         case 3:
            ParcelReader.validateSize(parcel, header, 4);
            statusCode = parcel.readInt();
            break;
         case 4:
            metadata = ParcelReader.readBundle(parcel, header);
            break;
         case 1000:
            // Int fields pass their header and the expected size 4 to validateSize before the
            // read.
            ParcelReader.validateSize(parcel, header, 4);
            versionCode = parcel.readInt();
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

      // Any position other than end after the loop means a read went past the declared size.
      if(parcel.dataPosition() != end) {
         throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
      } else {
         DataHolder holder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
         // Validation runs only after every field is read, because fields are matched by id and
         // columns and windows may arrive in either order.
         holder.validateContents();
         return holder;
      }
   }

   public final DataHolder[] newArray(int size) {
      return new DataHolder[size];
   }
}
