/*
 * Static checks over a navigation path, given as an ordered list of elements each holding a
 * criterion set. They answer whether the path is in the trash and whether any element refers to a
 * team drive.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.app.model.navigation.SimpleCriterion;
import com.google.android.apps.docs.app.model.navigation.TeamDriveCriterion;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;

import java.util.Iterator;

public final class NavigationPathChecks {
    public static boolean isInTrash(ImmutableList<NavigationPathElement> path) {
        boolean isInTrash;
        // An empty path gives null here. The scan below then finds nothing and the method returns
        // false.
        NavigationPathElement last = Iterables.getLast(path, null);
        // A last element filtered to TRASH settles the answer without scanning the rest.
        if (last != null && DriveEntriesFilter.TRASH.equals(last.criterionSet.getEntriesFilter())) {
            isInTrash = true;
        } else {
            // Looks up the shared "inTrash" criterion; if it is not registered the method throws a
            // NullPointerException.
            SimpleCriterion inTrash = SimpleCriterion.criteriaByKind.get("inTrash");
            if (inTrash == null) {
                throw new NullPointerException();
            }
            Iterator<NavigationPathElement> iterator = path.iterator();
            while (iterator.hasNext()) {
                // Any element holding that criterion, at any depth of the path, counts as being in
                // the trash.
                if (iterator.next().criterionSet.contains(inTrash)) {
                    isInTrash = true;
                    return isInTrash;
                }
            }
            isInTrash = false;
        }
        return isInTrash;
    }

    /**
     * True as soon as any criterion in any element is a TeamDriveCriterion; an empty path gives
     * false.
     */
    public static boolean hasTeamDrive(ImmutableList<NavigationPathElement> path) {
        boolean hasTeamDrive;
        Iterator<NavigationPathElement> iterator = path.iterator();
        while (iterator.hasNext()) {
            Iterator<Criterion> criterion = iterator.next().criterionSet.iterator();
            while (criterion.hasNext()) {
                if (criterion.next() instanceof TeamDriveCriterion) {
                    hasTeamDrive = true;
                    return hasTeamDrive;
                }
            }
        }
        hasTeamDrive = false;
        return hasTeamDrive;
    }
}
