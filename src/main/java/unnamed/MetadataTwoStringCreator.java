/*
 * Rebuilds a zzbai.zza from a parcel of tagged fields, reading up to the end position from
 * ParcelReader.readHeader. The low 16 bits of each field header select id 1 (version code), 2 (a
 * nested zzbai.zzn), 3 or 4 (strings). Any other id goes to ParcelReader.readParcelable and is
 * dropped.
 */
package unnamed;

import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.HashSet;

public final class MetadataTwoStringCreator implements Parcelable.Creator<zzbai.zza> {
    @Override
    public final zzbai.zza createFromParcel(android.os.Parcel parcel)
    {
      int end = ParcelReader.readHeader(parcel);
      // ids of the fields found in the parcel
      HashSet presentFields = new HashSet();
      zzbai.zzn metadata = null;
      int versionCode = 0;
      String field3 = null;
      String field4 = null;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        // For example, header 0x00040000 selects case 4 and sets field4. Repeated ids keep the
        // last value and appear once in presentFields; missing ones stay null or 0.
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
          metadata = ParcelReader.readParcelable(parcel, header, zzbai.zzn.CREATOR);
          presentFields.add(Integer.valueOf(2));
          break;
        case 3: 
          field3 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(3));
          break;
        case 4: 
          field4 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(4));
        }
      }
      // A position past end means a field overran the bound from the header, so the parse fails
      // instead of returning a partial object.
      if (parcel.dataPosition() != end)
      {
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
      }
      // Strings pass in id order, field3 then field4.
      return new zzbai.zza(presentFields, versionCode, metadata, field3, field4);
    }
    
    @Override
    public final zzbai.zza[] newArray(int size)
    {
      return new zzbai.zza[size];
    }
  }
