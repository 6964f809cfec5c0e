/*
 * Groups empty Parcelable marker interfaces under one outer interface, so each kind of person data
 * can be named as Person.X. None of them declares a method. They differ only in whether they also
 * extend Field2. Twenty-three of the nested interfaces extend Field2. CoverPhotos, CustomFields,
 * LegacyFields, PersonMetadata, ProfileOwnerStats, SortKeys and Model extend only Parcelable.
 */
package com.google.android.gms.people.identity.models;

import android.os.Parcelable;

/**
 * The outer type is itself Parcelable, so a Person reference can be written to a Parcel like any
 * of its nested types.
 */
public interface Person extends Parcelable {
    /**
     * Abouts and every other nested type that extends Field2 can be handled through a Field2
     * reference; the seven Parcelable-only types cannot.
     */
    public interface Abouts extends Parcelable, Field2 {
    }

    public interface Addresses extends Parcelable, Field2 {
    }

    public interface Birthdays extends Parcelable, Field2 {
    }

    public interface BraggingRights extends Parcelable, Field2 {
    }

    public interface CoverPhotos extends Parcelable {
    }

    public interface CustomFields extends Parcelable {
    }

    public interface Emails extends Parcelable, Field2 {
    }

    public interface Events extends Parcelable, Field2 {
    }

    public interface Genders extends Parcelable, Field2 {
    }

    public interface Images extends Parcelable, Field2 {
    }

    public interface InstantMessaging extends Parcelable, Field2 {
    }

    public interface LegacyFields extends Parcelable {
    }

    public interface Memberships extends Parcelable, Field2 {
    }

    public interface Names extends Parcelable, Field2 {
    }

    public interface Nicknames extends Parcelable, Field2 {
    }

    public interface Notes extends Parcelable, Field2 {
    }

    public interface Occupations extends Parcelable, Field2 {
    }

    public interface Organizations extends Parcelable, Field2 {
    }

    public interface PersonMetadata extends Parcelable {
    }

    public interface PhoneNumbers extends Parcelable, Field2 {
    }

    public interface PlacesLived extends Parcelable, Field2 {
    }

    public interface ProfileOwnerStats extends Parcelable {
    }

    public interface Relations extends Parcelable, Field2 {
    }

    public interface RelationshipInterests extends Parcelable, Field2 {
    }

    public interface RelationshipStatuses extends Parcelable, Field2 {
    }

    public interface Skills extends Parcelable, Field2 {
    }

    public interface SortKeys extends Parcelable {
    }

    public interface Taglines extends Parcelable, Field2 {
    }

    public interface Urls extends Parcelable, Field2 {
    }

    public interface Model extends Parcelable {
    }

    /**
     * Field2 already extends Parcelable, so any type implementing it is Parcelable, and naming
     * Parcelable again alongside Field2 adds nothing.
     */
    public interface Field2 extends Parcelable {
    }
}
