/*
 * Stateless criterion for the kind it is given; accepting a visitor calls only visitStarred, and
 * it holds nothing besides its kind string.
 */
package com.google.android.apps.docs.app.model.navigation;

import unnamed.EntryFilterVisitor;

class InTrashCriterion extends SimpleCriterion {
    InTrashCriterion(String str) {
        super(str, false);
    }

    @Override // com.google.android.apps.docs.app.model.navigation.Criterion
    public final <T> void accept(EntryFilterVisitor<T> entryFilterVisitor) {
        entryFilterVisitor.visitStarred();
    }
}
