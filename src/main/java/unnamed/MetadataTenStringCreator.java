/*
 * Rebuilds a zzbai.zzb from a parcel of tagged fields, reading until the end position from
 * ParcelReader.readHeader. The low 16 bits of each field header give its id. Id 1 is the version
 * code, id 2 a nested zzbai.zzn, and ids 3 to 12 are ten separate strings. Other ids go to
 * ParcelReader.readParcelable and are not kept. Every id that is read is added to presentFields,
 * which the constructor receives with the values.
 */
package unnamed;

import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.HashSet;

public final class MetadataTenStringCreator implements Parcelable.Creator<zzbai.zzb>
  {
    @Override
    public final zzbai.zzb createFromParcel(android.os.Parcel parcel)
    {
      int end = ParcelReader.readHeader(parcel);
      // ids of the fields found in the parcel
      HashSet presentFields = new HashSet();
      // Each local stays null or 0 when its id never appears, so the constructor gets one argument
      // per id whether the field was sent or not.
      zzbai.zzn metadata = null;
      int versionCode = 0;
      String field3 = null;
      String field4 = null;
      String field5 = null;
      String field6 = null;
      String field7 = null;
      String field8 = null;
      String field9 = null;
      String field10 = null;
      String field11 = null;
      String field12 = null;
      while (parcel.dataPosition() < end)
      {
        int header = parcel.readInt();
        // Masking keeps only the id. For example, header 0x0007000C selects 12 and fills field12.
        // If an id repeats, its last value wins and the set still holds it once.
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
          break;
        case 5: 
          field5 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(5));
          break;
        case 6: 
          field6 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(6));
          break;
        case 7: 
          field7 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(7));
          break;
        case 8: 
          field8 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(8));
          break;
        case 9: 
          field9 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(9));
          break;
        case 10: 
          field10 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(10));
          break;
        case 11: 
          field11 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(11));
          break;
        case 12: 
          field12 = ParcelReader.readString(parcel, header);
          presentFields.add(Integer.valueOf(12));
        }
      }
      // Ending anywhere but end means a field read past its bound, so no zzb is built.
      if (parcel.dataPosition() != end)
      {
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
      }
      // String arguments follow id order 3 to 12; reordering them would put each string in the
      // wrong field.
      return new zzbai.zzb(presentFields, versionCode, metadata, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
    }
    
    @Override
    public final zzbai.zzb[] newArray(int size)
    {
      return new zzbai.zzb[size];
    }
  }
