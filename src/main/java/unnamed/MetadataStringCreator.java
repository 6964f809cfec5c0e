/*
 * Rebuilds a zzbai.zzc from a parcel of tagged fields and reads until the end position returned by
 * ParcelReader.readHeader. Each field starts with an int header whose low 16 bits give its id. Ids
 * 1, 2 and 3 fill the version code, a nested zzbai.zzn and a string. Other ids go to
 * ParcelReader.readParcelable, and their values are dropped.
 */
package unnamed;

import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.HashSet;

public final class MetadataStringCreator implements Parcelable.Creator<zzbai.zzc>
  {
    @Override
    public final zzbai.zzc createFromParcel(android.os.Parcel parcel)
    {
      int end = ParcelReader.readHeader(parcel);
      // ids of the fields found in the parcel
      HashSet presentFields = new HashSet();
      int versionCode = 0;
      zzbai.zzn metadata = null;
      String str = null;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        // For example, header 0x00030000 selects case 3. A repeated id overwrites the earlier
        // value but stays once in presentFields, and an absent field keeps null or 0.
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
          str = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(3));
        }
      }
      // Stopping anywhere but end means a field read past the bound from the header, so the parse
      // fails instead of returning a partial object.
      if (parcel.dataPosition() != end)
      {
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
      }
      return new zzbai.zzc(presentFields, versionCode, metadata, str);
    }
    
    @Override
    public final zzbai.zzc[] newArray(int size)
    {
      return new zzbai.zzc[size];
    }
  }
