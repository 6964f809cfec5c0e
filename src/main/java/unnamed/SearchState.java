/*
 * Summarizes which action item types a search query includes or excludes, and whether addInclusion
 * was reached with an excluded or a non-excluded mode. parse expands and parses the query, then
 * feeds every element to a FilterCollector. The collector ignores every callback except
 * addActionItem and addInclusion, and its collected sets and flags become an immutable
 * SearchState.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.ActionItemType;
import com.google.android.apps.docs.search.parser.DocumentType;
import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

import java.util.Date;
import java.util.Iterator;

public final class SearchState {
    /**
     * Built once at class load from the empty term and returned by fromParsed for null input, so
     * that path never reparses.
     */
    private static SearchState defaultState = parse(SearchTerm.EMPTY);
    public final ActionItemTypeMapper filters;
    public final boolean hasExclusions;
    public final boolean hasInclusions;

    static final class FilterCollector implements SearchBuilder {
        public final ImmutableSet.Builder<ActionItemType> excludedActionTypes = new ImmutableSet.Builder<>();
        public boolean hasExclusions = false;
        public boolean hasInclusions = false;
        public final ImmutableSet.Builder<ActionItemType> includedActionTypes = new ImmutableSet.Builder<>();

        @Override
        public final SearchBuilder reset() {
            return this;
        }

        @Override
        public final SearchBuilder addDate(long timestampMillis, Operator op) {
            return this;
        }

        @Override
        public final SearchBuilder addActionItem(ActionItemType actionItemType, FilterMode mode) {
            // Any mode other than EXCLUDED, including null, counts as included. The same type can
            // land in both sets if it appears with both modes.
            if (mode == FilterMode.EXCLUDED) {
                this.excludedActionTypes.add(actionItemType);
            } else {
                this.includedActionTypes.add(actionItemType);
            }
            return this;
        }

        @Override
        public final SearchBuilder addDocumentType(DocumentType documentType, FilterMode mode) {
            return this;
        }

        @Override
        public final SearchBuilder addFilter(FilterMode mode) {
            return this;
        }

        @Override
        public final SearchBuilder addText(String value) {
            return this;
        }

        @Override
        public final SearchBuilder addTextWithMode(String value, FilterMode mode) {
            return this;
        }

        @Override
        public final SearchBuilder addInclusion(FilterMode mode) {
            // Both flags can end up true when the query holds both modes, and neither is ever
            // reset.
            if (FilterMode.EXCLUDED.equals(mode)) {
                this.hasExclusions = true;
            } else {
                this.hasInclusions = true;
            }
            return this;
        }

        @Override
        public final SearchBuilder addQuotedText(String value, FilterMode mode) {
            return this;
        }

        @Override
        public final SearchBuilder addSharing(FilterMode mode) {
            return this;
        }

        @Override
        public final SearchBuilder addOwner(String value, FilterMode mode) {
            return this;
        }

        @Override
        public final SearchBuilder addRecipient(String value, FilterMode mode) {
            return this;
        }
    }

    private SearchState(ActionItemTypeMapper filters, boolean hasInclusions, boolean hasExclusions) {
        this.filters = filters;
        this.hasInclusions = hasInclusions;
        this.hasExclusions = hasExclusions;
    }

    /**
     * Null yields the shared default; otherwise the wrapped term is parsed afresh.
     */
    public static SearchState fromParsed(CachedSearchTerm cachedSearchTerm) {
        if (cachedSearchTerm == null) {
            return defaultState;
        }
        return parse(cachedSearchTerm.term);
    }

    public static SearchState parse(SearchTerm searchTerm) {
        QueryParser queryParser = new QueryParser();
        // Each call formats the shortcut terms against a fresh Date and reparses. Only
        // defaultState is reused.
        Date date = new Date();
        ParseResult parsed = queryParser.parse(searchTerm.mergeWith(TermsFormatter.formatTerms(searchTerm.shortcutTerms, date, false)));
        FilterCollector filterCollector = new FilterCollector();
        Iterator it = parsed.iterator();
        while (it.hasNext()) {
            ((Query) it.next()).apply(filterCollector);
        }
        return new SearchState(new ActionItemTypeMapper(filterCollector.includedActionTypes.build(), filterCollector.excludedActionTypes.build()), filterCollector.hasInclusions, filterCollector.hasExclusions);
    }
}
