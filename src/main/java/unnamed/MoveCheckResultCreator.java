/*
 * Rebuilds a MoveChecker.MoveCheckResult from a Parcel. A serialized Movable status comes first,
 * and any status other than OK yields a result holding only that status. OK is followed by the
 * full field sequence, which must be read in exactly the order the writer wrote it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.action.MoveChecker;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.ArrayList;
import java.util.List;

public final class MoveCheckResultCreator implements Parcelable.Creator<MoveChecker.MoveCheckResult> {

    @Override
    public final MoveChecker.MoveCheckResult createFromParcel(Parcel source) {
        MoveChecker.MoveCheckResult.Movable movable = (MoveChecker.MoveCheckResult.Movable) source.readSerializable();
        boolean moveable = movable.equals(MoveChecker.MoveCheckResult.Movable.OK);
        if (moveable) {
            boolean hasTeamDrive = true;
            // Booleans travel as ints: 0 means false and any other value means true.
            if (source.readInt() == 0) {
                hasTeamDrive = false;
            }
            List<String> log = new ArrayList<String>();
            source.readStringList(log);
            ImmutableSet.Builder containingFolders = new ImmutableSet.Builder();
            Parcelable[] existingFolders = source.readParcelableArray(EntrySpec.class.getClassLoader());
            for (Parcelable folderEntryExtras : existingFolders) {
                EntrySpec folderSpec = (EntrySpec) folderEntryExtras;
                containingFolders.add(folderSpec);
            }
            // Java evaluates constructor arguments left to right, so the remaining reads happen in
            // argument order: string, string, EntrySpec, string, int as boolean, string.
            return 
                new MoveChecker.MoveCheckResult(hasTeamDrive, ImmutableSet.copyOf(log), 
                        containingFolders.build(), source.readString(), source.readString(), 
                        (EntrySpec) source.readParcelable(EntrySpec.class.getClassLoader()), 
                        source.readString(), (source.readInt() != 0), source.readString()
                );
        }
        return new MoveChecker.MoveCheckResult(movable);
    }

    /**
     * Required by Parcelable.Creator; returns an array of nulls of the given size.
     */
    public final MoveChecker.MoveCheckResult[] newArray(int size) {
        return new MoveChecker.MoveCheckResult[size];
    }
}
