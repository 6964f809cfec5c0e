/*
 * Rebuilds a Person from a tagged-field parcel, including many nested records. It reads fields
 * until the end position from the header and uses the low 16 bits of each header int to pick a
 * case. Most ids hold a typed list read with the matching Person.zzX.CREATOR; ids 14, 26, 29 and
 * 45 hold a single nested object; ids 12, 18, 24 and 39 hold a string; and id 1 holds an int. Each
 * id read goes into a set, so the constructor can tell present fields from missing ones, which
 * stay null or 0. After the loop, a position that is not exactly at end throws, and otherwise all
 * 37 values go to the constructor in ascending id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.service.v2whitelisted.models.Person;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The creator for {@link Person}.
 */
public final class PersonCreator implements Parcelable.Creator<Person> {

    /**
     * Parses the entire parcel as a Person instance.
     */
    @Override
    public final Person createFromParcel(Parcel in) {
        // The parcel position where this Person's fields stop. Nested records are read by their
        // own creators, and the reading must still come out exactly here.
        int end = ParcelReader.readHeader(in);
        // Holds the ids of the fields present. If a field appears twice, its later value replaces
        // the earlier one, and the set does not grow.
        Set<Integer> set = new HashSet<Integer>();
        // Field 1, the only raw int; it is 0 when absent.
        int id = 0;
        // All the locals below start as null, and any that never appears in the parcel is passed
        // to the constructor as null.
        ArrayList<Person.zza> aboutMe = null;
        ArrayList<Person.zzb> addresses = null;
        ArrayList<Person.zzc> ageRanges = null;
        ArrayList<Person.zzd> birthdays = null;
        ArrayList<Person.zze> braggingRightsLists = null;
        ArrayList<Person.zzf> cityList = null;
        ArrayList<Person.zzg> controls = null;
        ArrayList<Person.zzh> countryList = null;
        ArrayList<Person.zzi> coverList = null;
        String coverUrl = null;
        ArrayList<Person.zzj> emails = null;
        Person.zzk etag = null;
        ArrayList<Person.zzl> ethnicityList = null;
        ArrayList<Person.zzm> fingerprintCodes = null;
        String gender = null;
        ArrayList<Person.zzn> genderList = null;
        ArrayList<Person.zzo> hashList = null;
        ArrayList<Person.zzp> images = null;
        String isPlusUser = null;
        ArrayList<Person.zzq> nameList = null;
        Person.zzr nicknameList = null;
        ArrayList<Person.zzs> privacyList = null;
        Person.zzt profileContent = null;
        ArrayList<Person.zzu> profileList = null;
        ArrayList<Person.zzv> profileTypes = null;
        ArrayList<Person.zzw> proxyList = null;
        ArrayList<Person.zzx> purposesList = null;
        ArrayList<Person.zzy> regionList = null;
        ArrayList<Person.zzz> restrictedList = null;
        ArrayList<Person.zzaa> setList = null;
        String structuredName = null;
        ArrayList<Person.zzab> tagList = null;
        ArrayList<Person.zzac> gsList = null;
        ArrayList<Person.zzad> field44List = null;
        Person.zzae coverV2 = null;
        ArrayList<Person.zzaf> listList = null;
        ArrayList<Person.zzag> uploadList = null;

        // Each pass consumes one header int plus that field's payload, so the loop relies on every
        // branch advancing the position.
        while (in.dataPosition() < end) {
            int position = in.readInt();
            // Only the low 16 bits select the case, so a header of 0x00200012 selects 18, the
            // gender string; the full int still goes to every ParcelReader call.
            switch (0xFFFF & position) {
                case 1:
                    // The size is checked as 4 bytes before the raw int read.
                    ParcelReader.validateSize(in, position, 4);
                    id = in.readInt();
                    set.add(Integer.valueOf(1));
                    break;
                case 2:
                    // Typed-list fields pass the element type's CREATOR, so the records come from
                    // creators such as PersonHeaderCreator for Person.zza when those are
                    // registered as the CREATOR.
                    aboutMe = ParcelReader.readTypedList(in, position, Person.zza.CREATOR);
                    set.add(Integer.valueOf(2));
                    break;
                case 3:
                    addresses = ParcelReader.readTypedList(in, position, Person.zzb.CREATOR);
                    set.add(Integer.valueOf(3));
                    break;
                // Id 4 and every id without a case, namely 16, 20, 23, 27, 35, 37, 41, 42 and
                // anything above 47, land here. The value read is discarded and never recorded in
                // set.
                case 4:
                default:
                    ParcelReader.readParcelable(in, position);
                    break;
                case 5:
                    ageRanges = ParcelReader.readTypedList(in, position, Person.zzc.CREATOR);
                    set.add(Integer.valueOf(5));
                    break;
                case 6:
                    birthdays = ParcelReader.readTypedList(in, position, Person.zzd.CREATOR);
                    set.add(Integer.valueOf(6));
                    break;
                case 7:
                    braggingRightsLists = ParcelReader.readTypedList(in, position, Person.zze.CREATOR);
                    set.add(Integer.valueOf(7));
                    break;
                case 8:
                    cityList = ParcelReader.readTypedList(in, position, Person.zzf.CREATOR);
                    set.add(Integer.valueOf(8));
                    break;
                case 9:
                    controls = ParcelReader.readTypedList(in, position, Person.zzg.CREATOR);
                    set.add(Integer.valueOf(9));
                    break;
                case 10:
                    countryList = ParcelReader.readTypedList(in, position, Person.zzh.CREATOR);
                    set.add(Integer.valueOf(10));
                    break;
                case 11:
                    coverList = ParcelReader.readTypedList(in, position, Person.zzi.CREATOR);
                    set.add(Integer.valueOf(11));
                    break;
                case 12:
                    // Field 12 is a plain string, unlike the list fields around it.
                    coverUrl = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(12));
                    break;
                case 13:
                    emails = ParcelReader.readTypedList(in, position, Person.zzj.CREATOR);
                    set.add(Integer.valueOf(13));
                    break;
                case 14:
                    // Field 14 is one nested Person.zzk, not a list.
                    etag = ParcelReader.readParcelable(in, position, Person.zzk.CREATOR);
                    set.add(Integer.valueOf(14));
                    break;
                case 15:
                    ethnicityList = ParcelReader.readTypedList(in, position, Person.zzl.CREATOR);
                    set.add(Integer.valueOf(15));
                    break;
                case 17:
                    fingerprintCodes = ParcelReader.readTypedList(in, position, Person.zzm.CREATOR);
                    set.add(Integer.valueOf(17));
                    break;
                case 18:
                    gender = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(18));
                    break;
                case 19:
                    genderList = ParcelReader.readTypedList(in, position, Person.zzn.CREATOR);
                    set.add(Integer.valueOf(19));
                    break;
                case 21:
                    hashList = ParcelReader.readTypedList(in, position, Person.zzo.CREATOR);
                    set.add(Integer.valueOf(21));
                    break;
                case 22:
                    images = ParcelReader.readTypedList(in, position, Person.zzp.CREATOR);
                    set.add(Integer.valueOf(22));
                    break;
                case 24:
                    isPlusUser = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(24));
                    break;
                case 25:
                    nameList = ParcelReader.readTypedList(in, position, Person.zzq.CREATOR);
                    set.add(Integer.valueOf(25));
                    break;
                case 26:
                    // Field 26 is read as a single Person.zzr even though its local is named as a
                    // list.
                    nicknameList = ParcelReader.readParcelable(in, position, Person.zzr.CREATOR);
                    set.add(Integer.valueOf(26));
                    break;
                case 28:
                    privacyList = ParcelReader.readTypedList(in, position, Person.zzs.CREATOR);
                    set.add(Integer.valueOf(28));
                    break;
                case 29:
                    // Field 29 is a single nested Person.zzt.
                    profileContent = ParcelReader.readParcelable(in, position, Person.zzt.CREATOR);
                    set.add(Integer.valueOf(29));
                    break;
                case 30:
                    profileList = ParcelReader.readTypedList(in, position, Person.zzu.CREATOR);
                    set.add(Integer.valueOf(30));
                    break;
                case 31:
                    profileTypes = ParcelReader.readTypedList(in, position, Person.zzv.CREATOR);
                    set.add(Integer.valueOf(31));
                    break;
                case 32:
                    proxyList = ParcelReader.readTypedList(in, position, Person.zzw.CREATOR);
                    set.add(Integer.valueOf(32));
                    break;
                case 33:
                    purposesList = ParcelReader.readTypedList(in, position, Person.zzx.CREATOR);
                    set.add(Integer.valueOf(33));
                    break;
                case 34:
                    regionList = ParcelReader.readTypedList(in, position, Person.zzy.CREATOR);
                    set.add(Integer.valueOf(34));
                    break;
                case 36:
                    restrictedList = ParcelReader.readTypedList(in, position, Person.zzz.CREATOR);
                    set.add(Integer.valueOf(36));
                    break;
                case 38:
                    setList = ParcelReader.readTypedList(in, position, Person.zzaa.CREATOR);
                    set.add(Integer.valueOf(38));
                    break;
                case 39:
                    // Field 39 is a string.
                    structuredName = ParcelReader.readString(in, position);
                    set.add(Integer.valueOf(39));
                    break;
                case 40:
                    tagList = ParcelReader.readTypedList(in, position, Person.zzab.CREATOR);
                    set.add(Integer.valueOf(40));
                    break;
                case 43:
                    gsList = ParcelReader.readTypedList(in, position, Person.zzac.CREATOR);
                    set.add(Integer.valueOf(43));
                    break;
                case 44:
                    field44List = ParcelReader.readTypedList(in, position, Person.zzad.CREATOR);
                    set.add(Integer.valueOf(44));
                    break;
                case 45:
                    // Field 45 is a single nested Person.zzae; all the other ids from 40 to 47
                    // that have a case hold lists.
                    coverV2 = ParcelReader.readParcelable(in, position, Person.zzae.CREATOR);
                    set.add(Integer.valueOf(45));
                    break;
                case 46:
                    listList = ParcelReader.readTypedList(in, position, Person.zzaf.CREATOR);
                    set.add(Integer.valueOf(46));
                    break;
                case 47:
                    uploadList = ParcelReader.readTypedList(in, position, Person.zzag.CREATOR);
                    set.add(Integer.valueOf(47));
                    break;
            }
        }
        // The loop exits once the position is at or past end, so this throws only when the last
        // field ran over. For example, with end at 400 a final list ending at 412 fails here.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException((new StringBuilder())
                    .append("Overread allowed size end=").append(end).toString(), in);
        }
        // Arguments go in ascending field id, from 1 through 47, with the skipped ids left out.
        // Many arguments share the type ArrayList, so putting them in the wrong order would still
        // compile but would put values into the wrong fields.
        return new Person(set, id, aboutMe, addresses, ageRanges, birthdays,
                braggingRightsLists, cityList, controls, countryList, coverList,
                coverUrl, emails, etag, ethnicityList, fingerprintCodes, gender,
                genderList, hashList, images, isPlusUser, nameList, nicknameList,
                privacyList, profileContent, profileList, profileTypes, proxyList,
                purposesList, regionList, restrictedList, setList, structuredName,
                tagList, gsList, field44List, coverV2, listList, uploadList);
    }

    /**
     * Returns an array with every slot null; a negative size throws NegativeArraySizeException.
     */
    @Override
    public final Person[] newArray(int size) {
        return new Person[size];
    }
}
