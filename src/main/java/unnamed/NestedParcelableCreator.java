/*
 * Rebuilds a zzbai.zze from a parcel of tagged fields, reading up to the end position from
 * ParcelReader.readHeader. The low 16 bits of each field header give the id. Id 1 is the version
 * code, 2 and 5 are ints, 3 is a string, 4 is a nested zzazw and 6 is a boolean. Other ids go to
 * ParcelReader.readParcelable and are dropped. Each id read is recorded in presentFields and
 * passed to the constructor.
 */
package unnamed;

import android.os.Parcelable;

import com.google.android.gms.internal.zzazw;
import com.google.android.gms.internal.zzbai;

import java.util.HashSet;

public final class NestedParcelableCreator implements Parcelable.Creator<zzbai.zze>
  {
    @Override
    public final zzbai.zze createFromParcel(android.os.Parcel parcel)
    {
      int end = ParcelReader.readHeader(parcel);
      // ids of the fields found in the parcel
      HashSet presentFields = new HashSet();
      // Locals are declared out of id order, so the constructor call at the end is what fixes the
      // argument order.
      boolean flag = false;
      int field5 = 0;
      String str = null;
      zzazw nestedValue = null;
      int field2 = 0;
      int versionCode = 0;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        // For example, header 0x00050000 selects case 5 and sets field5. A repeated id overwrites
        // its value and is still in the set once.
        switch (0xFFFF & header)
        {
        default: 
          ParcelReader.readParcelable(parcel, header);
          break;
        case 1: 
          ParcelReader.validateSize(parcel, header, 4);
          versionCode = parcel.readInt();
          presentFields.add(Integer.valueOf(1));
          break;
        case 2: 
          ParcelReader.validateSize(parcel, header, 4);
          field2 = parcel.readInt();
          presentFields.add(Integer.valueOf(2));
          break;
        case 3: 
          str = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(3));
          break;
        case 4: 
          nestedValue = ParcelReader.readParcelable(parcel, header, zzazw.CREATOR);
          presentFields.add(Integer.valueOf(4));
          break;
        case 5: 
          ParcelReader.validateSize(parcel, header, 4);
          field5 = parcel.readInt();
          presentFields.add(Integer.valueOf(5));
          break;
        case 6: 
          ParcelReader.validateSize(parcel, header, 4);
          // The boolean travels as an int, and any non-zero value is true. For example, 2 gives
          // true and 0 gives false.
          int flagValue = parcel.readInt();
          flag = flagValue != 0;
          presentFields.add(Integer.valueOf(6));
        }
      }
      // Ending anywhere but end means a field read past its bound, so no zze is returned.
      if (parcel.dataPosition() != end)
      {
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
      }
      // Arguments follow id order 1 to 6: versionCode, field2, str, nestedValue, field5, flag.
      return new zzbai.zze(presentFields, versionCode, field2, str, nestedValue, field5, flag);
    }
    
    @Override
    public final zzbai.zze[] newArray(int size)
    {
      return new zzbai.zze[size];
    }
  }
