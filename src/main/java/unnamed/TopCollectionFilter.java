/*
 * Shared predicate that keeps available top collections. Arguments are cast to TopCollection, so
 * other types throw ClassCastException.
 */
package unnamed;

import com.google.android.apps.docs.entrypicker.TopCollection;

public final class TopCollectionFilter implements Predicate {
    public static final Predicate INSTANCE = new TopCollectionFilter();

    private TopCollectionFilter() {
    }

    @Override
    public final boolean apply(Object arg) {
        return TopCollection.isAvailable((TopCollection) arg);
    }
}
