/*
 * Tests one entry against the criteria of a set. The set calls one visit method per criterion, and
 * each method narrows the shared matches flag, which starts true; getResult reports it at the end.
 * Most visits AND their test into the flag, so once false it stays false. The sort visit switches
 * on the filter category's ordinal and runs only while the flag is still true.
 */
package unnamed;

import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.PlusMediaAttribute;

import java.util.Iterator;

public final class MatchingVisitor implements EntryFilterVisitor<Boolean> {
    private EntryRepository entryProvider;
    private EntryFields entry;
    /**
     * Starts true so a set with no criteria matches every entry.
     */
    private boolean matches = true;

    public MatchingVisitor(EntryRepository entryRepository, EntryFields entryFields) {
        this.entryProvider = entryRepository;
        this.entry = entryFields;
    }

    @Override
    public final Boolean getResult() {
        return Boolean.valueOf(this.matches);
    }

    @Override
    public final void visitAccount(AccountId accountId) {
        this.matches = this.matches && this.entry.getEntryAccountId().equals(accountId);
    }

    @Override
    public final void visitEntrySpec(EntrySpec entrySpec) {
        // Passes only when the given spec is among the child entries of this entry, as returned by
        // the repository.
        this.matches = this.matches && this.entryProvider.getChildEntriesOf(this.entry.getEntrySpec()).contains(entrySpec);
    }

    @Override
    public final void visitKinds(ImmutableSet<Kind> immutableSet) {
        this.matches = this.matches && immutableSet.contains(this.entry.getKind());
    }

    @Override
    public final void visitKindsAndMimeTypes(ImmutableSet<Kind> immutableSet, ImmutableSet<String> immutableSet2, boolean z) {
        if (this.matches) {
            // Runs only while still matching; then the entry passes if the flag is set and it is
            // downloaded, or if its kind or its MIME type is in the given sets.
            this.matches = (z && this.entry.isDownloaded()) || (immutableSet.contains(this.entry.getKind()) || immutableSet2.contains(this.entry.getMimeType()));
        }
    }

    @Override
    public final void visitMimeTypes(ImmutableSet<String> immutableSet, boolean z) {
        this.matches = this.matches && (immutableSet.contains(this.entry.getMimeType()) || (z && this.entry.isDownloaded()));
    }

    @Override
    public final void visitQuery(String str) {
        // String.equals is called on the query, so a null shortcut target fails the test.
        this.matches = this.matches && str.equals(this.entry.getShortcutTarget());
    }

    @Override
    public final void visitSearch(CachedSearchTerm cachedSearchTerm) {
        // Any search criterion rejects the entry outright.
        this.matches = false;
    }

    @Override
    public final void visitSort(EntriesFilter entriesFilter, boolean z) {
        // Because the switch runs only while matches is true, the cases that assign the flag
        // directly give the same result as ANDing.
        if (this.matches) {
            switch (entriesFilter.getCategory().ordinal()) {
                case 0:
                    // Category 0 resolves a spec from the entry's account id and requires it among
                    // this entry's children, then rejects trashed entries.
                    visitEntrySpec(this.entryProvider.toEntrySpec(this.entry.getEntryAccountId()));
                    this.matches = this.matches && !this.entry.isTrashed();
                    return;
                case 1:
                    this.matches = this.matches && !this.entry.isDownloaded();
                    this.matches = this.matches && !this.entry.isTrashed();
                    return;
                case 2:
                    // Only entries whose MIME type is in the filter's set are checked further, and
                    // these must also start with one of the filter's prefixes. For example, with
                    // the set holding "text/plain" and prefixes only "image/", such an entry ends
                    // false; an entry outside the set is left matching.
                    DocumentTypeFilter documentTypeFilter = entriesFilter.getDocumentTypeFilter();
                    if (documentTypeFilter.getMimeTypes().contains(this.entry.getMimeType())) {
                        Iterator it = documentTypeFilter.mimeTypePrefixes.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                this.matches = false;
                                break;
                            } else if (this.entry.getMimeType().startsWith((String) it.next())) {
                                break;
                            }
                        }
                    }
                    return;
                case 3:
                    this.matches = this.matches && !this.entry.isDownloaded();
                    this.matches = this.matches && !this.entry.isTrashed();
                    return;
                case 4:
                    this.matches = this.entry.isShortcut();
                    this.matches = this.matches && !this.entry.isTrashed();
                    return;
                case 5:
                    this.matches = this.entry.isPinned();
                    this.matches = this.matches && !this.entry.isTrashed();
                    return;
                case 6:
                    this.matches = this.entry.isPending();
                    this.matches = this.matches && !this.entry.isTrashed();
                    this.matches = this.matches && !this.entry.isDownloaded();
                    return;
                // Categories 7 and 11 reject every entry; ordinal 9 and any other unlisted ordinal
                // fall to the default and throw.
                case 7:
                    this.matches = false;
                    return;
                case 8:
                    this.matches = this.entry.isPublic() && PlusMediaAttribute.PLUS_MEDIA_ITEM.equals(this.entry.getPlusMedia());
                    this.matches = this.matches && !this.entry.isTrashed();
                    this.matches = this.matches && !this.entry.isDownloaded();
                    return;
                case 10:
                    this.matches = this.matches && !this.entry.isTrashed();
                    return;
                case 11:
                    this.matches = false;
                    return;
                default:
                    String valueOf = String.valueOf(entriesFilter);
                    // The builder capacity is the filter text's length plus 17, the length of the
                    // "not implemented: " prefix.
                    throw new UnsupportedOperationException(new StringBuilder(String.valueOf(valueOf).length() + 17).append("not implemented: ").append(valueOf).toString());
            }
        }
    }

    @Override
    public final void visitTitle(String str) {
        // The title argument is used as the field key; the entry passes when the repository holds
        // a value for it.
        this.matches = this.matches && this.entryProvider.getFieldValue(this.entry.getEntrySpec(), str).isPresent();
    }

    @Override
    public final void visitNotTrashed() {
        this.matches = this.matches && !this.entry.isTrashed();
    }

    @Override
    public final void visitStarred() {
        // Starred is tested through the entry's isShared flag.
        this.matches = this.matches && this.entry.isShared();
    }

    @Override
    public final void visitNotPlaceholder() {
        // Not-placeholder is tested as not downloaded.
        this.matches = this.matches && !this.entry.isDownloaded();
    }

    @Override
    public final void visitOwned() {
        // Owned is tested as not local.
        this.matches = this.matches && !this.entry.isLocal();
    }

    @Override
    public final void visitShared() {
        // OfflineCriterion visits here; isPending reads the entry's pinned (kept offline) flag.
        this.matches = this.matches && this.entry.isPending();
    }
}
