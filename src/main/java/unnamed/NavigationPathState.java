/*
 * Holds the current navigation path as an immutable list and notifies the registered listeners.
 * setPathElements replaces the path and calls onPathUpdated on each listener, while clear calls
 * onPathRefreshed and leaves the path as it is. The queries read the last element for the current
 * criterion set and the first element for the search term.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.app.model.navigation.ViewAwareCriteria;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;

public final class NavigationPathState implements NavigationPathHolder {
    /**
     * Starts empty, so getCriterionSet and getCurrentElement return null until a path is set.
     */
    private ImmutableList<NavigationPathElement> path = (ImmutableList<NavigationPathElement>)(ImmutableList)RegularImmutableList.EMPTY;
    /**
     * A CopyOnWriteArraySet ignores a listener added twice. Its loops run over a snapshot, so a
     * listener can add or remove listeners while being notified.
     */
    private Set<NavigationPathListener> listeners = new CopyOnWriteArraySet<NavigationPathListener>();

    @Inject
    public NavigationPathState() {
    }

    @Override
    public final CriterionSet getCriterionSet() {
        final NavigationPathElement element = Iterables.getLast(this.path, null);
        return (element != null) ? element.criterionSet : null;
    }

    @Override
    public final void addListener(NavigationPathListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void setPathElements(List<NavigationPathElement> elements) {
        // The list is copied, so later changes to the caller's list do not reach the stored path.
        this.path = ImmutableList.copyOf(elements);
        for (NavigationPathListener listener : this.listeners) {
            listener.onPathUpdated();
        }
    }

    @Override
    public final NavigationPathElement getCurrentElement() {
        return Iterables.getLast(this.path, null);
    }

    @Override
    public final void removeListener(NavigationPathListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public final ImmutableList<NavigationPathElement> getPathElements() {
        return this.path;
    }

    @Override
    public final int size() {
        // Returns the view type of the last element's view-aware criteria, or 0 when there are
        // none. It throws when the path is empty.
        final CriterionSet set = this.getCriterionSet();
        if (set != null) {
            final ViewAwareCriteria viewAwareCriteria = set.getViewAwareCriteria();
            if (viewAwareCriteria != null) {
                return viewAwareCriteria.getViewType();
            }
            return 0;
        }
        else {
            throw new IllegalStateException("No criterion set available");
        }
    }

    @Override
    public final boolean isEmpty() {
        // True only when the path has at least one element and the first element's criterion set
        // carries a search term.
        return this.path.size() > 0 && this.path.get(0).criterionSet.getSearchTerm() != null;
    }

    @Override
    public final void clear() {
        // Only notifies the listeners; the stored path is left as it is.
        for (NavigationPathListener listener : this.listeners) {
            listener.onPathRefreshed();
        }
    }

    @Override
    public final String toString() {
        return String.format("Path %s", new Object[] { this.path });
    }
}
