/*
 * Rebuilds a Person.zzt from a Parcel by walking tagged records until the end offset returned by
 * ParcelReader.readHeader. Each record starts with an int header whose low 16 bits pick one of ids
 * 1 to 19. The matching ParcelReader call or raw Parcel read fills a local, and the id is added to
 * a set. Nested values come from zza.CREATOR, Person.zzt.zza.CREATOR and Person.zzt.zzb.CREATOR,
 * so those creators run inside this loop. Once the position lands on the end offset, the set and
 * all nineteen values go to the Person.zzt constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;
import com.google.android.gms.plus.service.v2whitelisted.models.zza;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps no fields, so each createFromParcel call works only on its own locals and calls do not
 * affect one another.
 */
public final class PersonDetailCreator implements Creator<Person.zzt> {
    @Override
    public final Person.zzt createFromParcel(Parcel parcel) {
        // end is compared with dataPosition below, so it is the absolute offset where this
        // object's records stop.
        int end = ParcelReader.readHeader(parcel);
        // Holds the ids actually read, so the constructor can tell an absent field from one sent
        // with its default value. A repeated id adds nothing new to the set, but its later value
        // overwrites the local.
        Set hashSet = new HashSet();
        // Every default below stays in place for any id that never appears: 0 for int and long,
        // false for booleans, null for lists, strings and nested objects.
        int familyName = 0;
        ArrayList tagline = null;
        ArrayList relationshipStatus = null;
        ArrayList birthday = null;
        boolean field5 = false;
        ArrayList gender = null;
        ArrayList interestedIn = null;
        String placeholderString = null;
        boolean field9 = false;
        ArrayList placeholderTypedArray = null;
        Person.zzt.zza detailPart = null;
        boolean field12 = false;
        ArrayList placeholderArray = null;
        long lastVisited = 0;
        String latitude = null;
        String longitude = null;
        ArrayList emojiMood = null;
        String currentLocation = null;
        Person.zzt.zzb range = null;
        // Reads one tagged record per pass. If end already equals the current position, the loop
        // is skipped and the result carries an empty set.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                // For example, a header whose low 16 bits are 0x000E masks to 14 and reaches the
                // long case.
                case 1:
                    // Passes the expected 4-byte size with the header to ParcelReader.validateSize
                    // before the raw readInt; the long case passes 8 in the same way.
                    ParcelReader.validateSize(parcel, header, 4);
                    familyName = parcel.readInt();
                    hashSet.add(1);
                    break;
                case 2:
                    tagline = ParcelReader.readTypedList(parcel, header, zza.CREATOR);
                    hashSet.add(2);
                    break;
                case 3:
                    relationshipStatus = ParcelReader.readStringList(parcel, header);
                    hashSet.add(3);
                    break;
                case 4:
                    birthday = ParcelReader.readStringList(parcel, header);
                    hashSet.add(4);
                    break;
                case 5:
                    ParcelReader.validateSize(parcel, header, 4);
                    // Any nonzero int counts as true, so a stored 2 gives true and only 0 gives
                    // false.
                    if (parcel.readInt() != 0) {
                        field5 = true;
                    } else {
                        field5 = false;
                    }
                    hashSet.add(5);
                    break;
                case 6:
                    gender = ParcelReader.readStringList(parcel, header);
                    hashSet.add(6);
                    break;
                case 7:
                    interestedIn = ParcelReader.readStringList(parcel, header);
                    hashSet.add(7);
                    break;
                case 8:
                    placeholderString = ParcelReader.readString(parcel, header);
                    hashSet.add(8);
                    break;
                case 9:
                    ParcelReader.validateSize(parcel, header, 4);
                    if (parcel.readInt() != 0) {
                        field9 = true;
                    } else {
                        field9 = false;
                    }
                    hashSet.add(9);
                    break;
                case 10:
                    placeholderTypedArray = ParcelReader.readStringList(parcel, header);
                    hashSet.add(10);
                    break;
                case 11:
                    detailPart = ParcelReader.readParcelable(parcel, header, Person.zzt.zza.CREATOR);
                    hashSet.add(11);
                    break;
                case 12:
                    ParcelReader.validateSize(parcel, header, 4);
                    if (parcel.readInt() != 0) {
                        field12 = true;
                    } else {
                        field12 = false;
                    }
                    hashSet.add(12);
                    break;
                case 13:
                    placeholderArray = ParcelReader.readStringList(parcel, header);
                    hashSet.add(13);
                    break;
                case 14:
                    // A long takes 8 bytes, so this record is checked against 8 rather than 4.
                    ParcelReader.validateSize(parcel, header, 8);
                    lastVisited = parcel.readLong();
                    hashSet.add(14);
                    break;
                case 15:
                    latitude = ParcelReader.readString(parcel, header);
                    hashSet.add(15);
                    break;
                case 16:
                    longitude = ParcelReader.readString(parcel, header);
                    hashSet.add(16);
                    break;
                case 17:
                    emojiMood = ParcelReader.readStringList(parcel, header);
                    hashSet.add(17);
                    break;
                case 18:
                    currentLocation = ParcelReader.readString(parcel, header);
                    hashSet.add(18);
                    break;
                case 19:
                    range = ParcelReader.readParcelable(parcel, header, Person.zzt.zzb.CREATOR);
                    hashSet.add(19);
                    break;
                // Ids outside 1 to 19 go to the two-argument readParcelable with no creator, and
                // the id is not added to the set.
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // If the last record ran past end, the position cannot match, and the read fails with
        // ParcelReadException instead of returning a partly read object.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        // Values follow the set in case order 1 through 19. Many of them are ArrayList or String,
        // so two same-typed locals swapped here would still compile but store data under the wrong
        // field.
        return new Person.zzt(hashSet, familyName, tagline, relationshipStatus, birthday, field5, gender, interestedIn, placeholderString, field9, placeholderTypedArray, detailPart, field12, placeholderArray, lastVisited, latitude, longitude, emojiMood, currentLocation, range);
    }

    /**
     * Array used for Parcel array reads; every slot starts null.
     */
    public final Person.zzt[] newArray(int size) {
        return new Person.zzt[size];
    }
}
