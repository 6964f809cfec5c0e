/*
 * Stateless criterion for the kind it is given; accepting a visitor calls only visitNotTrashed, so
 * it carries no data beyond its kind.
 */
package com.google.android.apps.docs.app.model.navigation;

import unnamed.EntryFilterVisitor;

class NotInTrashCriterion extends SimpleCriterion {
    NotInTrashCriterion(String str) {
        super(str, false);
    }

    @Override // com.google.android.apps.docs.app.model.navigation.Criterion
    public final <T> void accept(EntryFilterVisitor<T> entryFilterVisitor) {
        entryFilterVisitor.visitNotTrashed();
    }
}
