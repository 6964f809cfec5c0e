/*
 * Parcelable creator that rebuilds a TeamDriveCriterion from one string read from the parcel, so
 * the parcel must hold that string at its current position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.app.model.navigation.TeamDriveCriterion;

public final class TeamDriveCriterionCreator implements Parcelable.Creator<TeamDriveCriterion> {
    @Override
    public final TeamDriveCriterion createFromParcel(Parcel source) {
        return new TeamDriveCriterion(source.readString());
    }

    @Override
    public final TeamDriveCriterion[] newArray(int size) {
        // Returns an array of the requested size with every slot null, as Parcelable.Creator
        // expects.
        return new TeamDriveCriterion[size];
    }
}
