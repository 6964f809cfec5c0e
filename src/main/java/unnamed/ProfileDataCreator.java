/*
 * Rebuilds a zzj from a tagged-field parcel. It reads fields until the end position from the
 * header and dispatches on the low 16 bits of each header int. It keeps an int, strings, five
 * booleans, two typed lists and one nested zzc, and records each id it reads in a set. It then
 * checks that the position ended exactly at end and passes the set and values to the zzj
 * constructor in ascending id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.zza;
import com.google.android.gms.plus.service.v2whitelisted.models.zzc;
import com.google.android.gms.plus.service.v2whitelisted.models.zzj;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Creator for zzj. Person.zzb, Person.zzc, Person.zzd, Person.zze and Person.zza each read a
 * nested zzj through zzj.CREATOR.
 */
public final class ProfileDataCreator implements Parcelable.Creator<zzj> {

    /**
     * Parses the entire parcel as a zzj instance.
     */
    public final zzj createFromParcel(Parcel in) {
        // Every field below must be read before this position; the check after the loop relies on
        // it.
        int end = ParcelReader.readHeader(in);
        // Ids of the fields found. A missing field stays 0, null or false, and only the set shows
        // whether it was present.
        Set<Integer> set = new HashSet<Integer>();
        int id = 0;
        ArrayList<zza> names = null;
        String about = null;
        String type = null;
        String displayName = null;
        // The boolean locals default to false, so a field that is absent and a field written as 0
        // give the same value; only set tells them apart.
        boolean isExplicitFancyBackground = false;
        boolean isPlusUser = false;
        ArrayList<zzj.zza> tagLines = null;
        zzc visibility = null;
        boolean isVerified = false;
        boolean isProfileComplete = false;
        String usernameUserInput = null;
        boolean isVerifiedMyAccountBadgeVisible = false;

        while (in.dataPosition() < end) {
            int position = in.readInt();
            // Only the low 16 bits choose the case, so a header of 0x00040007 selects field 7,
            // isPlusUser.
            switch (0xFFFF & position) {
                case 1:
                    // Field 1 is a raw 4-byte int, so its size is validated first.
                    ParcelReader.validateSize(in, position, 4);
                    id = in.readInt();
                    set.add(Integer.valueOf(1));
                    break;
                case 2:
                    // Field 2 is a typed list of zza records, built with zza.CREATOR.
                    names = ParcelReader.readTypedList(in, position, zza.CREATOR);
                    set.add(Integer.valueOf(2));
                    break;
                case 3:
                    about = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(3));
                    break;
                case 4:
                    type = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(4));
                    break;
                case 5:
                    displayName = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(5));
                    break;
                case 6:
                    // Booleans travel as 4-byte ints, so each gets the same size check as field 1.
                    ParcelReader.validateSize(in, position, 4);
                    // Any nonzero int counts as true: 1 gives true, and so does 2 or -1; only 0
                    // gives false.
                    isExplicitFancyBackground = in.readInt() != 0;
                    set.add(Integer.valueOf(6));
                    break;
                case 7:
                    ParcelReader.validateSize(in, position, 4);
                    isPlusUser = in.readInt() != 0;
                    set.add(Integer.valueOf(7));
                    break;
                case 8:
                    // Field 8 is a list of zzj.zza entries, read with zzj.zza.CREATOR, which
                    // ProfileEntryCreator can supply.
                    tagLines = ParcelReader.readTypedList(in, position, zzj.zza.CREATOR);
                    set.add(Integer.valueOf(8));
                    break;
                case 9:
                    // Field 9 is the single nested object here, built by zzc.CREATOR.
                    visibility = ParcelReader.readParcelable(in, position, zzc.CREATOR);
                    set.add(Integer.valueOf(9));
                    break;
                case 10:
                    ParcelReader.validateSize(in, position, 4);
                    isVerified = in.readInt() != 0;
                    set.add(Integer.valueOf(10));
                    break;
                case 11:
                    ParcelReader.validateSize(in, position, 4);
                    isProfileComplete = in.readInt() != 0;
                    set.add(Integer.valueOf(11));
                    break;
                case 12:
                    usernameUserInput = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(12));
                    break;
                case 13:
                    // Field 13 is the last known field; it is decoded from a 4-byte int to a
                    // boolean like fields 6, 7, 10 and 11.
                    ParcelReader.validateSize(in, position, 4);
                    isVerifiedMyAccountBadgeVisible = in.readInt() != 0;
                    set.add(Integer.valueOf(13));
                    break;
                // Ids above 13 and any id without a case come here. The value read is dropped and
                // not recorded.
                default:
                    ParcelReader.readParcelable(in, position);
                    break;
            }
        }
        // Throws when the final field ran past end, for example when the position is 104 and end
        // is 100.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException((new StringBuilder())
                    .append("Overread allowed size end=").append(end).toString(), in);
        }
        // Arguments follow ascending field id from 1 to 13. Several share a type, such as String
        // and boolean, so the compiler cannot catch a swap.
        return new zzj(set, id, names, about, type, displayName, isExplicitFancyBackground,
                isPlusUser, tagLines, visibility, isVerified, isProfileComplete,
                usernameUserInput, isVerifiedMyAccountBadgeVisible);
    }

    /**
     * All slots are null; a negative size throws NegativeArraySizeException.
     */
    @Override
    public final zzj[] newArray(int size) {
        return new zzj[size];
    }
}
