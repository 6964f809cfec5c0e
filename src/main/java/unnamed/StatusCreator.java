/*
 * Rebuilds a Status from a parcel of tagged fields: field 1 is the status code, 2 the message, 3 a
 * PendingIntent and 1000 the version, while any other id in a header's low 16 bits is skipped by
 * its size. The loop stops at the end position from ParcelReader.readHeader, and fields that never
 * appear stay 0 or null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Creator<Status> {
   @Override
   public final Status createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      int versionCode = 0;
      int statusCode = 0;
      String statusMessage = null;
      PendingIntent pendingIntent = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Fields are matched by id, not by position, so they may come in any order, and a
         // repeated id overwrites the earlier value.
         switch(65535 & header) {
         case 1:
            ParcelReader.validateSize(parcel, header, 4);
            statusCode = parcel.readInt();
            break;
         case 2:
            statusMessage = ParcelReader.readString(parcel, header);
            break;
         case 3:
            pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
            break;
         case 1000:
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

      if(parcel.dataPosition() != end) {
         // Reached when a read or skip moved the position beyond end; the Status is then never
         // built.
         throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
      } else {
         return new Status(versionCode, statusCode, statusMessage, pendingIntent);
      }
   }

   public final Status[] newArray(int size) {
      return new Status[size];
   }
}
