// Stand-in for Play services' Person: the members this app calls.
package com.google.android.gms.plus.service.v2whitelisted.models;

import java.util.ArrayList;
import java.util.Set;
import unnamed.ParcelWriter;

public class Person extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<Person> CREATOR = new unnamed.PersonCreator();

    public Set<Integer> set;
    public int id;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zza> aboutMe;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzb> addresses;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzc> ageRanges;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzd> birthdays;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zze> braggingRightsLists;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzf> cityList;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzg> controls;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzh> countryList;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzi> coverList;
    public String coverUrl;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzj> emails;
    public com.google.android.gms.plus.service.v2whitelisted.models.Person.zzk etag;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzl> ethnicityList;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzm> fingerprintCodes;
    public String gender;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzn> genderList;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzo> hashList;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzp> images;
    public String isPlusUser;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzq> nameList;
    public com.google.android.gms.plus.service.v2whitelisted.models.Person.zzr nicknameList;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzs> privacyList;
    public com.google.android.gms.plus.service.v2whitelisted.models.Person.zzt profileContent;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzu> profileList;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzv> profileTypes;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzw> proxyList;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzx> purposesList;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzy> regionList;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzz> restrictedList;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzaa> setList;
    public String structuredName;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzab> tagList;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzac> gsList;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzad> field44List;
    public com.google.android.gms.plus.service.v2whitelisted.models.Person.zzae coverV2;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzaf> listList;
    public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzag> uploadList;

    public Person(Set<Integer> set, int id, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zza> aboutMe, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzb> addresses, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzc> ageRanges, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzd> birthdays, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zze> braggingRightsLists, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzf> cityList, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzg> controls, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzh> countryList, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzi> coverList, String coverUrl, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzj> emails, com.google.android.gms.plus.service.v2whitelisted.models.Person.zzk etag, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzl> ethnicityList, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzm> fingerprintCodes, String gender, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzn> genderList, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzo> hashList, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzp> images, String isPlusUser, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzq> nameList, com.google.android.gms.plus.service.v2whitelisted.models.Person.zzr nicknameList, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzs> privacyList, com.google.android.gms.plus.service.v2whitelisted.models.Person.zzt profileContent, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzu> profileList, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzv> profileTypes, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzw> proxyList, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzx> purposesList, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzy> regionList, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzz> restrictedList, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzaa> setList, String structuredName, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzab> tagList, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzac> gsList, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzad> field44List, com.google.android.gms.plus.service.v2whitelisted.models.Person.zzae coverV2, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzaf> listList, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzag> uploadList) {
        this.set = set;
        this.id = id;
        this.aboutMe = aboutMe;
        this.addresses = addresses;
        this.ageRanges = ageRanges;
        this.birthdays = birthdays;
        this.braggingRightsLists = braggingRightsLists;
        this.cityList = cityList;
        this.controls = controls;
        this.countryList = countryList;
        this.coverList = coverList;
        this.coverUrl = coverUrl;
        this.emails = emails;
        this.etag = etag;
        this.ethnicityList = ethnicityList;
        this.fingerprintCodes = fingerprintCodes;
        this.gender = gender;
        this.genderList = genderList;
        this.hashList = hashList;
        this.images = images;
        this.isPlusUser = isPlusUser;
        this.nameList = nameList;
        this.nicknameList = nicknameList;
        this.privacyList = privacyList;
        this.profileContent = profileContent;
        this.profileList = profileList;
        this.profileTypes = profileTypes;
        this.proxyList = proxyList;
        this.purposesList = purposesList;
        this.regionList = regionList;
        this.restrictedList = restrictedList;
        this.setList = setList;
        this.structuredName = structuredName;
        this.tagList = tagList;
        this.gsList = gsList;
        this.field44List = field44List;
        this.coverV2 = coverV2;
        this.listList = listList;
        this.uploadList = uploadList;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        if (set.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(id); }
        if (set.contains(2)) { ParcelWriter.writeParcelableList(out, 2, aboutMe, false); }
        if (set.contains(3)) { ParcelWriter.writeParcelableList(out, 3, addresses, false); }
        if (set.contains(5)) { ParcelWriter.writeParcelableList(out, 5, ageRanges, false); }
        if (set.contains(6)) { ParcelWriter.writeParcelableList(out, 6, birthdays, false); }
        if (set.contains(7)) { ParcelWriter.writeParcelableList(out, 7, braggingRightsLists, false); }
        if (set.contains(8)) { ParcelWriter.writeParcelableList(out, 8, cityList, false); }
        if (set.contains(9)) { ParcelWriter.writeParcelableList(out, 9, controls, false); }
        if (set.contains(10)) { ParcelWriter.writeParcelableList(out, 10, countryList, false); }
        if (set.contains(11)) { ParcelWriter.writeParcelableList(out, 11, coverList, false); }
        if (set.contains(12)) { ParcelWriter.writeString(out, 12, coverUrl, false); }
        if (set.contains(13)) { ParcelWriter.writeParcelableList(out, 13, emails, false); }
        if (set.contains(14)) { ParcelWriter.writeParcelable(out, 14, etag, parcelFlags, false); }
        if (set.contains(15)) { ParcelWriter.writeParcelableList(out, 15, ethnicityList, false); }
        if (set.contains(17)) { ParcelWriter.writeParcelableList(out, 17, fingerprintCodes, false); }
        if (set.contains(18)) { ParcelWriter.writeString(out, 18, gender, false); }
        if (set.contains(19)) { ParcelWriter.writeParcelableList(out, 19, genderList, false); }
        if (set.contains(21)) { ParcelWriter.writeParcelableList(out, 21, hashList, false); }
        if (set.contains(22)) { ParcelWriter.writeParcelableList(out, 22, images, false); }
        if (set.contains(24)) { ParcelWriter.writeString(out, 24, isPlusUser, false); }
        if (set.contains(25)) { ParcelWriter.writeParcelableList(out, 25, nameList, false); }
        if (set.contains(26)) { ParcelWriter.writeParcelable(out, 26, nicknameList, parcelFlags, false); }
        if (set.contains(28)) { ParcelWriter.writeParcelableList(out, 28, privacyList, false); }
        if (set.contains(29)) { ParcelWriter.writeParcelable(out, 29, profileContent, parcelFlags, false); }
        if (set.contains(30)) { ParcelWriter.writeParcelableList(out, 30, profileList, false); }
        if (set.contains(31)) { ParcelWriter.writeParcelableList(out, 31, profileTypes, false); }
        if (set.contains(32)) { ParcelWriter.writeParcelableList(out, 32, proxyList, false); }
        if (set.contains(33)) { ParcelWriter.writeParcelableList(out, 33, purposesList, false); }
        if (set.contains(34)) { ParcelWriter.writeParcelableList(out, 34, regionList, false); }
        if (set.contains(36)) { ParcelWriter.writeParcelableList(out, 36, restrictedList, false); }
        if (set.contains(38)) { ParcelWriter.writeParcelableList(out, 38, setList, false); }
        if (set.contains(39)) { ParcelWriter.writeString(out, 39, structuredName, false); }
        if (set.contains(40)) { ParcelWriter.writeParcelableList(out, 40, tagList, false); }
        if (set.contains(43)) { ParcelWriter.writeParcelableList(out, 43, gsList, false); }
        if (set.contains(44)) { ParcelWriter.writeParcelableList(out, 44, field44List, false); }
        if (set.contains(45)) { ParcelWriter.writeParcelable(out, 45, coverV2, parcelFlags, false); }
        if (set.contains(46)) { ParcelWriter.writeParcelableList(out, 46, listList, false); }
        if (set.contains(47)) { ParcelWriter.writeParcelableList(out, 47, uploadList, false); }
        ParcelWriter.endSizeField(out, start);
    }

    public static class zza extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zza> CREATOR = new unnamed.PersonHeaderCreator();

        public Set<Integer> set;
        public int id;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj badge;
        public String isMoody;
        public String type;

        public zza(Set<Integer> set, int id, com.google.android.gms.plus.service.v2whitelisted.models.zzj badge, String isMoody, String type) {
            this.set = set;
            this.id = id;
            this.badge = badge;
            this.isMoody = isMoody;
            this.type = type;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            if (set.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(id); }
            if (set.contains(2)) { ParcelWriter.writeParcelable(out, 2, badge, parcelFlags, false); }
            if (set.contains(3)) { ParcelWriter.writeString(out, 3, isMoody, false); }
            if (set.contains(4)) { ParcelWriter.writeString(out, 4, type, false); }
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzaa extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzaa> CREATOR = new unnamed.PersonEntryParcelCreator();

        public Set<Integer> indicatorSet;
        public int versionCode;
        public boolean primary;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj value;
        public String valueString;

        public zzaa(Set<Integer> indicatorSet, int versionCode, boolean primary, com.google.android.gms.plus.service.v2whitelisted.models.zzj value, String valueString) {
            this.indicatorSet = indicatorSet;
            this.versionCode = versionCode;
            this.primary = primary;
            this.value = value;
            this.valueString = valueString;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            if (indicatorSet.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(versionCode); }
            if (indicatorSet.contains(2)) { out.writeInt(4 << 16 | 2); out.writeInt(primary ? 1 : 0); }
            if (indicatorSet.contains(3)) { ParcelWriter.writeParcelable(out, 3, value, parcelFlags, false); }
            if (indicatorSet.contains(4)) { ParcelWriter.writeString(out, 4, valueString, false); }
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzab extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzab> CREATOR = new unnamed.PersonNamedEntryParcelCreator();

        public Set<Integer> indicatorSet;
        public int versionCode;
        public String name;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj familyName;
        public String unstructuredName;
        public String formattedName;

        public zzab(Set<Integer> indicatorSet, int versionCode, String name, com.google.android.gms.plus.service.v2whitelisted.models.zzj familyName, String unstructuredName, String formattedName) {
            this.indicatorSet = indicatorSet;
            this.versionCode = versionCode;
            this.name = name;
            this.familyName = familyName;
            this.unstructuredName = unstructuredName;
            this.formattedName = formattedName;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            if (indicatorSet.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(versionCode); }
            if (indicatorSet.contains(2)) { ParcelWriter.writeString(out, 2, name, false); }
            if (indicatorSet.contains(3)) { ParcelWriter.writeParcelable(out, 3, familyName, parcelFlags, false); }
            if (indicatorSet.contains(4)) { ParcelWriter.writeString(out, 4, unstructuredName, false); }
            if (indicatorSet.contains(5)) { ParcelWriter.writeString(out, 5, formattedName, false); }
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzac extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzac> CREATOR = new unnamed.PersonImageEntryParcelCreator();

        public Set<Integer> indicatorSet;
        public int versionCode;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj image;
        public String date;
        public String url;

        public zzac(Set<Integer> indicatorSet, int versionCode, com.google.android.gms.plus.service.v2whitelisted.models.zzj image, String date, String url) {
            this.indicatorSet = indicatorSet;
            this.versionCode = versionCode;
            this.image = image;
            this.date = date;
            this.url = url;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            if (indicatorSet.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(versionCode); }
            if (indicatorSet.contains(2)) { ParcelWriter.writeParcelable(out, 2, image, parcelFlags, false); }
            if (indicatorSet.contains(3)) { ParcelWriter.writeString(out, 3, date, false); }
            if (indicatorSet.contains(4)) { ParcelWriter.writeString(out, 4, url, false); }
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzad extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzad> CREATOR = new unnamed.PersonIntStringParcelCreator();

        public Set<Integer> indicatorSet;
        public int versionCode;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj intImage;
        public String intString;

        public zzad(Set<Integer> indicatorSet, int versionCode, com.google.android.gms.plus.service.v2whitelisted.models.zzj intImage, String intString) {
            this.indicatorSet = indicatorSet;
            this.versionCode = versionCode;
            this.intImage = intImage;
            this.intString = intString;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            if (indicatorSet.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(versionCode); }
            if (indicatorSet.contains(2)) { ParcelWriter.writeParcelable(out, 2, intImage, parcelFlags, false); }
            if (indicatorSet.contains(3)) { ParcelWriter.writeString(out, 3, intString, false); }
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzae extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzae> CREATOR = new unnamed.PersonMultiFieldParcelCreator();

        public Set<Integer> indicatorSet;
        public int versionCode;
        public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.zza> nameDetails;
        public String familyName;
        public String formattedName;
        public String givenName;
        public String middleName;

        public zzae(Set<Integer> indicatorSet, int versionCode, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.zza> nameDetails, String familyName, String formattedName, String givenName, String middleName) {
            this.indicatorSet = indicatorSet;
            this.versionCode = versionCode;
            this.nameDetails = nameDetails;
            this.familyName = familyName;
            this.formattedName = formattedName;
            this.givenName = givenName;
            this.middleName = middleName;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            if (indicatorSet.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(versionCode); }
            if (indicatorSet.contains(2)) { ParcelWriter.writeParcelableList(out, 2, nameDetails, false); }
            if (indicatorSet.contains(3)) { ParcelWriter.writeString(out, 3, familyName, false); }
            if (indicatorSet.contains(4)) { ParcelWriter.writeString(out, 4, formattedName, false); }
            if (indicatorSet.contains(5)) { ParcelWriter.writeString(out, 5, givenName, false); }
            if (indicatorSet.contains(6)) { ParcelWriter.writeString(out, 6, middleName, false); }
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzaf extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzaf> CREATOR = new unnamed.PersonIntImageParcelCreator();

        public Set<Integer> indicatorSet;
        public int versionCode;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj intImage;
        public String teaser;

        public zzaf(Set<Integer> indicatorSet, int versionCode, com.google.android.gms.plus.service.v2whitelisted.models.zzj intImage, String teaser) {
            this.indicatorSet = indicatorSet;
            this.versionCode = versionCode;
            this.intImage = intImage;
            this.teaser = teaser;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            if (indicatorSet.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(versionCode); }
            if (indicatorSet.contains(2)) { ParcelWriter.writeParcelable(out, 2, intImage, parcelFlags, false); }
            if (indicatorSet.contains(3)) { ParcelWriter.writeString(out, 3, teaser, false); }
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzag extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzag> CREATOR = new unnamed.PersonLabeledParcelCreator();

        public Set<Integer> indicatorSet;
        public int versionCode;
        public String label;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj image;
        public String type;
        public String typeDisplayName;

        public zzag(Set<Integer> indicatorSet, int versionCode, String label, com.google.android.gms.plus.service.v2whitelisted.models.zzj image, String type, String typeDisplayName) {
            this.indicatorSet = indicatorSet;
            this.versionCode = versionCode;
            this.label = label;
            this.image = image;
            this.type = type;
            this.typeDisplayName = typeDisplayName;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            if (indicatorSet.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(versionCode); }
            if (indicatorSet.contains(2)) { ParcelWriter.writeString(out, 2, label, false); }
            if (indicatorSet.contains(3)) { ParcelWriter.writeParcelable(out, 3, image, parcelFlags, false); }
            if (indicatorSet.contains(5)) { ParcelWriter.writeString(out, 5, type, false); }
            if (indicatorSet.contains(6)) { ParcelWriter.writeString(out, 6, typeDisplayName, false); }
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzb extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzb> CREATOR = new unnamed.PersonAddressCreator();

        public Set<Integer> set;
        public int id;
        public String country;
        public String countryCode;
        public String current;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj editedPost;
        public String id2;
        public String img;
        public String lat;
        public String lon;
        public String name;
        public String pageUrl;

        public zzb(Set<Integer> set, int id, String country, String countryCode, String current, com.google.android.gms.plus.service.v2whitelisted.models.zzj editedPost, String id2, String img, String lat, String lon, String name, String pageUrl) {
            this.set = set;
            this.id = id;
            this.country = country;
            this.countryCode = countryCode;
            this.current = current;
            this.editedPost = editedPost;
            this.id2 = id2;
            this.img = img;
            this.lat = lat;
            this.lon = lon;
            this.name = name;
            this.pageUrl = pageUrl;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            if (set.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(id); }
            if (set.contains(2)) { ParcelWriter.writeString(out, 2, country, false); }
            if (set.contains(3)) { ParcelWriter.writeString(out, 3, countryCode, false); }
            if (set.contains(5)) { ParcelWriter.writeString(out, 5, current, false); }
            if (set.contains(7)) { ParcelWriter.writeParcelable(out, 7, editedPost, parcelFlags, false); }
            if (set.contains(8)) { ParcelWriter.writeString(out, 8, id2, false); }
            if (set.contains(9)) { ParcelWriter.writeString(out, 9, img, false); }
            if (set.contains(10)) { ParcelWriter.writeString(out, 10, lat, false); }
            if (set.contains(11)) { ParcelWriter.writeString(out, 11, lon, false); }
            if (set.contains(12)) { ParcelWriter.writeString(out, 12, name, false); }
            if (set.contains(13)) { ParcelWriter.writeString(out, 13, pageUrl, false); }
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzc extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzc> CREATOR = new unnamed.PersonAgeRangeCreator();

        public Set<Integer> set;
        public int id;
        public String type;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj item;

        public zzc(Set<Integer> set, int id, String type, com.google.android.gms.plus.service.v2whitelisted.models.zzj item) {
            this.set = set;
            this.id = id;
            this.type = type;
            this.item = item;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            if (set.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(id); }
            if (set.contains(2)) { ParcelWriter.writeString(out, 2, type, false); }
            if (set.contains(3)) { ParcelWriter.writeParcelable(out, 3, item, parcelFlags, false); }
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzd extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzd> CREATOR = new unnamed.PersonBirthdayCreator();

        public Set<Integer> set;
        public int type;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj certification;
        public String name;

        public zzd(Set<Integer> set, int type, com.google.android.gms.plus.service.v2whitelisted.models.zzj certification, String name) {
            this.set = set;
            this.type = type;
            this.certification = certification;
            this.name = name;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            if (set.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(type); }
            if (set.contains(2)) { ParcelWriter.writeParcelable(out, 2, certification, parcelFlags, false); }
            if (set.contains(3)) { ParcelWriter.writeString(out, 3, name, false); }
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zze extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zze> CREATOR = new unnamed.PersonBraggingRightsCreator();

        public Set<Integer> set;
        public int id;
        public String first;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj state;
        public String text;
        public String isMatching;

        public zze(Set<Integer> set, int id, String first, com.google.android.gms.plus.service.v2whitelisted.models.zzj state, String text, String isMatching) {
            this.set = set;
            this.id = id;
            this.first = first;
            this.state = state;
            this.text = text;
            this.isMatching = isMatching;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            if (set.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(id); }
            if (set.contains(2)) { ParcelWriter.writeString(out, 2, first, false); }
            if (set.contains(3)) { ParcelWriter.writeParcelable(out, 3, state, parcelFlags, false); }
            if (set.contains(4)) { ParcelWriter.writeString(out, 4, text, false); }
            if (set.contains(5)) { ParcelWriter.writeString(out, 5, isMatching, false); }
            ParcelWriter.endSizeField(out, start);
        }
    }

    /**
     * The real Play services counterparts of zzf, zzg, zzh, zzi, zzj and zzk are SafeParcelable
     * models whose creators read their fields. This stub's creators call readHeader, jump to the
     * end position it returns, and build an empty object. Their writeToParcel methods then write
     * only an object header with no fields. So anything the service sent in these objects is
     * dropped, and passing one back out sends an empty object.
     */
    public static class zzf extends com.google.android.gms.common.internal.safeparcel.zza {
        /** No field of this object is read by the app; it travels as an empty object. */
        public static final android.os.Parcelable.Creator<zzf> CREATOR = new android.os.Parcelable.Creator<zzf>() {
            @Override
            public zzf createFromParcel(android.os.Parcel in) {
                int end = unnamed.ParcelReader.readHeader(in);
                in.setDataPosition(end);
                return new zzf();
            }

            @Override
            public zzf[] newArray(int size) {
                return new zzf[size];
            }
        };

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            ParcelWriter.endSizeField(out, out.dataPosition());
        }
    }

    public static class zzg extends com.google.android.gms.common.internal.safeparcel.zza {
        /** No field of this object is read by the app; it travels as an empty object. */
        public static final android.os.Parcelable.Creator<zzg> CREATOR = new android.os.Parcelable.Creator<zzg>() {
            @Override
            public zzg createFromParcel(android.os.Parcel in) {
                int end = unnamed.ParcelReader.readHeader(in);
                in.setDataPosition(end);
                return new zzg();
            }

            @Override
            public zzg[] newArray(int size) {
                return new zzg[size];
            }
        };

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            ParcelWriter.endSizeField(out, out.dataPosition());
        }
    }

    public static class zzh extends com.google.android.gms.common.internal.safeparcel.zza {
        /** No field of this object is read by the app; it travels as an empty object. */
        public static final android.os.Parcelable.Creator<zzh> CREATOR = new android.os.Parcelable.Creator<zzh>() {
            @Override
            public zzh createFromParcel(android.os.Parcel in) {
                int end = unnamed.ParcelReader.readHeader(in);
                in.setDataPosition(end);
                return new zzh();
            }

            @Override
            public zzh[] newArray(int size) {
                return new zzh[size];
            }
        };

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            ParcelWriter.endSizeField(out, out.dataPosition());
        }
    }

    public static class zzi extends com.google.android.gms.common.internal.safeparcel.zza {
        /** No field of this object is read by the app; it travels as an empty object. */
        public static final android.os.Parcelable.Creator<zzi> CREATOR = new android.os.Parcelable.Creator<zzi>() {
            @Override
            public zzi createFromParcel(android.os.Parcel in) {
                int end = unnamed.ParcelReader.readHeader(in);
                in.setDataPosition(end);
                return new zzi();
            }

            @Override
            public zzi[] newArray(int size) {
                return new zzi[size];
            }
        };

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            ParcelWriter.endSizeField(out, out.dataPosition());
        }
    }

    public static class zzj extends com.google.android.gms.common.internal.safeparcel.zza {
        /** No field of this object is read by the app; it travels as an empty object. */
        public static final android.os.Parcelable.Creator<zzj> CREATOR = new android.os.Parcelable.Creator<zzj>() {
            @Override
            public zzj createFromParcel(android.os.Parcel in) {
                int end = unnamed.ParcelReader.readHeader(in);
                in.setDataPosition(end);
                return new zzj();
            }

            @Override
            public zzj[] newArray(int size) {
                return new zzj[size];
            }
        };

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            ParcelWriter.endSizeField(out, out.dataPosition());
        }
    }

    public static class zzk extends com.google.android.gms.common.internal.safeparcel.zza {
        /** No field of this object is read by the app; it travels as an empty object. */
        public static final android.os.Parcelable.Creator<zzk> CREATOR = new android.os.Parcelable.Creator<zzk>() {
            @Override
            public zzk createFromParcel(android.os.Parcel in) {
                int end = unnamed.ParcelReader.readHeader(in);
                in.setDataPosition(end);
                return new zzk();
            }

            @Override
            public zzk[] newArray(int size) {
                return new zzk[size];
            }
        };

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            ParcelWriter.endSizeField(out, out.dataPosition());
        }

        public static class zza extends com.google.android.gms.common.internal.safeparcel.zza {
            public static final android.os.Parcelable.Creator<zza> CREATOR = new unnamed.PersonSubobjectCreatorA();

            public Set presentFields;
            public int versionCode;
            public String string2;
            public String string3;
            public boolean flag4;
            public boolean flag5;
            public boolean flag6;

            public zza(Set presentFields, int versionCode, String string2, String string3, boolean flag4, boolean flag5, boolean flag6) {
                this.presentFields = presentFields;
                this.versionCode = versionCode;
                this.string2 = string2;
                this.string3 = string3;
                this.flag4 = flag4;
                this.flag5 = flag5;
                this.flag6 = flag6;
            }

            @Override
            public void writeToParcel(android.os.Parcel out, int parcelFlags) {
                out.writeInt(0xFFFF0000 | 20293);
                out.writeInt(0);
                int start = out.dataPosition();
                out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
                ParcelWriter.writeString(out, 2, string2, false);
                ParcelWriter.writeString(out, 3, string3, false);
                out.writeInt(4 << 16 | 4); out.writeInt(flag4 ? 1 : 0);
                out.writeInt(4 << 16 | 5); out.writeInt(flag5 ? 1 : 0);
                out.writeInt(4 << 16 | 6); out.writeInt(flag6 ? 1 : 0);
                ParcelWriter.endSizeField(out, start);
            }
        }
    }

    public static class zzl extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzl> CREATOR = new unnamed.PersonSubobjectCreatorB();

        public Set presentFields;
        public int versionCode;
        public String string2;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj nested3;
        public String string4;
        public String string5;

        public zzl(Set presentFields, int versionCode, String string2, com.google.android.gms.plus.service.v2whitelisted.models.zzj nested3, String string4, String string5) {
            this.presentFields = presentFields;
            this.versionCode = versionCode;
            this.string2 = string2;
            this.nested3 = nested3;
            this.string4 = string4;
            this.string5 = string5;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
            ParcelWriter.writeString(out, 2, string2, false);
            ParcelWriter.writeParcelable(out, 3, nested3, parcelFlags, false);
            ParcelWriter.writeString(out, 4, string4, false);
            ParcelWriter.writeString(out, 5, string5, false);
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzm extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzm> CREATOR = new unnamed.PersonSubobjectCreatorC();

        public Set presentFields;
        public int versionCode;
        public String string3;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj nested4;
        public String string5;

        public zzm(Set presentFields, int versionCode, String string3, com.google.android.gms.plus.service.v2whitelisted.models.zzj nested4, String string5) {
            this.presentFields = presentFields;
            this.versionCode = versionCode;
            this.string3 = string3;
            this.nested4 = nested4;
            this.string5 = string5;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
            ParcelWriter.writeString(out, 3, string3, false);
            ParcelWriter.writeParcelable(out, 4, nested4, parcelFlags, false);
            ParcelWriter.writeString(out, 5, string5, false);
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzn extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzn> CREATOR = new unnamed.PersonSubobjectCreatorD();

        public Set presentFields;
        public int versionCode;
        public boolean flag2;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj nested3;
        public String string4;
        public String string5;

        public zzn(Set presentFields, int versionCode, boolean flag2, com.google.android.gms.plus.service.v2whitelisted.models.zzj nested3, String string4, String string5) {
            this.presentFields = presentFields;
            this.versionCode = versionCode;
            this.flag2 = flag2;
            this.nested3 = nested3;
            this.string4 = string4;
            this.string5 = string5;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
            out.writeInt(4 << 16 | 2); out.writeInt(flag2 ? 1 : 0);
            ParcelWriter.writeParcelable(out, 3, nested3, parcelFlags, false);
            ParcelWriter.writeString(out, 4, string4, false);
            ParcelWriter.writeString(out, 5, string5, false);
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzo extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzo> CREATOR = new unnamed.PersonSubobjectCreatorE();

        public Set presentFields;
        public int versionCode;
        public String string2;
        public String string3;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj nested4;
        public String string5;
        public String string6;
        public String string7;

        public zzo(Set presentFields, int versionCode, String string2, String string3, com.google.android.gms.plus.service.v2whitelisted.models.zzj nested4, String string5, String string6, String string7) {
            this.presentFields = presentFields;
            this.versionCode = versionCode;
            this.string2 = string2;
            this.string3 = string3;
            this.nested4 = nested4;
            this.string5 = string5;
            this.string6 = string6;
            this.string7 = string7;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
            ParcelWriter.writeString(out, 2, string2, false);
            ParcelWriter.writeString(out, 3, string3, false);
            ParcelWriter.writeParcelable(out, 4, nested4, parcelFlags, false);
            ParcelWriter.writeString(out, 5, string5, false);
            ParcelWriter.writeString(out, 6, string6, false);
            ParcelWriter.writeString(out, 7, string7, false);
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzp extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzp> CREATOR = new unnamed.PersonSubobjectCreatorF();

        public Set presentFields;
        public int versionCode;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj nested2;
        public String string3;

        public zzp(Set presentFields, int versionCode, com.google.android.gms.plus.service.v2whitelisted.models.zzj nested2, String string3) {
            this.presentFields = presentFields;
            this.versionCode = versionCode;
            this.nested2 = nested2;
            this.string3 = string3;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
            ParcelWriter.writeParcelable(out, 2, nested2, parcelFlags, false);
            ParcelWriter.writeString(out, 3, string3, false);
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzq extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzq> CREATOR = new unnamed.PersonSubobjectCreatorG();

        public Set presentFields;
        public int versionCode;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj nested2;
        public String string3;

        public zzq(Set presentFields, int versionCode, com.google.android.gms.plus.service.v2whitelisted.models.zzj nested2, String string3) {
            this.presentFields = presentFields;
            this.versionCode = versionCode;
            this.nested2 = nested2;
            this.string3 = string3;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
            ParcelWriter.writeParcelable(out, 2, nested2, parcelFlags, false);
            ParcelWriter.writeString(out, 3, string3, false);
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzr extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzr> CREATOR = new unnamed.PersonSubobjectCreatorH();

        public Set presentFields;
        public int versionCode;
        public String string2;

        public zzr(Set presentFields, int versionCode, String string2) {
            this.presentFields = presentFields;
            this.versionCode = versionCode;
            this.string2 = string2;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
            ParcelWriter.writeString(out, 2, string2, false);
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzs extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzs> CREATOR = new unnamed.PersonSubobjectCreatorI();

        public Set presentFields;
        public int versionCode;
        public String string2;
        public String string3;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj nested4;
        public String string5;

        public zzs(Set presentFields, int versionCode, String string2, String string3, com.google.android.gms.plus.service.v2whitelisted.models.zzj nested4, String string5) {
            this.presentFields = presentFields;
            this.versionCode = versionCode;
            this.string2 = string2;
            this.string3 = string3;
            this.nested4 = nested4;
            this.string5 = string5;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
            ParcelWriter.writeString(out, 2, string2, false);
            ParcelWriter.writeString(out, 3, string3, false);
            ParcelWriter.writeParcelable(out, 4, nested4, parcelFlags, false);
            ParcelWriter.writeString(out, 5, string5, false);
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzt extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzt> CREATOR = new unnamed.PersonDetailCreator();

        public Set hashSet;
        public int familyName;
        public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.zza> tagline;
        public ArrayList<String> relationshipStatus;
        public ArrayList<String> birthday;
        public boolean field5;
        public ArrayList<String> gender;
        public ArrayList<String> interestedIn;
        public String placeholderString;
        public boolean field9;
        public ArrayList<String> placeholderTypedArray;
        public com.google.android.gms.plus.service.v2whitelisted.models.Person.zzt.zza detailPart;
        public boolean field12;
        public ArrayList<String> placeholderArray;
        public long lastVisited;
        public String latitude;
        public String longitude;
        public ArrayList<String> emojiMood;
        public String currentLocation;
        public com.google.android.gms.plus.service.v2whitelisted.models.Person.zzt.zzb range;

        public zzt(Set hashSet, int familyName, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.zza> tagline, ArrayList<String> relationshipStatus, ArrayList<String> birthday, boolean field5, ArrayList<String> gender, ArrayList<String> interestedIn, String placeholderString, boolean field9, ArrayList<String> placeholderTypedArray, com.google.android.gms.plus.service.v2whitelisted.models.Person.zzt.zza detailPart, boolean field12, ArrayList<String> placeholderArray, long lastVisited, String latitude, String longitude, ArrayList<String> emojiMood, String currentLocation, com.google.android.gms.plus.service.v2whitelisted.models.Person.zzt.zzb range) {
            this.hashSet = hashSet;
            this.familyName = familyName;
            this.tagline = tagline;
            this.relationshipStatus = relationshipStatus;
            this.birthday = birthday;
            this.field5 = field5;
            this.gender = gender;
            this.interestedIn = interestedIn;
            this.placeholderString = placeholderString;
            this.field9 = field9;
            this.placeholderTypedArray = placeholderTypedArray;
            this.detailPart = detailPart;
            this.field12 = field12;
            this.placeholderArray = placeholderArray;
            this.lastVisited = lastVisited;
            this.latitude = latitude;
            this.longitude = longitude;
            this.emojiMood = emojiMood;
            this.currentLocation = currentLocation;
            this.range = range;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(familyName);
            ParcelWriter.writeParcelableList(out, 2, tagline, false);
            ParcelWriter.writeStringList(out, 3, relationshipStatus, false);
            ParcelWriter.writeStringList(out, 4, birthday, false);
            out.writeInt(4 << 16 | 5); out.writeInt(field5 ? 1 : 0);
            ParcelWriter.writeStringList(out, 6, gender, false);
            ParcelWriter.writeStringList(out, 7, interestedIn, false);
            ParcelWriter.writeString(out, 8, placeholderString, false);
            out.writeInt(4 << 16 | 9); out.writeInt(field9 ? 1 : 0);
            ParcelWriter.writeStringList(out, 10, placeholderTypedArray, false);
            ParcelWriter.writeParcelable(out, 11, detailPart, parcelFlags, false);
            out.writeInt(4 << 16 | 12); out.writeInt(field12 ? 1 : 0);
            ParcelWriter.writeStringList(out, 13, placeholderArray, false);
            out.writeInt(8 << 16 | 14); out.writeLong(lastVisited);
            ParcelWriter.writeString(out, 15, latitude, false);
            ParcelWriter.writeString(out, 16, longitude, false);
            ParcelWriter.writeStringList(out, 17, emojiMood, false);
            ParcelWriter.writeString(out, 18, currentLocation, false);
            ParcelWriter.writeParcelable(out, 19, range, parcelFlags, false);
            ParcelWriter.endSizeField(out, start);
        }

        public static class zza extends com.google.android.gms.common.internal.safeparcel.zza {
            public static final android.os.Parcelable.Creator<zza> CREATOR = new unnamed.PersonDetailPartCreator();

            public Set hashSet;
            public int field1;
            public ArrayList<String> field2;
            public ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzt.zza.zza_2> subParts;

            public zza(Set hashSet, int field1, ArrayList<String> field2, ArrayList<com.google.android.gms.plus.service.v2whitelisted.models.Person.zzt.zza.zza_2> subParts) {
                this.hashSet = hashSet;
                this.field1 = field1;
                this.field2 = field2;
                this.subParts = subParts;
            }

            @Override
            public void writeToParcel(android.os.Parcel out, int parcelFlags) {
                out.writeInt(0xFFFF0000 | 20293);
                out.writeInt(0);
                int start = out.dataPosition();
                out.writeInt(4 << 16 | 1); out.writeInt(field1);
                ParcelWriter.writeStringList(out, 2, field2, false);
                ParcelWriter.writeParcelableList(out, 3, subParts, false);
                ParcelWriter.endSizeField(out, start);
            }

            public static class zza_2 extends com.google.android.gms.common.internal.safeparcel.zza {
                public static final android.os.Parcelable.Creator<zza_2> CREATOR = new unnamed.PersonDetailSubPartCreator();

                public Set hashSet;
                public int field1;
                public String field2;
                public boolean field3;
                public String field4;
                public String field5;
                public String field6;
                public long field7;

                public zza_2(Set hashSet, int field1, String field2, boolean field3, String field4, String field5, String field6, long field7) {
                    this.hashSet = hashSet;
                    this.field1 = field1;
                    this.field2 = field2;
                    this.field3 = field3;
                    this.field4 = field4;
                    this.field5 = field5;
                    this.field6 = field6;
                    this.field7 = field7;
                }

                @Override
                public void writeToParcel(android.os.Parcel out, int parcelFlags) {
                    out.writeInt(0xFFFF0000 | 20293);
                    out.writeInt(0);
                    int start = out.dataPosition();
                    out.writeInt(4 << 16 | 1); out.writeInt(field1);
                    ParcelWriter.writeString(out, 2, field2, false);
                    out.writeInt(4 << 16 | 3); out.writeInt(field3 ? 1 : 0);
                    ParcelWriter.writeString(out, 4, field4, false);
                    ParcelWriter.writeString(out, 5, field5, false);
                    ParcelWriter.writeString(out, 6, field6, false);
                    out.writeInt(8 << 16 | 7); out.writeLong(field7);
                    ParcelWriter.endSizeField(out, start);
                }
            }
        }

        public static class zzb extends com.google.android.gms.common.internal.safeparcel.zza {
            public static final android.os.Parcelable.Creator<zzb> CREATOR = new unnamed.PersonRangeCreator();

            public Set hashSet;
            public int field1;
            public long field2;
            public long field3;

            public zzb(Set hashSet, int field1, long field2, long field3) {
                this.hashSet = hashSet;
                this.field1 = field1;
                this.field2 = field2;
                this.field3 = field3;
            }

            @Override
            public void writeToParcel(android.os.Parcel out, int parcelFlags) {
                out.writeInt(0xFFFF0000 | 20293);
                out.writeInt(0);
                int start = out.dataPosition();
                out.writeInt(4 << 16 | 1); out.writeInt(field1);
                out.writeInt(8 << 16 | 2); out.writeLong(field2);
                out.writeInt(8 << 16 | 3); out.writeLong(field3);
                ParcelWriter.endSizeField(out, start);
            }
        }
    }

    public static class zzu extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzu> CREATOR = new unnamed.PersonNameCreator();

        public Set hashSet;
        public int field1;
        public String field2;
        public String field3;
        public String field4;
        public String field5;
        public String field6;
        public String field7;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj field8;
        public String field9;
        public String field10;
        public String field11;
        public String field12;
        public String field13;
        public String field14;

        public zzu(Set hashSet, int field1, String field2, String field3, String field4, String field5, String field6, String field7, com.google.android.gms.plus.service.v2whitelisted.models.zzj field8, String field9, String field10, String field11, String field12, String field13, String field14) {
            this.hashSet = hashSet;
            this.field1 = field1;
            this.field2 = field2;
            this.field3 = field3;
            this.field4 = field4;
            this.field5 = field5;
            this.field6 = field6;
            this.field7 = field7;
            this.field8 = field8;
            this.field9 = field9;
            this.field10 = field10;
            this.field11 = field11;
            this.field12 = field12;
            this.field13 = field13;
            this.field14 = field14;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(field1);
            ParcelWriter.writeString(out, 2, field2, false);
            ParcelWriter.writeString(out, 3, field3, false);
            ParcelWriter.writeString(out, 4, field4, false);
            ParcelWriter.writeString(out, 5, field5, false);
            ParcelWriter.writeString(out, 6, field6, false);
            ParcelWriter.writeString(out, 7, field7, false);
            ParcelWriter.writeParcelable(out, 8, field8, parcelFlags, false);
            ParcelWriter.writeString(out, 9, field9, false);
            ParcelWriter.writeString(out, 10, field10, false);
            ParcelWriter.writeString(out, 11, field11, false);
            ParcelWriter.writeString(out, 12, field12, false);
            ParcelWriter.writeString(out, 13, field13, false);
            ParcelWriter.writeString(out, 14, field14, false);
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzv extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzv> CREATOR = new unnamed.PersonLinkCreator();

        public Set hashSet;
        public int field1;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj field2;
        public String field3;
        public String field4;

        public zzv(Set hashSet, int field1, com.google.android.gms.plus.service.v2whitelisted.models.zzj field2, String field3, String field4) {
            this.hashSet = hashSet;
            this.field1 = field1;
            this.field2 = field2;
            this.field3 = field3;
            this.field4 = field4;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(field1);
            ParcelWriter.writeParcelable(out, 2, field2, parcelFlags, false);
            ParcelWriter.writeString(out, 3, field3, false);
            ParcelWriter.writeString(out, 4, field4, false);
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzw extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzw> CREATOR = new unnamed.PersonPlaceCreator();

        public Set hashSet;
        public int field1;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj field2;
        public String field3;

        public zzw(Set hashSet, int field1, com.google.android.gms.plus.service.v2whitelisted.models.zzj field2, String field3) {
            this.hashSet = hashSet;
            this.field1 = field1;
            this.field2 = field2;
            this.field3 = field3;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(field1);
            ParcelWriter.writeParcelable(out, 2, field2, parcelFlags, false);
            ParcelWriter.writeString(out, 3, field3, false);
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzx extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzx> CREATOR = new unnamed.PersonProfileCreator();

        public Set hashSet;
        public int field1;
        public boolean field2;
        public String field3;
        public String field4;
        public String field5;
        public String field6;
        public String field8;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj field9;
        public String field10;
        public String field11;
        public String field12;
        public String field14;
        public String field15;
        public String field16;

        public zzx(Set hashSet, int field1, boolean field2, String field3, String field4, String field5, String field6, String field8, com.google.android.gms.plus.service.v2whitelisted.models.zzj field9, String field10, String field11, String field12, String field14, String field15, String field16) {
            this.hashSet = hashSet;
            this.field1 = field1;
            this.field2 = field2;
            this.field3 = field3;
            this.field4 = field4;
            this.field5 = field5;
            this.field6 = field6;
            this.field8 = field8;
            this.field9 = field9;
            this.field10 = field10;
            this.field11 = field11;
            this.field12 = field12;
            this.field14 = field14;
            this.field15 = field15;
            this.field16 = field16;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(field1);
            out.writeInt(4 << 16 | 2); out.writeInt(field2 ? 1 : 0);
            ParcelWriter.writeString(out, 3, field3, false);
            ParcelWriter.writeString(out, 4, field4, false);
            ParcelWriter.writeString(out, 5, field5, false);
            ParcelWriter.writeString(out, 6, field6, false);
            ParcelWriter.writeString(out, 8, field8, false);
            ParcelWriter.writeParcelable(out, 9, field9, parcelFlags, false);
            ParcelWriter.writeString(out, 10, field10, false);
            ParcelWriter.writeString(out, 11, field11, false);
            ParcelWriter.writeString(out, 12, field12, false);
            ParcelWriter.writeString(out, 14, field14, false);
            ParcelWriter.writeString(out, 15, field15, false);
            ParcelWriter.writeString(out, 16, field16, false);
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzy extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzy> CREATOR = new unnamed.PersonMembershipCreator();

        public Set hashSet;
        public int field1;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj field2;
        public String field3;
        public String field4;

        public zzy(Set hashSet, int field1, com.google.android.gms.plus.service.v2whitelisted.models.zzj field2, String field3, String field4) {
            this.hashSet = hashSet;
            this.field1 = field1;
            this.field2 = field2;
            this.field3 = field3;
            this.field4 = field4;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(field1);
            ParcelWriter.writeParcelable(out, 2, field2, parcelFlags, false);
            ParcelWriter.writeString(out, 3, field3, false);
            ParcelWriter.writeString(out, 4, field4, false);
            ParcelWriter.endSizeField(out, start);
        }
    }

    public static class zzz extends com.google.android.gms.common.internal.safeparcel.zza {
        public static final android.os.Parcelable.Creator<zzz> CREATOR = new unnamed.PersonUrlCreator();

        public Set hashSet;
        public int field1;
        public String field2;
        public String field4;
        public com.google.android.gms.plus.service.v2whitelisted.models.zzj field5;
        public String field6;
        public String field8;

        public zzz(Set hashSet, int field1, String field2, String field4, com.google.android.gms.plus.service.v2whitelisted.models.zzj field5, String field6, String field8) {
            this.hashSet = hashSet;
            this.field1 = field1;
            this.field2 = field2;
            this.field4 = field4;
            this.field5 = field5;
            this.field6 = field6;
            this.field8 = field8;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int parcelFlags) {
            out.writeInt(0xFFFF0000 | 20293);
            out.writeInt(0);
            int start = out.dataPosition();
            out.writeInt(4 << 16 | 1); out.writeInt(field1);
            ParcelWriter.writeString(out, 2, field2, false);
            ParcelWriter.writeString(out, 4, field4, false);
            ParcelWriter.writeParcelable(out, 5, field5, parcelFlags, false);
            ParcelWriter.writeString(out, 6, field6, false);
            ParcelWriter.writeString(out, 8, field8, false);
            ParcelWriter.endSizeField(out, start);
        }
    }
}
