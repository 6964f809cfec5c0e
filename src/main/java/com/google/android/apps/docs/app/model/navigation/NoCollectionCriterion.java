/*
 * Stateless criterion for the kind it is given; accepting a visitor calls only
 * visitNotPlaceholder, passing no data from the criterion itself.
 */
package com.google.android.apps.docs.app.model.navigation;

import unnamed.EntryFilterVisitor;

class NoCollectionCriterion extends SimpleCriterion {
    NoCollectionCriterion(String str) {
        super(str, false);
    }

    @Override // com.google.android.apps.docs.app.model.navigation.Criterion
    public final <T> void accept(EntryFilterVisitor<T> entryFilterVisitor) {
        entryFilterVisitor.visitNotPlaceholder();
    }
}
