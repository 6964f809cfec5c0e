/*
 * Holds the current navigation path, exposes its elements, current element and criterion set, and
 * lets listeners register for path changes.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

import java.util.List;

public interface NavigationPathHolder {
    void addListener(NavigationPathListener navigationPathListener);

    void clear();

    CriterionSet getCriterionSet();

    NavigationPathElement getCurrentElement();

    ImmutableList<NavigationPathElement> getPathElements();

    boolean isEmpty();

    void removeListener(NavigationPathListener navigationPathListener);

    void setPathElements(List<NavigationPathElement> list);

    int size();
}
