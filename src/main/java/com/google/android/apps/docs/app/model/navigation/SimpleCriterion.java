/*
 * Base for criteria identified solely by a kind string, plus a static registry holding one shared
 * instance per kind. Subclasses supply only accept. Equality, hashing, printing and parceling all
 * go through kind, so two instances with the same kind compare equal whatever their subclass.
 * Parceling writes just the kind string.
 */
package com.google.android.apps.docs.app.model.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import unnamed.SimpleCriterionCreator;

public abstract class SimpleCriterion implements Criterion {
    public static final Parcelable.Creator<SimpleCriterion> CREATOR;
    /**
     * Each key matches the kind its instance is built with, so looking up a criterion's kind here
     * returns an equal object.
     */
    public static final Map<String, SimpleCriterion> criteriaByKind;
    private String kind;
    private boolean selectable;

    static {
        HashMap hashMap = new HashMap();
        criteriaByKind = hashMap;
        hashMap.put("notInTrash", new NotInTrashCriterion("notInTrash"));
        criteriaByKind.put("inTrash", new InTrashCriterion("inTrash"));
        criteriaByKind.put("noCollection", new NoCollectionCriterion("noCollection"));
        criteriaByKind.put("noPlaceholder", new NoPlaceholderCriterion("noPlaceholder"));
        criteriaByKind.put("isOffline", new OfflineCriterion("isOffline"));
        CREATOR = new SimpleCriterionCreator();
    }

    SimpleCriterion(String str, boolean z) {
        this.kind = str;
        this.selectable = false;
    }

    @Override // com.google.android.apps.docs.app.model.navigation.Criterion
    public final boolean isInheritable() {
        return this.selectable;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SimpleCriterion) {
            return this.kind.equals(((SimpleCriterion) obj).kind);
        }
        return false;
    }

    public int hashCode() {
        Object[] objArr = new Object[2];
        objArr[0] = SimpleCriterion.class;
        objArr[1] = this.kind;
        // The class literal is the same constant for every subclass, so equal kinds still give
        // equal hashes, matching equals.
        return Arrays.hashCode(objArr);
    }

    public String toString() {
        return String.format("SimpleCriterion {kind = \"%s\"}", this.kind);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.kind);
    }
}
