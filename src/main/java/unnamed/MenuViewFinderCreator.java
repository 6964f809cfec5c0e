/*
 * A Parcelable creator for TeamDrivesAvailableStep.MenuViewFinder that reads nothing from the
 * parcel. Every createFromParcel returns a new default instance, so no state travels through the
 * parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.drive.tutorials.teamdrivetutorial.TeamDrivesAvailableStep;

public final class MenuViewFinderCreator implements Parcelable.Creator<TeamDrivesAvailableStep.MenuViewFinder> {
    @Override
    public TeamDrivesAvailableStep.MenuViewFinder createFromParcel(Parcel in) {
        return new TeamDrivesAvailableStep.MenuViewFinder();
    }

    @Override
    public TeamDrivesAvailableStep.MenuViewFinder[] newArray(int size) {
        return new TeamDrivesAvailableStep.MenuViewFinder[size];
    }
}
