/*
 * Criterion carrying a team drive id, where accepting a visitor passes that id to visitQuery.
 * Equality, hashing and parceling all use the id alone, so two instances with the same id are
 * interchangeable. The criterion never reports itself as inheritable.
 */
package com.google.android.apps.docs.app.model.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.EntryFilterVisitor;
import unnamed.TeamDriveCriterionCreator;

public class TeamDriveCriterion implements Criterion {
    public static final Parcelable.Creator<TeamDriveCriterion> CREATOR = new TeamDriveCriterionCreator();
    public final String teamDriveId;

    public TeamDriveCriterion(String str) {
        // Rejecting null here means every instance built through this constructor hands visitQuery
        // and writeToParcel a real string.
        if (str == null) {
            throw new NullPointerException();
        }
        this.teamDriveId = str;
    }

    @Override // com.google.android.apps.docs.app.model.navigation.Criterion
    public final <T> void accept(EntryFilterVisitor<T> entryFilterVisitor) {
        entryFilterVisitor.visitQuery(this.teamDriveId);
    }

    @Override // com.google.android.apps.docs.app.model.navigation.Criterion
    public final boolean isInheritable() {
        return false;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamDriveCriterion)) {
            return false;
        }
        TeamDriveCriterion teamDriveCriterion = (TeamDriveCriterion) obj;
        String str = this.teamDriveId;
        String str2 = teamDriveCriterion.teamDriveId;
        // Null-safe comparison; the reference check also settles the case of the very same string
        // cheaply.
        return str == str2 || (str != null && str.equals(str2));
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.teamDriveId});
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.teamDriveId);
    }
}
