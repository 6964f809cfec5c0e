/*
 * Visitor over the parts of a criterion set, one callback per criterion type, with the outcome
 * collected through getResult.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;

public interface EntryFilterVisitor<T> {

    /**
     * Checked exception a visit may raise; EntryMatchTask treats it as no match.
     */
    final class VisitException extends Exception {
    }

    /**
     * Read after all visits; MatchingVisitor returns its accumulated flag here.
     */
    T getResult();

    void visitAccount(AccountId accountId);

    void visitEntrySpec(EntrySpec entrySpec);

    void visitKinds(ImmutableSet<Kind> immutableSet);

    void visitKindsAndMimeTypes(ImmutableSet<Kind> immutableSet, ImmutableSet<String> immutableSet2, boolean z);

    void visitMimeTypes(ImmutableSet<String> immutableSet, boolean z);

    void visitNotPlaceholder();

    void visitNotTrashed();

    void visitOwned();

    void visitQuery(String str);

    void visitSearch(CachedSearchTerm cachedSearchTerm);

    void visitShared();

    void visitSort(EntriesFilter entriesFilter, boolean z);

    void visitStarred();

    void visitTitle(String str);
}
