/*
 * Mutable, ordered list of criteria that builders fill before wrapping it in a criterion set.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import unnamed.Iterators;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CriterionList {
    /**
     * Callers add to this list directly and check contains first to avoid duplicates, so order of
     * insertion is kept.
     */
    public final List<Criterion> criteria;

    public CriterionList() {
        this.criteria = new ArrayList();
    }

    private CriterionList(Collection<Criterion> collection) {
        this.criteria = new ArrayList(collection);
    }

    /**
     * Copies a criterion set's elements, in iteration order, into a new list.
     */
    public CriterionList(CriterionSet criterionSet) {
        this(copyToList(criterionSet.iterator()));
    }

    // Drains the iterator into a new list for the copying constructor.
    private static ArrayList copyToList(Iterator iterator) {
        ArrayList list = new ArrayList();
        Iterators.addAll(list, iterator);
        return list;
    }
}
