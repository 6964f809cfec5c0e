/*
 * Rebuilds a zzbai.zzf from a parcel of tagged fields, reading up to the end position from
 * ParcelReader.readHeader. The low 16 bits of each field header select id 1 (version code) or ids
 * 2 and 3 (strings). Other ids go to ParcelReader.readParcelable and are dropped. presentFields
 * records each id read.
 */
package unnamed;

import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.HashSet;

public final class TwoStringFieldCreator implements Parcelable.Creator<zzbai.zzf>
  {
    @Override
    public final zzbai.zzf createFromParcel(android.os.Parcel parcel)
    {
      int end = ParcelReader.readHeader(parcel);
      // ids of the fields found in the parcel
      HashSet presentFields = new HashSet();
      int versionCode = 0;
      String field2 = null;
      String field3 = null;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        // For example, header 0x00020000 sets field2. A repeated id keeps its last value and is
        // held once in the set.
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
          field2 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(2));
          break;
        case 3: 
          field3 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(3));
        }
      }
      // Ending anywhere but end means a field read past its bound, so no zzf is built.
      if (parcel.dataPosition() != end)
      {
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
      }
      // Strings pass in id order, field2 then field3.
      return new zzbai.zzf(presentFields, versionCode, field2, field3);
    }
    
    @Override
    public final zzbai.zzf[] newArray(int size)
    {
      return new zzbai.zzf[size];
    }
  }
