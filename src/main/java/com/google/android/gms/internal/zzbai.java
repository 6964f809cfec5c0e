/*
 * Defines a person record and the sub-records it holds, each of which writes itself into an
 * Android Parcel. Every class keeps a set of present field ids next to its values. Its
 * writeToParcel writes a header and a placeholder, then walks the ids in ascending order and
 * writes a value only when its id is in that set. It ends by handing the saved start position to
 * ParcelWriter.endSizeField. The outer record holds lists of the sub-records and three single
 * sub-records, and most sub-records in turn embed a zzn record at id 2, so one call on the outer
 * object passes a whole tree to the ParcelWriter helpers. The no-argument constructors leave the
 * set empty, while the full constructors take the set and the values as given.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.people.identity.models.Person;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ParcelWriter;
import unnamed.MetadataTwoStringCreator;
import unnamed.MetadataTenStringCreator;
import unnamed.MetadataStringCreator;
import unnamed.MetadataStringCreatorB;
import unnamed.NestedParcelableCreator;
import unnamed.TwoStringFieldCreator;
import unnamed.SixFieldRecordCreator;
import unnamed.IntStringsRecordCreator;
import unnamed.TwoStringRecordCreator;
import unnamed.ToggleRecordCreator;
import unnamed.SevenStringRecordCreator;
import unnamed.IntTextRecordCreator;
import unnamed.TaggedTripleRecordCreator;
import unnamed.FlagsRecordCreator;
import unnamed.TextBundleRecordCreator;
import unnamed.CompositeRecordCreator;
import unnamed.TaggedRecordCreator;
import unnamed.ZzrParcelCreator;
import unnamed.ZzsParcelCreator;
import unnamed.ZbaiParcelCreator;
import unnamed.ZztParcelCreator;
import unnamed.PhoneNumbersParcelCreator;
import unnamed.PlacesLivedParcelCreator;
import unnamed.ProfileOwnerStatsParcelCreator;
import unnamed.RelationsParcelCreator;
import unnamed.RelationshipInterestsParcelCreator;
import unnamed.RelationshipStatusesParcelCreator;
import unnamed.SkillsParcelCreator;
import unnamed.SortKeysParcelCreator;
import unnamed.TaglinesParcelCreator;
import unnamed.UrlsParcelCreator;

/**
 * Parcels start with the object header -45243 and a length slot; each inline field header
 * packs the payload size into the upper 16 bits and the field id into the lower 16 bits
 * (for example 262145 = 4 << 16 | 1).
 */
public class zzbai
  extends com.google.android.gms.common.internal.safeparcel.zza
  implements Person
{
  /**
   * Creator used to read this type back from a Parcel; its read side has to agree with the ids and
   * encodings chosen in writeToParcel below, so changing an id here means changing both.
   */
  public static final Parcelable.Creator<zzbai> CREATOR = new ZbaiParcelCreator();
  private List<zzv> placesLived;
  private String profileUrl;
  private List<zzx> relations;
  private List<zzy> relationshipInterests;
  private List<zzz> relationshipStatuses;
  private List<zzaa> skills;
  /**
   * Single zzab record, not a list; it is written as field 32 through writeParcelable, which also
   * receives the caller's flags.
   */
  private zzab sortKeys;
  private List<zzac> taglines;
  private List<zzad> urls;
  /**
   * Declared beside the other lists but carries the highest id of this class, 35, so on the wire
   * it comes after urls (34).
   */
  private List<zzq> notes;
  /**
   * Ids of the fields writeToParcel will emit. A value whose id is missing is left out of the
   * parcel even when it is non-null. If this set is null, writeToParcel throws
   * NullPointerException at its first contains call.
   */
  private Set<Integer> presentFields;
  /**
   * Emitted as field 1 only when id 1 is in presentFields; the no-argument constructor sets it to
   * 1 without adding the id, so a default-built record does not write it.
   */
  private int version;
  private List<zzbai.zza> abouts;
  private List<zzbai.zzb> addresses;
  private String biography;
  private List<zzc> birthdays;
  private List<zzd> braggingRights;
  private List<zze> coverPhotos;
  private List<zzf> customFields;
  private List<zzg> emails;
  private String etag;
  private List<zzh> events;
  private List<zzi> genders;
  private String personId;
  private List<zzj> images;
  private List<zzk> instantMessaging;
  private String kind;
  /**
   * Single zzl record written as field 17; it is one of only three members of this class passed
   * through writeParcelable instead of a list or string writer.
   */
  private zzl legacyFields;
  /**
   * A list of this same class under field 18, so a person can carry other persons; whatever
   * ParcelWriter does for each element applies again one level down.
   */
  private List<zzbai> mergedPersons;
  private List<zzm> memberships;
  /**
   * Field 20; a zzt, which itself nests a zzw at its own id 12, so this is the deepest chain of
   * single nested records in the file.
   */
  private zzt personMetadata;
  private List<zzo> names;
  private List<zzp> nicknames;
  private List<zzr> occupations;
  private List<zzs> organizations;
  private List<zzu> phoneNumbers;
  
  /**
   * Builds an empty record: presentFields starts empty and every list, string and nested field is
   * null, so writeToParcel emits only the header, the placeholder and whatever endSizeField adds.
   */
  public zzbai()
  {
    this.presentFields = new HashSet();
    this.version = 1;
  }
  
  /**
   * Stores each argument by reference, including presentFields and every list, so later changes
   * the caller makes to those objects show up in the next writeToParcel. Nothing here checks that
   * the ids in the set match the values that are non-null.
   */
  public zzbai(Set<Integer> presentFields, int version, List<zzbai.zza> abouts, List<zzbai.zzb> addresses, String biography, List<zzc> birthdays, List<zzd> braggingRights, List<zze> coverPhotos, List<zzf> customFields, List<zzg> emails, String etag, List<zzh> events, List<zzi> genders, String personId, List<zzj> images, List<zzk> instantMessaging, String kind, zzl legacyFields, List<zzbai> mergedPersons, List<zzm> memberships, zzt personMetadata, List<zzo> names, List<zzp> nicknames, List<zzr> occupations, List<zzs> organizations, List<zzu> phoneNumbers, List<zzv> placesLived, String profileUrl, List<zzx> relations, List<zzy> relationshipInterests, List<zzz> relationshipStatuses, List<zzaa> skills, zzab sortKeys, List<zzac> taglines, List<zzad> urls, List<zzq> notes)
  {
    this.presentFields = presentFields;
    this.version = version;
    this.abouts = abouts;
    this.addresses = addresses;
    this.biography = biography;
    this.birthdays = birthdays;
    this.braggingRights = braggingRights;
    this.coverPhotos = coverPhotos;
    this.customFields = customFields;
    this.emails = emails;
    this.etag = etag;
    this.events = events;
    this.genders = genders;
    this.personId = personId;
    this.images = images;
    this.instantMessaging = instantMessaging;
    this.kind = kind;
    this.legacyFields = legacyFields;
    this.mergedPersons = mergedPersons;
    this.memberships = memberships;
    this.personMetadata = personMetadata;
    this.names = names;
    this.nicknames = nicknames;
    this.occupations = occupations;
    this.organizations = organizations;
    this.phoneNumbers = phoneNumbers;
    this.placesLived = placesLived;
    this.profileUrl = profileUrl;
    this.relations = relations;
    this.relationshipInterests = relationshipInterests;
    this.relationshipStatuses = relationshipStatuses;
    this.skills = skills;
    this.sortKeys = sortKeys;
    this.taglines = taglines;
    this.urls = urls;
    this.notes = notes;
  }
  
  /**
   * Writes ids 1 through 35 in ascending order, each guarded by membership in presentFields. The
   * flags argument reaches only the three single nested records at ids 17, 20 and 32; the list
   * writers are not given it.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Same header value in every class of this file, so nothing written by this method identifies
    // which class produced the bytes.
    parcel.writeInt(-45243);
    // Zero placeholder for the length slot; it stays zero until endSizeField runs after the last
    // field.
    parcel.writeInt(0);
    // Captured after the placeholder, so the span handed to endSizeField starts at the first field
    // rather than at the header.
    int dataPosition = parcel.dataPosition();
    // Raw Set alias; contains takes Object, and the Integer.valueOf boxing on each check is what
    // lets it match the Integer ids stored in the set.
    Set fields = this.presentFields;
    // The order of these checks fixes the order on the wire, independent of the declaration order
    // above; for example placesLived is declared first but goes out as id 26.
    if (fields.contains(Integer.valueOf(1))) {
      // Primitive fields bypass ParcelWriter and write header and value directly, so changing a
      // value's type also means changing the size half of its header.
      parcel.writeInt(262145);
      parcel.writeInt(this.version);
    }
    if (fields.contains(Integer.valueOf(2))) {
      // Lists go through writeParcelableList with their id and a trailing true; this method's
      // flags are not passed down to list elements.
      ParcelWriter.writeParcelableList(parcel, 2, this.abouts, true);
    }
    if (fields.contains(Integer.valueOf(3))) {
      ParcelWriter.writeParcelableList(parcel, 3, this.addresses, true);
    }
    if (fields.contains(Integer.valueOf(4))) {
      // Biography, etag, personId, kind and profileUrl (ids 4, 10, 13, 16, 27) are the only plain
      // string members of this class, each written through writeString.
      ParcelWriter.writeString(parcel, 4, this.biography, true);
    }
    if (fields.contains(Integer.valueOf(5))) {
      ParcelWriter.writeParcelableList(parcel, 5, this.birthdays, true);
    }
    if (fields.contains(Integer.valueOf(6))) {
      ParcelWriter.writeParcelableList(parcel, 6, this.braggingRights, true);
    }
    if (fields.contains(Integer.valueOf(7))) {
      ParcelWriter.writeParcelableList(parcel, 7, this.coverPhotos, true);
    }
    if (fields.contains(Integer.valueOf(8))) {
      ParcelWriter.writeParcelableList(parcel, 8, this.customFields, true);
    }
    if (fields.contains(Integer.valueOf(9))) {
      ParcelWriter.writeParcelableList(parcel, 9, this.emails, true);
    }
    if (fields.contains(Integer.valueOf(10))) {
      ParcelWriter.writeString(parcel, 10, this.etag, true);
    }
    if (fields.contains(Integer.valueOf(11))) {
      ParcelWriter.writeParcelableList(parcel, 11, this.events, true);
    }
    if (fields.contains(Integer.valueOf(12))) {
      ParcelWriter.writeParcelableList(parcel, 12, this.genders, true);
    }
    if (fields.contains(Integer.valueOf(13))) {
      ParcelWriter.writeString(parcel, 13, this.personId, true);
    }
    if (fields.contains(Integer.valueOf(14))) {
      ParcelWriter.writeParcelableList(parcel, 14, this.images, true);
    }
    if (fields.contains(Integer.valueOf(15))) {
      ParcelWriter.writeParcelableList(parcel, 15, this.instantMessaging, true);
    }
    if (fields.contains(Integer.valueOf(16))) {
      ParcelWriter.writeString(parcel, 16, this.kind, true);
    }
    if (fields.contains(Integer.valueOf(17))) {
      // When id 17 is present, legacyFields is handed to writeParcelable even if it is null; the
      // encoding of that case is left to the helper and its trailing true.
      ParcelWriter.writeParcelable(parcel, 17, this.legacyFields, flags, true);
    }
    if (fields.contains(Integer.valueOf(18))) {
      // Elements here are records of this class, so the same id-gated layout repeats inside the
      // list for each merged person.
      ParcelWriter.writeParcelableList(parcel, 18, this.mergedPersons, true);
    }
    if (fields.contains(Integer.valueOf(19))) {
      ParcelWriter.writeParcelableList(parcel, 19, this.memberships, true);
    }
    if (fields.contains(Integer.valueOf(20))) {
      // The only place a zzt is written; its nested zzw rides along inside it.
      ParcelWriter.writeParcelable(parcel, 20, this.personMetadata, flags, true);
    }
    if (fields.contains(Integer.valueOf(21))) {
      ParcelWriter.writeParcelableList(parcel, 21, this.names, true);
    }
    if (fields.contains(Integer.valueOf(22))) {
      ParcelWriter.writeParcelableList(parcel, 22, this.nicknames, true);
    }
    if (fields.contains(Integer.valueOf(23))) {
      ParcelWriter.writeParcelableList(parcel, 23, this.occupations, true);
    }
    if (fields.contains(Integer.valueOf(24))) {
      ParcelWriter.writeParcelableList(parcel, 24, this.organizations, true);
    }
    if (fields.contains(Integer.valueOf(25))) {
      ParcelWriter.writeParcelableList(parcel, 25, this.phoneNumbers, true);
    }
    if (fields.contains(Integer.valueOf(26))) {
      ParcelWriter.writeParcelableList(parcel, 26, this.placesLived, true);
    }
    if (fields.contains(Integer.valueOf(27))) {
      ParcelWriter.writeString(parcel, 27, this.profileUrl, true);
    }
    if (fields.contains(Integer.valueOf(28))) {
      ParcelWriter.writeParcelableList(parcel, 28, this.relations, true);
    }
    if (fields.contains(Integer.valueOf(29))) {
      ParcelWriter.writeParcelableList(parcel, 29, this.relationshipInterests, true);
    }
    if (fields.contains(Integer.valueOf(30))) {
      ParcelWriter.writeParcelableList(parcel, 30, this.relationshipStatuses, true);
    }
    if (fields.contains(Integer.valueOf(31))) {
      ParcelWriter.writeParcelableList(parcel, 31, this.skills, true);
    }
    if (fields.contains(Integer.valueOf(32))) {
      // Third and last single nested record; zzab is one of the few sub-records with no zzn
      // metadata.
      ParcelWriter.writeParcelable(parcel, 32, this.sortKeys, flags, true);
    }
    if (fields.contains(Integer.valueOf(33))) {
      ParcelWriter.writeParcelableList(parcel, 33, this.taglines, true);
    }
    if (fields.contains(Integer.valueOf(34))) {
      ParcelWriter.writeParcelableList(parcel, 34, this.urls, true);
    }
    if (fields.contains(Integer.valueOf(35))) {
      // Highest id written; a record whose set holds only 35 would still get the header,
      // placeholder and this one list.
      ParcelWriter.writeParcelableList(parcel, 35, this.notes, true);
    }
    // Runs once, after every field, closing the body that started at dataPosition.
    ParcelWriter.endSizeField(parcel, dataPosition);
  }
  
  /**
   * Entry type of the outer record's field 2 list. Its id 2 is a zzn metadata record and ids 3 and
   * 4 are the value and typeLabel strings.
   */
  public static class zza
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Abouts
  {
    public static final Parcelable.Creator<zzbai.zza> CREATOR = new MetadataTwoStringCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    private String value;
    private String typeLabel;
    
    /**
     * Default instance writes no fields at all, not even version, because id 1 is not placed in
     * the new empty set.
     */
    public zza()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Argument order matches the ids: metadata 2, value 3, typeLabel 4; presentFields is kept as
     * passed, not copied.
     */
    public zza(Set<Integer> presentFields, int version, zzn metadata, String value, String typeLabel)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.value = value;
      this.typeLabel = typeLabel;
    }
    
    /**
     * Same header, placeholder and id-gated layout as the outer record, over ids 1 to 4; metadata
     * is the only member given flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      if (fields.contains(Integer.valueOf(4))) {
        ParcelWriter.writeString(parcel, 4, this.typeLabel, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 3 list. Apart from version and the zzn metadata at id 2, all ten
   * members are strings, written as ids 3 to 12.
   */
  public static class zzb
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Addresses
  {
    public static final Parcelable.Creator<zzbai.zzb> CREATOR = new MetadataTenStringCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    private String value;
    private String type;
    private String typeLabel;
    private String streetAddress;
    private String extendedAddress;
    private String poBox;
    private String city;
    private String region;
    private String postalCode;
    private String country;
    
    public zzb()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Arguments follow the wire order exactly, value first at id 3 and country last at id 12, so a
     * new field appended here maps naturally to id 13.
     */
    public zzb(Set<Integer> presentFields, int version, zzn metadata, String value, String type, String typeLabel, String streetAddress, String extendedAddress, String poBox, String city, String region, String postalCode, String country)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.value = value;
      this.type = type;
      this.typeLabel = typeLabel;
      this.streetAddress = streetAddress;
      this.extendedAddress = extendedAddress;
      this.poBox = poBox;
      this.city = city;
      this.region = region;
      this.postalCode = postalCode;
      this.country = country;
    }
    
    /**
     * Writes ids 1 to 12 in order. A string whose id is present but whose value is null is still
     * passed to writeString with the trailing true.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      // Metadata is the only nested member, so it alone receives flags; the ten string writes
      // after it take none.
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      if (fields.contains(Integer.valueOf(4))) {
        ParcelWriter.writeString(parcel, 4, this.type, true);
      }
      if (fields.contains(Integer.valueOf(5))) {
        ParcelWriter.writeString(parcel, 5, this.typeLabel, true);
      }
      if (fields.contains(Integer.valueOf(6))) {
        ParcelWriter.writeString(parcel, 6, this.streetAddress, true);
      }
      if (fields.contains(Integer.valueOf(7))) {
        ParcelWriter.writeString(parcel, 7, this.extendedAddress, true);
      }
      if (fields.contains(Integer.valueOf(8))) {
        ParcelWriter.writeString(parcel, 8, this.poBox, true);
      }
      if (fields.contains(Integer.valueOf(9))) {
        ParcelWriter.writeString(parcel, 9, this.city, true);
      }
      if (fields.contains(Integer.valueOf(10))) {
        ParcelWriter.writeString(parcel, 10, this.region, true);
      }
      if (fields.contains(Integer.valueOf(11))) {
        ParcelWriter.writeString(parcel, 11, this.postalCode, true);
      }
      if (fields.contains(Integer.valueOf(12))) {
        ParcelWriter.writeString(parcel, 12, this.country, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 5 list: version, zzn metadata at id 2 and a date string at id 3.
   */
  public static class zzc
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Birthdays
  {
    public static final Parcelable.Creator<zzc> CREATOR = new MetadataStringCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    /**
     * Kept as a String and written as-is at id 3; no parsing or format check happens in this
     * class.
     */
    private String date;
    
    public zzc()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    public zzc(Set<Integer> presentFields, int version, zzn metadata, String date)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.date = date;
    }
    
    /**
     * Writes at most three fields (ids 1 to 3); for example a set of {2, 3} gives metadata then
     * date and omits version.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.date, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 6 list. It has the same layout as zzc, with the string at id 3
   * named value.
   */
  public static class zzd
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.BraggingRights
  {
    public static final Parcelable.Creator<zzd> CREATOR = new MetadataStringCreatorB();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    private String value;
    
    public zzd()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Takes the set and the values without checking them; an id in presentFields whose value is
     * null still produces a write call for that id.
     */
    public zzd(Set<Integer> presentFields, int version, zzn metadata, String value)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.value = value;
    }
    
    /**
     * Ids 1 to 3 only; the string value is always the last thing before endSizeField when id 3 is
     * present.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 7 list. It has no zzn metadata; instead it holds a size (height
   * at id 2, width at id 5), an id string at id 3, a zzazw image at id 4 and a flag at id 6.
   */
  public static class zze
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.CoverPhotos
  {
    public static final Parcelable.Creator<zze> CREATOR = new NestedParcelableCreator();
    private Set<Integer> presentFields;
    private int version;
    private boolean isDefault;
    private int height;
    private zzazw image;
    private int width;
    private String id;
    
    public zze()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Takes height before width, matching the ids 2 and 5, though the field declarations list
     * isDefault first; only the id numbers decide the wire order.
     */
    public zze(Set<Integer> presentFields, int version, int height, String id, zzazw image, int width, boolean isDefault)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.height = height;
      this.id = id;
      this.image = image;
      this.width = width;
      this.isDefault = isDefault;
    }
    
    /**
     * Mixes direct primitive writes (ids 1, 2, 5, 6) with ParcelWriter calls (ids 3, 4), all in
     * ascending id order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        // 262146 is 4 << 16 | 2, a four-byte payload for id 2 carrying height.
        parcel.writeInt(262146);
        parcel.writeInt(this.height);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.id, true);
      }
      if (fields.contains(Integer.valueOf(4))) {
        // The image is nested with the caller's flags; it sits between height and width on the
        // wire because of its id, 4.
        ParcelWriter.writeParcelable(parcel, 4, this.image, flags, true);
      }
      if (fields.contains(Integer.valueOf(5))) {
        // 262149 is 4 << 16 | 5, so width takes the same four-byte slot shape as height under id
        // 5.
        parcel.writeInt(262149);
        parcel.writeInt(this.width);
      }
      if (fields.contains(Integer.valueOf(6))) {
        // There is no separate boolean encoding: isDefault goes out as a four-byte int, 1 for true
        // and 0 for false, under 262150 = 4 << 16 | 6.
        parcel.writeInt(262150);
        parcel.writeInt(this.isDefault ? 1 : 0);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 8 list. It is a plain key and value pair of strings at ids 2 and
   * 3, with no nested metadata.
   */
  public static class zzf
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.CustomFields
  {
    public static final Parcelable.Creator<zzf> CREATOR = new TwoStringFieldCreator();
    private Set<Integer> presentFields;
    private int version;
    private String key;
    private String value;
    
    public zzf()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Key and value are stored in the order of their ids, key at 2 and value at 3.
     */
    public zzf(Set<Integer> presentFields, int version, String key, String value)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.key = key;
      this.value = value;
    }
    
    /**
     * No member here is nested, so flags is accepted but never used inside this writer.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeString(parcel, 2, this.key, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 9 list. It has zzn metadata at id 2, three strings at ids 3 to 5
   * and an int priority at id 6.
   */
  public static class zzg
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Emails
  {
    public static final Parcelable.Creator<zzg> CREATOR = new SixFieldRecordCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    private String value;
    private String type;
    private String typeLabel;
    /**
     * Only int member besides version; written directly with its own header instead of through
     * ParcelWriter.
     */
    private int priority;
    
    public zzg()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    public zzg(Set<Integer> presentFields, int version, zzn metadata, String value, String type, String typeLabel, int priority)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.value = value;
      this.type = type;
      this.typeLabel = typeLabel;
      this.priority = priority;
    }
    
    /**
     * Writes ids 1 to 6; priority comes last, so a record with only id 6 present yields header,
     * placeholder, one header-and-int pair and the closing call.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      if (fields.contains(Integer.valueOf(4))) {
        ParcelWriter.writeString(parcel, 4, this.type, true);
      }
      if (fields.contains(Integer.valueOf(5))) {
        ParcelWriter.writeString(parcel, 5, this.typeLabel, true);
      }
      if (fields.contains(Integer.valueOf(6))) {
        // 262150 is 4 << 16 | 6: four payload bytes for id 6, the same header the boolean ids 6 in
        // zze and zzn use.
        parcel.writeInt(262150);
        parcel.writeInt(this.priority);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 11 list. It has metadata at id 2 and strings value, type and
   * typeLabel at ids 3, 4 and 5.
   */
  public static class zzh
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Events
  {
    public static final Parcelable.Creator<zzh> CREATOR = new IntStringsRecordCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    private String type;
    private String value;
    private String typeLabel;
    
    public zzh()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Value comes before type in both the arguments and the ids (3 then 4), though the fields are
     * declared type first.
     */
    public zzh(Set<Integer> presentFields, int version, zzn metadata, String value, String type, String typeLabel)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.value = value;
      this.type = type;
      this.typeLabel = typeLabel;
    }
    
    /**
     * Writes ids 1 to 5 in ascending order; only metadata takes flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      if (fields.contains(Integer.valueOf(4))) {
        ParcelWriter.writeString(parcel, 4, this.type, true);
      }
      if (fields.contains(Integer.valueOf(5))) {
        ParcelWriter.writeString(parcel, 5, this.typeLabel, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Shared metadata record, embedded at id 2 by every sub-record except zze, zzf, zzl, zzt, zzw
   * and zzab. It holds strings at ids 2 to 5, four flags at 6 to 9 and priority at 10, and it
   * nests nothing itself.
   */
  public static class zzn
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Model
  {
    public static final Parcelable.Creator<zzn> CREATOR = new FlagsRecordCreator();
    private Set<Integer> presentFields;
    private int version;
    private int priority;
    private String ownerId;
    private boolean isPrimary;
    private boolean isVerified;
    private boolean isWritable;
    private boolean isVisible;
    private String containerType;
    private String containerId;
    private String label;
    
    public zzn()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Arguments run strings, then flags, then priority, the same order as ids 2 to 10; the field
     * declarations above use a different order, which does not affect the wire.
     */
    public zzn(Set<Integer> presentFields, int version, String containerType, String containerId, String ownerId, String label, boolean isPrimary, boolean isVerified, boolean isWritable, boolean isVisible, int priority)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.containerType = containerType;
      this.containerId = containerId;
      this.ownerId = ownerId;
      this.label = label;
      this.isPrimary = isPrimary;
      this.isVerified = isVerified;
      this.isWritable = isWritable;
      this.isVisible = isVisible;
      this.priority = priority;
    }
    
    /**
     * No nested members, so flags goes unused. Every one of its ten ids is either a string through
     * writeString or a header-and-int pair written directly.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeString(parcel, 2, this.containerType, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.containerId, true);
      }
      if (fields.contains(Integer.valueOf(4))) {
        ParcelWriter.writeString(parcel, 4, this.ownerId, true);
      }
      if (fields.contains(Integer.valueOf(5))) {
        ParcelWriter.writeString(parcel, 5, this.label, true);
      }
      if (fields.contains(Integer.valueOf(6))) {
        parcel.writeInt(262150);
        // Each flag costs a full header plus a four-byte int. isPrimary, isVerified, isWritable
        // and isVisible use headers 262150 to 262153, differing only in the low 16 bits that hold
        // ids 6 to 9.
        parcel.writeInt(this.isPrimary ? 1 : 0);
      }
      if (fields.contains(Integer.valueOf(7))) {
        parcel.writeInt(262151);
        parcel.writeInt(this.isVerified ? 1 : 0);
      }
      if (fields.contains(Integer.valueOf(8))) {
        parcel.writeInt(262152);
        parcel.writeInt(this.isWritable ? 1 : 0);
      }
      if (fields.contains(Integer.valueOf(9))) {
        parcel.writeInt(262153);
        parcel.writeInt(this.isVisible ? 1 : 0);
      }
      if (fields.contains(Integer.valueOf(10))) {
        // 262154 is 4 << 16 | 10, the highest id in this record, carrying priority as a plain int.
        parcel.writeInt(262154);
        parcel.writeInt(this.priority);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 12 list. It has the same layout as zza: metadata at id 2, value
   * at 3 and typeLabel at 4.
   */
  public static class zzi
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Genders
  {
    public static final Parcelable.Creator<zzi> CREATOR = new TwoStringRecordCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    private String value;
    private String typeLabel;
    
    public zzi()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Stores the five arguments as given; version is whatever the caller passes, not forced to 1.
     */
    public zzi(Set<Integer> presentFields, int version, zzn metadata, String value, String typeLabel)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.value = value;
      this.typeLabel = typeLabel;
    }
    
    /**
     * Writes at most four fields; metadata alone is nested and alone receives flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      if (fields.contains(Integer.valueOf(4))) {
        ParcelWriter.writeString(parcel, 4, this.typeLabel, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 14 list. It holds two nested records, metadata at id 2 and a
   * zzazw image at id 3, plus a default flag at id 4.
   */
  public static class zzj
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Images
  {
    public static final Parcelable.Creator<zzj> CREATOR = new ToggleRecordCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzazw image;
    private zzn metadata;
    private boolean isDefault;
    
    public zzj()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Metadata comes first in the arguments and on the wire (id 2), even though image is declared
     * first among the fields.
     */
    public zzj(Set<Integer> presentFields, int version, zzn metadata, zzazw image, boolean isDefault)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.image = image;
      this.isDefault = isDefault;
    }
    
    /**
     * Both nested writes receive the caller's flags, metadata first, then image.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeParcelable(parcel, 3, this.image, flags, true);
      }
      if (fields.contains(Integer.valueOf(4))) {
        // 262148 is 4 << 16 | 4; isDefault is written as 1 or 0 in a four-byte int under id 4.
        parcel.writeInt(262148);
        parcel.writeInt(this.isDefault ? 1 : 0);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 15 list. It has metadata at id 2 and five strings: value 3,
   * protocol 4, protocolLabel 5, type 6, typeLabel 7.
   */
  public static class zzk
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.InstantMessaging
  {
    public static final Parcelable.Creator<zzk> CREATOR = new SevenStringRecordCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    private String type;
    private String typeLabel;
    private String value;
    private String protocolLabel;
    private String protocol;
    
    public zzk()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Arguments follow the id order, value through typeLabel; the declared field order differs and
     * has no effect on output.
     */
    public zzk(Set<Integer> presentFields, int version, zzn metadata, String value, String protocol, String protocolLabel, String type, String typeLabel)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.value = value;
      this.protocol = protocol;
      this.protocolLabel = protocolLabel;
      this.type = type;
      this.typeLabel = typeLabel;
    }
    
    /**
     * Writes ids 1 to 7, with protocol and protocolLabel placed before type and typeLabel on the
     * wire.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      if (fields.contains(Integer.valueOf(4))) {
        ParcelWriter.writeString(parcel, 4, this.protocol, true);
      }
      if (fields.contains(Integer.valueOf(5))) {
        ParcelWriter.writeString(parcel, 5, this.protocolLabel, true);
      }
      if (fields.contains(Integer.valueOf(6))) {
        ParcelWriter.writeString(parcel, 6, this.type, true);
      }
      if (fields.contains(Integer.valueOf(7))) {
        ParcelWriter.writeString(parcel, 7, this.typeLabel, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Single record under outer field 17, written through writeParcelable rather than as a list. It
   * carries just version and one string at id 2.
   */
  public static class zzl
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.LegacyFields
  {
    public static final Parcelable.Creator<zzl> CREATOR = new IntTextRecordCreator();
    private Set<Integer> presentFields;
    private int version;
    private String value;
    
    public zzl()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Only three arguments; there is no metadata member in this record.
     */
    public zzl(Set<Integer> presentFields, int version, String value)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.value = value;
    }
    
    /**
     * At most two fields, ids 1 and 2; flags is not used because nothing here is nested.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeString(parcel, 2, this.value, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 19 list. It has metadata at id 2 and group id, name and source
   * strings at ids 3, 4 and 5.
   */
  public static class zzm
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Memberships
  {
    public static final Parcelable.Creator<zzm> CREATOR = new TaggedTripleRecordCreator();
    private Set<Integer> presentFields;
    private int version;
    private String groupId;
    private String groupName;
    private String groupSource;
    /**
     * Declared last but written second, at id 2, ahead of the three group strings.
     */
    private zzn metadata;
    
    public zzm()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    public zzm(Set<Integer> presentFields, int version, zzn metadata, String groupId, String groupName, String groupSource)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.groupId = groupId;
      this.groupName = groupName;
      this.groupSource = groupSource;
    }
    
    /**
     * Writes ids 1 to 5; the three group strings are independent, so any subset of them may be
     * present.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.groupId, true);
      }
      if (fields.contains(Integer.valueOf(4))) {
        ParcelWriter.writeString(parcel, 4, this.groupName, true);
      }
      if (fields.contains(Integer.valueOf(5))) {
        ParcelWriter.writeString(parcel, 5, this.groupSource, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 21 list and the widest string record here. Metadata is at id 2
   * and twelve name parts are at ids 3 to 14... written as ids 3 through 13 after displayName,
   * eleven strings in total beyond displayName.
   */
  public static class zzo
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Names
  {
    public static final Parcelable.Creator<zzo> CREATOR = new TextBundleRecordCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    private String displayName;
    private String familyName;
    private String givenName;
    private String middleName;
    private String honorificPrefix;
    private String honorificSuffix;
    private String phoneticFamilyName;
    private String phoneticGivenName;
    private String phoneticMiddleName;
    private String phoneticHonorificPrefix;
    private String phoneticHonorificSuffix;
    
    public zzo()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Fourteen arguments in id order: set, version, metadata (2), then displayName (3) through
     * phoneticHonorificSuffix (13).
     */
    public zzo(Set<Integer> presentFields, int version, zzn metadata, String displayName, String familyName, String givenName, String middleName, String honorificPrefix, String honorificSuffix, String phoneticFamilyName, String phoneticGivenName, String phoneticMiddleName, String phoneticHonorificPrefix, String phoneticHonorificSuffix)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.displayName = displayName;
      this.familyName = familyName;
      this.givenName = givenName;
      this.middleName = middleName;
      this.honorificPrefix = honorificPrefix;
      this.honorificSuffix = honorificSuffix;
      this.phoneticFamilyName = phoneticFamilyName;
      this.phoneticGivenName = phoneticGivenName;
      this.phoneticMiddleName = phoneticMiddleName;
      this.phoneticHonorificPrefix = phoneticHonorificPrefix;
      this.phoneticHonorificSuffix = phoneticHonorificSuffix;
    }
    
    /**
     * Writes ids 1 to 13; the phonetic parts follow the plain ones, so ids 9 to 13 mirror ids 4 to
     * 8 in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.displayName, true);
      }
      if (fields.contains(Integer.valueOf(4))) {
        ParcelWriter.writeString(parcel, 4, this.familyName, true);
      }
      if (fields.contains(Integer.valueOf(5))) {
        ParcelWriter.writeString(parcel, 5, this.givenName, true);
      }
      if (fields.contains(Integer.valueOf(6))) {
        ParcelWriter.writeString(parcel, 6, this.middleName, true);
      }
      if (fields.contains(Integer.valueOf(7))) {
        ParcelWriter.writeString(parcel, 7, this.honorificPrefix, true);
      }
      if (fields.contains(Integer.valueOf(8))) {
        ParcelWriter.writeString(parcel, 8, this.honorificSuffix, true);
      }
      if (fields.contains(Integer.valueOf(9))) {
        ParcelWriter.writeString(parcel, 9, this.phoneticFamilyName, true);
      }
      if (fields.contains(Integer.valueOf(10))) {
        ParcelWriter.writeString(parcel, 10, this.phoneticGivenName, true);
      }
      if (fields.contains(Integer.valueOf(11))) {
        ParcelWriter.writeString(parcel, 11, this.phoneticMiddleName, true);
      }
      if (fields.contains(Integer.valueOf(12))) {
        ParcelWriter.writeString(parcel, 12, this.phoneticHonorificPrefix, true);
      }
      if (fields.contains(Integer.valueOf(13))) {
        ParcelWriter.writeString(parcel, 13, this.phoneticHonorificSuffix, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 22 list. It has metadata at id 2, value at id 3 and type at id
   * 4.
   */
  public static class zzp
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Nicknames
  {
    public static final Parcelable.Creator<zzp> CREATOR = new CompositeRecordCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    private String type;
    private String value;
    
    public zzp()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Value precedes type in both the arguments and the ids, although type is declared first.
     */
    public zzp(Set<Integer> presentFields, int version, zzn metadata, String value, String type)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.value = value;
      this.type = type;
    }
    
    /**
     * Writes ids 1 to 4 in ascending order; only metadata takes flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      if (fields.contains(Integer.valueOf(4))) {
        ParcelWriter.writeString(parcel, 4, this.type, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 35 list, the last id of the outer record: metadata at id 2 and a
   * value string at id 3.
   */
  public static class zzq
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Notes
  {
    public static final Parcelable.Creator<zzq> CREATOR = new TaggedRecordCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    private String value;
    
    public zzq()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Same four-argument shape as zzc, zzd, zzr, zzy, zzaa and zzac.
     */
    public zzq(Set<Integer> presentFields, int version, zzn metadata, String value)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.value = value;
    }
    
    /**
     * At most three fields; value at id 3 closes the body when present.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 23 list: metadata at id 2 and a value string at id 3.
   */
  public static class zzr
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Occupations
  {
    public static final Parcelable.Creator<zzr> CREATOR = new ZzrParcelCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    private String value;
    
    public zzr()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Takes the set and values as given; version is not forced to 1 here.
     */
    public zzr(Set<Integer> presentFields, int version, zzn metadata, String value)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.value = value;
    }
    
    /**
     * Writes ids 1 to 3; a record whose set lacks 2 carries no metadata even if the field is set.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 24 list. It has metadata at id 2, a current flag at id 3 and
   * eleven strings at ids 4 to 14.
   */
  public static class zzs
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Organizations
  {
    public static final Parcelable.Creator<zzs> CREATOR = new ZzsParcelCreator();
    private Set<Integer> presentFields;
    private int version;
    private boolean isCurrent;
    private zzn metadata;
    private String typeLabel;
    private String department;
    private String description;
    private String domain;
    private String location;
    private String phoneticName;
    private String startDate;
    private String endDate;
    private String name;
    private String title;
    private String symbol;
    
    public zzs()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Arguments match the ids one to one, from metadata (2) and isCurrent (3) through name (4) to
     * typeLabel (14).
     */
    public zzs(Set<Integer> presentFields, int version, zzn metadata, boolean isCurrent, String name, String title, String department, String description, String domain, String location, String phoneticName, String symbol, String startDate, String endDate, String typeLabel)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.isCurrent = isCurrent;
      this.name = name;
      this.title = title;
      this.department = department;
      this.description = description;
      this.domain = domain;
      this.location = location;
      this.phoneticName = phoneticName;
      this.symbol = symbol;
      this.startDate = startDate;
      this.endDate = endDate;
      this.typeLabel = typeLabel;
    }
    
    /**
     * Writes ids 1 to 14; the flag at id 3 is the only direct primitive besides version.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        // 262147 is 4 << 16 | 3; isCurrent becomes 1 or 0 in a four-byte int under id 3.
        parcel.writeInt(262147);
        parcel.writeInt(this.isCurrent ? 1 : 0);
      }
      if (fields.contains(Integer.valueOf(4))) {
        ParcelWriter.writeString(parcel, 4, this.name, true);
      }
      if (fields.contains(Integer.valueOf(5))) {
        ParcelWriter.writeString(parcel, 5, this.title, true);
      }
      if (fields.contains(Integer.valueOf(6))) {
        ParcelWriter.writeString(parcel, 6, this.department, true);
      }
      if (fields.contains(Integer.valueOf(7))) {
        ParcelWriter.writeString(parcel, 7, this.description, true);
      }
      if (fields.contains(Integer.valueOf(8))) {
        ParcelWriter.writeString(parcel, 8, this.domain, true);
      }
      if (fields.contains(Integer.valueOf(9))) {
        ParcelWriter.writeString(parcel, 9, this.location, true);
      }
      if (fields.contains(Integer.valueOf(10))) {
        ParcelWriter.writeString(parcel, 10, this.phoneticName, true);
      }
      if (fields.contains(Integer.valueOf(11))) {
        ParcelWriter.writeString(parcel, 11, this.symbol, true);
      }
      if (fields.contains(Integer.valueOf(12))) {
        // Dates are plain strings at ids 12 and 13 and are not checked against each other here.
        ParcelWriter.writeString(parcel, 12, this.startDate, true);
      }
      if (fields.contains(Integer.valueOf(13))) {
        ParcelWriter.writeString(parcel, 13, this.endDate, true);
      }
      if (fields.contains(Integer.valueOf(14))) {
        ParcelWriter.writeString(parcel, 14, this.typeLabel, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Single record under outer field 20. It has string lists at ids 2 to 7 and 10, strings at 8, 9
   * and 11, a nested zzw at 12 and three flags at 13 to 15.
   */
  public static class zzt
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.PersonMetadata
  {
    public static final Parcelable.Creator<zzt> CREATOR = new ZztParcelCreator();
    private Set<Integer> presentFields;
    private int version;
    private boolean isBlocked;
    private boolean isDeleted;
    private boolean isVisible;
    /**
     * One of seven string-list members, each written through writeStringList under its own id.
     */
    private List<String> attributions;
    private List<String> blockTypes;
    private List<String> circles;
    private List<String> contactGroups;
    private List<String> incomingBlockTypes;
    private List<String> otherIds;
    private String objectType;
    private String ownerId;
    private String primaryId;
    /**
     * The only nested record inside this class, written at id 12 with the caller's flags.
     */
    private zzw profileOwnerStats;
    private List<String> ownerUserTypes;
    
    public zzt()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Arguments follow the ids: the six lists (2 to 7), objectType 8, ownerId 9, otherIds 10,
     * primaryId 11, profileOwnerStats 12, then the three flags 13 to 15.
     */
    public zzt(Set<Integer> presentFields, int version, List<String> attributions, List<String> blockTypes, List<String> circles, List<String> contactGroups, List<String> incomingBlockTypes, List<String> ownerUserTypes, String objectType, String ownerId, List<String> otherIds, String primaryId, zzw profileOwnerStats, boolean isBlocked, boolean isDeleted, boolean isVisible)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.attributions = attributions;
      this.blockTypes = blockTypes;
      this.circles = circles;
      this.contactGroups = contactGroups;
      this.incomingBlockTypes = incomingBlockTypes;
      this.ownerUserTypes = ownerUserTypes;
      this.objectType = objectType;
      this.ownerId = ownerId;
      this.otherIds = otherIds;
      this.primaryId = primaryId;
      this.profileOwnerStats = profileOwnerStats;
      this.isBlocked = isBlocked;
      this.isDeleted = isDeleted;
      this.isVisible = isVisible;
    }
    
    /**
     * Writes ids 1 to 15; otherIds at id 10 sits between the plain strings 9 and 11, so lists and
     * strings interleave on the wire.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        // String lists go through writeStringList with their id and trailing true, never through
        // writeParcelableList.
        ParcelWriter.writeStringList(parcel, 2, this.attributions, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeStringList(parcel, 3, this.blockTypes, true);
      }
      if (fields.contains(Integer.valueOf(4))) {
        ParcelWriter.writeStringList(parcel, 4, this.circles, true);
      }
      if (fields.contains(Integer.valueOf(5))) {
        ParcelWriter.writeStringList(parcel, 5, this.contactGroups, true);
      }
      if (fields.contains(Integer.valueOf(6))) {
        ParcelWriter.writeStringList(parcel, 6, this.incomingBlockTypes, true);
      }
      if (fields.contains(Integer.valueOf(7))) {
        ParcelWriter.writeStringList(parcel, 7, this.ownerUserTypes, true);
      }
      if (fields.contains(Integer.valueOf(8))) {
        ParcelWriter.writeString(parcel, 8, this.objectType, true);
      }
      if (fields.contains(Integer.valueOf(9))) {
        ParcelWriter.writeString(parcel, 9, this.ownerId, true);
      }
      if (fields.contains(Integer.valueOf(10))) {
        ParcelWriter.writeStringList(parcel, 10, this.otherIds, true);
      }
      if (fields.contains(Integer.valueOf(11))) {
        ParcelWriter.writeString(parcel, 11, this.primaryId, true);
      }
      if (fields.contains(Integer.valueOf(12))) {
        ParcelWriter.writeParcelable(parcel, 12, this.profileOwnerStats, flags, true);
      }
      if (fields.contains(Integer.valueOf(13))) {
        // 262157 is 4 << 16 | 13, and isDeleted and isVisible follow as 262158 and 262159, each a
        // one-or-zero four-byte int.
        parcel.writeInt(262157);
        parcel.writeInt(this.isBlocked ? 1 : 0);
      }
      if (fields.contains(Integer.valueOf(14))) {
        parcel.writeInt(262158);
        parcel.writeInt(this.isDeleted ? 1 : 0);
      }
      if (fields.contains(Integer.valueOf(15))) {
        parcel.writeInt(262159);
        parcel.writeInt(this.isVisible ? 1 : 0);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 25 list. It has metadata at id 2, four strings at ids 3 to 6 and
   * an int priority at id 7.
   */
  public static class zzu
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.PhoneNumbers
  {
    public static final Parcelable.Creator<zzu> CREATOR = new PhoneNumbersParcelCreator();
    private Set<Integer> presentFields;
    private int version;
    private String type;
    private String value;
    private String typeLabel;
    private zzn metadata;
    private int priority;
    private String normalizedValue;
    
    public zzu()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Value and normalizedValue are separate arguments and ids (3 and 4); nothing here derives one
     * from the other.
     */
    public zzu(Set<Integer> presentFields, int version, zzn metadata, String value, String normalizedValue, String type, String typeLabel, int priority)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.value = value;
      this.normalizedValue = normalizedValue;
      this.type = type;
      this.typeLabel = typeLabel;
      this.priority = priority;
    }
    
    /**
     * Writes ids 1 to 7; priority at id 7 is the final direct int.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      if (fields.contains(Integer.valueOf(4))) {
        ParcelWriter.writeString(parcel, 4, this.normalizedValue, true);
      }
      if (fields.contains(Integer.valueOf(5))) {
        ParcelWriter.writeString(parcel, 5, this.type, true);
      }
      if (fields.contains(Integer.valueOf(6))) {
        ParcelWriter.writeString(parcel, 6, this.typeLabel, true);
      }
      if (fields.contains(Integer.valueOf(7))) {
        // 262151 is 4 << 16 | 7, a four-byte payload carrying priority under id 7.
        parcel.writeInt(262151);
        parcel.writeInt(this.priority);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 26 list. It has metadata at id 2, a current flag at id 3 and a
   * value string at id 4.
   */
  public static class zzv
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.PlacesLived
  {
    public static final Parcelable.Creator<zzv> CREATOR = new PlacesLivedParcelCreator();
    private Set<Integer> presentFields;
    private int version;
    private boolean isCurrent;
    private zzn metadata;
    private String value;
    
    public zzv()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Arguments match ids 2, 3 and 4 in order: metadata, isCurrent, value.
     */
    public zzv(Set<Integer> presentFields, int version, zzn metadata, boolean isCurrent, String value)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.isCurrent = isCurrent;
      this.value = value;
    }
    
    /**
     * Writes ids 1 to 4; the flag at id 3 is written directly between the two ParcelWriter calls.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        // Same header as zzs's isCurrent, 262147 = 4 << 16 | 3, with 1 for true and 0 for false.
        parcel.writeInt(262147);
        parcel.writeInt(this.isCurrent ? 1 : 0);
      }
      if (fields.contains(Integer.valueOf(4))) {
        ParcelWriter.writeString(parcel, 4, this.value, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Nested only inside zzt at its id 12. It has two long counters at ids 2 and 3, and it is the
   * only class here that writes longs.
   */
  public static class zzw
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.ProfileOwnerStats
  {
    public static final Parcelable.Creator<zzw> CREATOR = new ProfileOwnerStatsParcelCreator();
    private Set<Integer> presentFields;
    private int version;
    private long incomingCount;
    private long viewCount;
    
    public zzw()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Both counters are stored as given; there are no range or sign checks.
     */
    public zzw(Set<Integer> presentFields, int version, long incomingCount, long viewCount)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.incomingCount = incomingCount;
      this.viewCount = viewCount;
    }
    
    /**
     * No nested members; every field is a direct header-and-value write.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        // 524290 is 8 << 16 | 2: the size half is 8 because a long takes eight bytes, paired with
        // writeLong below.
        parcel.writeInt(524290);
        parcel.writeLong(this.incomingCount);
      }
      if (fields.contains(Integer.valueOf(3))) {
        // 524291 is 8 << 16 | 3, the same eight-byte size half for viewCount under id 3.
        parcel.writeInt(524291);
        parcel.writeLong(this.viewCount);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 28 list. It has metadata at id 2 and value, type and typeLabel
   * strings at ids 3, 4 and 5.
   */
  public static class zzx
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Relations
  {
    public static final Parcelable.Creator<zzx> CREATOR = new RelationsParcelCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    private String type;
    private String value;
    private String typeLabel;
    
    public zzx()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Value is id 3 and comes before type (4) in the arguments, although type is declared first.
     */
    public zzx(Set<Integer> presentFields, int version, zzn metadata, String value, String type, String typeLabel)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.value = value;
      this.type = type;
      this.typeLabel = typeLabel;
    }
    
    /**
     * Same five-id layout as zzh and zzad.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      if (fields.contains(Integer.valueOf(4))) {
        ParcelWriter.writeString(parcel, 4, this.type, true);
      }
      if (fields.contains(Integer.valueOf(5))) {
        ParcelWriter.writeString(parcel, 5, this.typeLabel, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 29 list: metadata at id 2 and a value string at id 3.
   */
  public static class zzy
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.RelationshipInterests
  {
    public static final Parcelable.Creator<zzy> CREATOR = new RelationshipInterestsParcelCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    private String value;
    
    public zzy()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Takes the set and values as given, with no copy of presentFields.
     */
    public zzy(Set<Integer> presentFields, int version, zzn metadata, String value)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.value = value;
    }
    
    /**
     * At most three fields; only metadata takes flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 30 list. It has metadata at id 2, value at id 3 and typeLabel at
   * id 4.
   */
  public static class zzz
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.RelationshipStatuses
  {
    public static final Parcelable.Creator<zzz> CREATOR = new RelationshipStatusesParcelCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    private String typeLabel;
    private String value;
    
    public zzz()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Value precedes typeLabel in the arguments and ids, though typeLabel is declared first.
     */
    public zzz(Set<Integer> presentFields, int version, zzn metadata, String value, String typeLabel)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.value = value;
      this.typeLabel = typeLabel;
    }
    
    /**
     * Writes ids 1 to 4 in ascending order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      if (fields.contains(Integer.valueOf(4))) {
        ParcelWriter.writeString(parcel, 4, this.typeLabel, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 31 list: metadata at id 2 and a value string at id 3.
   */
  public static class zzaa
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Skills
  {
    public static final Parcelable.Creator<zzaa> CREATOR = new SkillsParcelCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    private String value;
    
    public zzaa()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Same argument shape as the other single-value records; version is passed, not defaulted.
     */
    public zzaa(Set<Integer> presentFields, int version, zzn metadata, String value)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.value = value;
    }
    
    /**
     * At most three fields; id 3 closes the body when present.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Single record under outer field 32. It has no metadata, just two strings, sortKey at id 2 and
   * alternateSortKey at id 3.
   */
  public static class zzab
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.SortKeys
  {
    public static final Parcelable.Creator<zzab> CREATOR = new SortKeysParcelCreator();
    private Set<Integer> presentFields;
    private int version;
    private String sortKey;
    private String alternateSortKey;
    
    public zzab()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Both keys are stored as given; no check ties one to the other.
     */
    public zzab(Set<Integer> presentFields, int version, String sortKey, String alternateSortKey)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.sortKey = sortKey;
      this.alternateSortKey = alternateSortKey;
    }
    
    /**
     * No nested members, so flags is unused; ids 1 to 3 only.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeString(parcel, 2, this.sortKey, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.alternateSortKey, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 33 list: metadata at id 2 and a value string at id 3.
   */
  public static class zzac
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Taglines
  {
    public static final Parcelable.Creator<zzac> CREATOR = new TaglinesParcelCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    private String value;
    
    public zzac()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Takes the set and values by reference, like every full constructor here.
     */
    public zzac(Set<Integer> presentFields, int version, zzn metadata, String value)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.value = value;
    }
    
    /**
     * At most three fields; metadata alone receives flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
  
  /**
   * Entry type of the outer field 34 list. It has metadata at id 2 and value, type and typeLabel
   * strings at ids 3, 4 and 5.
   */
  public static class zzad
    extends com.google.android.gms.common.internal.safeparcel.zza
    implements Person.Urls
  {
    public static final Parcelable.Creator<zzad> CREATOR = new UrlsParcelCreator();
    private Set<Integer> presentFields;
    private int version;
    private zzn metadata;
    private String type;
    private String value;
    private String typeLabel;
    
    public zzad()
    {
      this.presentFields = new HashSet();
      this.version = 1;
    }
    
    /**
     * Value comes first among the strings in the arguments and on the wire (id 3), although type
     * is declared first.
     */
    public zzad(Set<Integer> presentFields, int version, zzn metadata, String value, String type, String typeLabel)
    {
      this.presentFields = presentFields;
      this.version = version;
      this.metadata = metadata;
      this.value = value;
      this.type = type;
      this.typeLabel = typeLabel;
    }
    
    /**
     * Writes ids 1 to 5; a set of {3} alone yields just the header, the placeholder, the value
     * string and the closing call.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int dataPosition = parcel.dataPosition();
      Set fields = this.presentFields;
      if (fields.contains(Integer.valueOf(1))) {
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
      }
      if (fields.contains(Integer.valueOf(2))) {
        ParcelWriter.writeParcelable(parcel, 2, this.metadata, flags, true);
      }
      if (fields.contains(Integer.valueOf(3))) {
        ParcelWriter.writeString(parcel, 3, this.value, true);
      }
      if (fields.contains(Integer.valueOf(4))) {
        ParcelWriter.writeString(parcel, 4, this.type, true);
      }
      if (fields.contains(Integer.valueOf(5))) {
        ParcelWriter.writeString(parcel, 5, this.typeLabel, true);
      }
      ParcelWriter.endSizeField(parcel, dataPosition);
    }
  }
}
