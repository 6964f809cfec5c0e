/*
 * Rebuilds a zzbai.zzd from a parcel of tagged fields, using the same layout as the zzc creator.
 * Reading runs up to the end position from ParcelReader.readHeader. The low 16 bits of each field
 * header select id 1 (version code), 2 (a zzbai.zzn) or 3 (a string). Other ids go to
 * ParcelReader.readParcelable and are dropped.
 */
package unnamed;

import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.HashSet;

public final class MetadataStringCreatorB implements Parcelable.Creator<zzbai.zzd>
  {
    @Override
    public final zzbai.zzd createFromParcel(android.os.Parcel parcel)
    {
      int end = ParcelReader.readHeader(parcel);
      // ids of the fields found in the parcel
      HashSet presentFields = new HashSet();
      int versionCode = 0;
      String str = null;
      zzbai.zzn metadata = null;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        // For example, header 0x00020000 selects case 2. A repeated id keeps the last value and
        // appears once in presentFields, and a missing field stays null or 0.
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
      // A read that passes end is reported as a failure rather than yielding a half-filled zzd.
      if (parcel.dataPosition() != end)
      {
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
      }
      return new zzbai.zzd(presentFields, versionCode, metadata, str);
    }
    
    @Override
    public final zzbai.zzd[] newArray(int size)
    {
      return new zzbai.zzd[size];
    }
  }
