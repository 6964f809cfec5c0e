/*
 * Names an entry by its server resource id within one account, as a value that can be parcelled,
 * compared and used as a map key. Both fields may be null: the constructor does not check them,
 * writeToParcel writes a null account as a null string, and equals and hashCode are null-tolerant.
 * Two specs with the same resource id but different accounts are not equal.
 */
package com.google.android.apps.docs.entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import unnamed.AccountId;
import unnamed.ResourceSpecCreator;

/**
 * An entry named by the server's resource id within one account.
 */
public final class ResourceSpec implements Parcelable {
    public static final Parcelable.Creator<ResourceSpec> CREATOR = new ResourceSpecCreator();
    public final AccountId accountId;
    public final String resourceId;

    public ResourceSpec(AccountId accountId, String resourceId) {
        this.accountId = accountId;
        this.resourceId = resourceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Read back by ResourceSpecCreator in this order.
        parcel.writeString(accountId == null ? null : accountId.name);
        parcel.writeString(resourceId);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResourceSpec)) {
            return false;
        }
        ResourceSpec other = (ResourceSpec) obj;
        // Objects.equals treats two null fields as equal, and a null field as unequal to any set
        // one.
        return Objects.equals(accountId, other.accountId) && Objects.equals(resourceId, other.resourceId);
    }

    @Override
    public int hashCode() {
        // Hashes the same pair that equals compares, so equal specs get equal hashes even when a
        // field is null.
        return Objects.hash(accountId, resourceId);
    }

    @Override
    public String toString() {
        return String.format("ResourceSpec[%s, %s]", accountId, resourceId);
    }
}
