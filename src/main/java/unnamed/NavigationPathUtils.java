/*
 * Static helpers that read and build navigation paths. buildPath makes a root element for an
 * account and the builder's sort, and can add a child folder through appendPath. appendPath
 * returns a new immutable list whose added element also inherits the inheritable criteria of the
 * previous last element. The read helpers look at the last element for the current folder, search
 * term and mode.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.List;

public final class NavigationPathUtils {
    public static EntrySpec getEntrySpec(List<NavigationPathElement> path) {
        if (path == null) {
            throw new NullPointerException();
        }
        // An empty path throws here, since there is no last element to read.
        if (path.size() <= 0) {
            throw new IllegalStateException();
        }
        return Iterables.getLast(path).criterionSet.getChildrenOfCollection();
    }

    public static CachedSearchTerm getFilterCriteria(NavigationPathHolder pathHolder) {
        final List<NavigationPathElement> pathElements = pathHolder.getPathElements();
        // Returns null for an empty path, as well as when the last element has no search term.
        return pathElements.isEmpty() ? null : Iterables.getLast(pathElements).criterionSet.getSearchTerm();
    }

    public static ImmutableList<NavigationPathElement> buildPath(EntrySpec entrySpec, AccountId accountId, CriterionSetBuilder builder) {
        if (accountId == null) {
            throw new NullPointerException();
        }
        // The array always holds exactly one element, the account root, so length is 1. The empty
        // branch below is never taken.
        Object[] elements = ArrayUtils2.checkElementsNotNull(new Object[] {new NavigationPathElement(builder.buildForAccountAndSort(accountId, builder.sortSpec))}, 1);
        int length = elements.length;
        ImmutableList path;
        if (length == 0) {
            path = RegularImmutableList.EMPTY;
        } else {
            path = new RegularImmutableList<>(elements, length);
        }
        // A null entrySpec leaves only the root element. Otherwise a COLLECTION element for that
        // folder's children is appended.
        if (entrySpec != null) {
            path = appendPath(path, builder.buildForChildrenOf(entrySpec), NavigationPathElement.Mode.COLLECTION);
        }
        return path;
    }

    public static ImmutableList<NavigationPathElement> appendPath(List<NavigationPathElement> path, CriterionSet criterionSet, NavigationPathElement.Mode mode) {
        if (path == null) {
            throw new NullPointerException();
        }
        if (criterionSet == null) {
            throw new NullPointerException();
        }
        if (mode == null) {
            throw new NullPointerException();
        }
        final ImmutableList.Builder<NavigationPathElement> l = new ImmutableList.Builder<>();
        l.addAll(path);
        // Inheritance applies only when there is a previous element; an empty path gets the
        // criterion set unchanged.
        if (path.size() > 0) {
            // Inheritable criteria of the last element carry over to the new one
            final CriterionList list = new CriterionList(criterionSet);
            // Example: if the last element holds A (inheritable) and B (not) and the new set holds
            // C, the new element holds C, then A. A criterion already in the new set is not added
            // twice.
            for (Criterion criterion : path.get(path.size() - 1).criterionSet) {
                if (criterion.isInheritable() && !list.criteria.contains(criterion)) {
                    list.criteria.add(criterion);
                }
            }
            criterionSet = new CriterionSetImpl(list.criteria);
        }
        l.add(new NavigationPathElement(criterionSet, mode));
        l.forceCopy = true;
        Object[] contents = l.contents;
        int size = l.size;
        ImmutableList result;
        if (size == 0) {
            result = RegularImmutableList.EMPTY;
        } else {
            result = new RegularImmutableList<>(contents, size);
        }
        return result;
    }

    public static NavigationPathElement.Mode getCurrentMode(NavigationPathHolder pathHolder) {
        // An empty path, or a null last element, gives COLLECTION.
        if (pathHolder.getPathElements().isEmpty()) {
            return NavigationPathElement.Mode.COLLECTION;
        }
        final NavigationPathElement navigationPathElement = Iterables.getLast(pathHolder.getPathElements(), null);
        return (navigationPathElement == null) ? NavigationPathElement.Mode.COLLECTION : navigationPathElement.mode;
    }
}
