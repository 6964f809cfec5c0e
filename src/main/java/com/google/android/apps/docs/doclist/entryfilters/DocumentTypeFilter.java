/*
 * Filters entries by kind, by exact MIME type or by MIME type prefix, and keeps the three sets
 * immutable after construction. accepts checks kinds first and then MIME types, so an entry whose
 * kind matches passes even without a MIME type. getMimeTypes merges the explicit types with those
 * derived from kinds. Filters travel through a Parcel in a fixed order and compare by value, which
 * makes them usable as keys and as extras.
 */
package com.google.android.apps.docs.doclist.entryfilters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.Kind;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.DocumentTypeFilterCreator;
import unnamed.ImmutableSet;

/**
 * Which entries a list or picker shows, by kind, by exact MIME type or by MIME type prefix. An
 * entry passes when any of the three accepts it.
 */
public final class DocumentTypeFilter implements Parcelable {

    /**
     * The creator has to read the two string lists and then the kind list, in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<DocumentTypeFilter> CREATOR = new DocumentTypeFilterCreator();

    /**
     * Every kind of entry.
     */
    public static final DocumentTypeFilter ALL = forKinds(Kind.values());

    /**
     * The filter of the plain document list: every kind.
     */
    public static final DocumentTypeFilter DEFAULT = ALL;

    /**
     * Exact MIME types; a type passes only when it is equal to one of these strings.
     */
    public final ImmutableSet<String> mimeTypes;
    /**
     * Prefixes: for example, the prefix "image/" accepts "image/png".
     */
    public final ImmutableSet<String> mimeTypePrefixes;
    /**
     * Every kind listed here passes whatever its MIME type is, a null type included.
     */
    public final ImmutableSet<Kind> kinds;

    /**
     * All three sets are required; the filter stores them as given, and since the sets are
     * immutable the filter never changes.
     */
    public DocumentTypeFilter(ImmutableSet<String> mimeTypes, ImmutableSet<String> mimeTypePrefixes, ImmutableSet<Kind> kinds) {
        if (mimeTypes == null || mimeTypePrefixes == null || kinds == null) {
            throw new NullPointerException();
        }
        this.mimeTypes = mimeTypes;
        this.mimeTypePrefixes = mimeTypePrefixes;
        this.kinds = kinds;
    }

    /**
     * Both MIME sets are empty, so only the kind test can accept an entry; copyOf drops any
     * duplicate kinds.
     */
    public static DocumentTypeFilter forKinds(Kind... kinds) {
        return new DocumentTypeFilter(ImmutableSet.<String>of(), ImmutableSet.<String>of(), ImmutableSet.copyOf(kinds));
    }

    /**
     * The listed MIME types together with the MIME types of the listed kinds that have one.
     */
    public ImmutableSet<String> getMimeTypes() {
        // The LinkedHashSet keeps the explicit types first, then adds the kinds' types in
        // iteration order and drops repeats; a kind that maps to an already listed type adds
        // nothing.
        Set<String> all = new LinkedHashSet<>(mimeTypes);
        for (Kind kind : kinds) {
            String mimeType = kind.toMimeType();
            // A kind without a MIME type contributes nothing to the result.
            if (mimeType != null) {
                all.add(mimeType);
            }
        }
        return ImmutableSet.copyOf(all);
    }

    public boolean accepts(String mimeType, Kind kind) {
        // Checked first, so a matching kind passes even when mimeType is null.
        if (kind != null && kinds.contains(kind)) {
            return true;
        }
        // With no MIME type, neither the exact test nor the prefix test can match, so the answer
        // is false.
        if (mimeType == null) {
            return false;
        }
        if (mimeTypes.contains(mimeType)) {
            return true;
        }
        // A linear scan: the first prefix that matches returns true, and if none matches the
        // result is false.
        for (String prefix : mimeTypePrefixes) {
            if (mimeType.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delegates to accepts and always gives the same result.
     */
    public boolean matches(String mimeType, Kind kind) {
        return accepts(mimeType, kind);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the exact types, then the prefixes, then the kinds; changing this order would
        // break reading by the creator.
        dest.writeStringList(new ArrayList<>(mimeTypes));
        dest.writeStringList(new ArrayList<>(mimeTypePrefixes));
        dest.writeList(new ArrayList<>(kinds));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentTypeFilter)) {
            return false;
        }
        DocumentTypeFilter other = (DocumentTypeFilter) obj;
        // Two filters are equal only when all three sets are equal, so forKinds filters built from
        // the same kinds compare equal.
        return mimeTypes.equals(other.mimeTypes) && mimeTypePrefixes.equals(other.mimeTypePrefixes)
                && kinds.equals(other.kinds);
    }

    @Override
    public int hashCode() {
        // Combines the three set hashes with the multiplier 31 over the same fields as equals, so
        // equal filters hash alike.
        return (mimeTypes.hashCode() * 31 + mimeTypePrefixes.hashCode()) * 31 + kinds.hashCode();
    }

    @Override
    public String toString() {
        // Prints all three sets, which helps to tell filters apart in logs.
        return String.format("DocumentTypeFilter[mimeTypes=%s, mimeTypePrefixes=%s, kinds=%s]", mimeTypes, mimeTypePrefixes, kinds);
    }
}
