/*
 * Rebuilds a Scope from a parcel of tagged fields, where field 1 is the version int, field 2 the
 * scope string, and any other id in a header's low 16 bits is skipped by its size. Reading stops
 * at the end position from ParcelReader.readHeader; a missing field leaves version 0 or a null
 * string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Creator<Scope> {
   @Override
   public final Scope createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      int versionCode = 0;
      String scopeUri = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch(65535 & header) {
         case 1:
            ParcelReader.validateSize(parcel, header, 4);
            versionCode = parcel.readInt();
            break;
         case 2:
            scopeUri = ParcelReader.readString(parcel, header);
            break;
         default:
            // skip unknown field; an upper half of 0xffff means the size follows as its own int
            int size;
            if((header & -65536) != -65536) {
               // E.g. header 0x000C0005 gives id 5 and skips 12 bytes.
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
         return new Scope(versionCode, scopeUri);
      }
   }

   public final Scope[] newArray(int size) {
      return new Scope[size];
   }
}
