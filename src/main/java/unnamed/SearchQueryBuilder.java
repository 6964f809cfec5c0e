package unnamed;

import com.google.android.apps.docs.search.parser.ActionItemType;
import com.google.android.apps.docs.search.parser.DocumentType;
import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;
import java.util.TimeZone;

/**
 * Builds a Drive API query string from a search term.
 */
public final class SearchQueryBuilder {
  /**
   * No explicit sort order.
   */
  private static final String SORT_BY_RELEVANCE = null;

  /**
   * Creates a search query from the given {@code SearchTerm} and current context specified by
   * {@code currentTime}.
   */
  public static SearchQuery buildQuery(SearchTerm searchTerm, Date currentTime) {
      // Shortcut terms are formatted against currentTime and merged into the term before parsing,
      // so relative dates resolve at build time.
      Iterable<Query> parseResult =
          new QueryParser().parse(searchTerm.mergeWith(TermsFormatter
              .formatTerms(searchTerm.shortcutTerms, currentTime, false)));
      // Generate text query.
      SearchQueryCollector collector = new SearchQueryCollector();
      for (Query query: parseResult) {
          query.apply(collector);
      }
      ArrayList<String> clauses = new ArrayList<String>();
      // Exclude trashed items unless a trashed filter was given.
      if (!collector.trashed) {
        collector.mainClauses.newClause(FilterMode.EXCLUDED).text.append("trashed");
        collector.trashed = true;
      }

      // Need to put full-text fragments into a "contains" query.
      // This needs to be done before the clauses are munged into a
      // query string.
      ClauseGroup.Clause clause;
      // The full-text fragment must become a main clause before mainClauses is rendered below, or
      // it would be lost.
      String fullTextFragment = collector.fullTextClauses.toQueryString();
      if (!fullTextFragment.isEmpty()) {
        clause = collector.mainClauses.new Clause();
        clause.text.append("fullText contains '");
        // Backslashes are escaped before quotes. In the other order, the backslash added for each
        // quote would be doubled again.
        clause.text.append(fullTextFragment.replace("\\", "\\\\").replace("'", "\\'"));
        clause.text.append("'");
      }

      // Now, let's massage our clauses into query fragments

      String query = collector.modifiedAfterClauses.toQueryString();
      if (!query.isEmpty()) {
        clauses.add(query);
      }
      query = collector.modifiedBeforeClauses.toQueryString();
      if (!query.isEmpty()) {
        clauses.add(query);
      }
      query = collector.mainClauses.toQueryString();
      if (!query.isEmpty()) {
        clauses.add(query);
      }
      query = collector.mimeTypeClauses.toQueryString();
      if (!query.isEmpty()) {
        clauses.add(query);
      }
      query = collector.ownerOrReaderClauses.toQueryString();
      if (!query.isEmpty()) {
        clauses.add(query);
      }
      query = collector.sharedClauses.toQueryString();
      if (!query.isEmpty()) {
        clauses.add(query);
      }

      StringBuilder searchQueryBuilder = new StringBuilder();
      searchQueryBuilder = new Joiner(" and ").appendTo(searchQueryBuilder, clauses.iterator());
      String searchQuery = searchQueryBuilder.toString();
      // A null sort order means order by relevance; it is set whenever free text or quoted text
      // was added.
      return new SearchQuery(searchQuery, collector.sortOrder, collector.parentId);
  }

  /**
   * The query string, sort order and parent id built from a SearchTerm.
   */
  public static final class SearchQuery {
    public final String query;
    public final String orderBy;
    public final String parentId;

    SearchQuery(String query, String orderBy, String parentId) {
      this.query = query;
      this.orderBy = orderBy;
      this.parentId = parentId;
    }
  }

  /**
   * Helper class that collects a query as the {@link Query}s are visited.
   */
  static final class SearchQueryCollector implements SearchBuilder {
    // Default to sort by modify date.  This will get reset
    // in addTextWithMode or addQuotedText to SORT_BY_RELEVANCE.
    public String sortOrder = "modifiedDate desc";
    public String parentId = null;
    public boolean trashed = false;
    public ClauseGroup modifiedAfterClauses =
        new ClauseGroup("( ", " )", "not ", " or ");
    public ClauseGroup modifiedBeforeClauses =
        new ClauseGroup("( ", " )", "not ", " or ");
    public ClauseGroup mainClauses = new ClauseGroup("", "", "not ", " and ");
    public ClauseGroup mimeTypeClauses =
        new ClauseGroup("( ", " )", "not ", " or ");
    public ClauseGroup ownerOrReaderClauses =
        new ClauseGroup("( ", " )", "not ", " or ");
    public ClauseGroup sharedClauses = new ClauseGroup("( ", " )", "not ", " or ");
    /**
     * Full-text clauses are joined by spaces and negated with '-'. For example, included "a" and
     * excluded "b" give "a -b".
     */
    public ClauseGroup fullTextClauses = new ClauseGroup("", "", "-", " ");
    
    SearchQueryCollector() {
    }
    
    @Override
    public SearchBuilder reset() {
      return this;
    }

    @Override
    public SearchBuilder addDate(long time, Operator operator) {
      ClauseGroup timeClause;
      if (Operator.BEFORE.equals(operator)) {
        timeClause = modifiedBeforeClauses;
      } else {
        timeClause = modifiedAfterClauses;
      }
      // A new formatter is created per call, since SimpleDateFormat is not thread-safe. Dates are
      // rendered in UTC.
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      String formattedDate = dateFormat.format(new Date(time));

      String dateField;
      // Only operator ordinals 1 and 3 are supported; any other operator throws. The group is
      // chosen by BEFORE, but the comparison is chosen by ordinal, so the two must agree.
      switch (operator.ordinal()) {
        case 1:
          dateField = "modifiedDate >= ";
          break;
        case 3:
          dateField = "modifiedDate <= ";
          break;
        default:
          throw new IllegalStateException();
      }
      timeClause.new Clause().text.append(dateField)
          .append("'")
          .append(formattedDate)
          .append("'");
      return this;
    }
    
    @Override
    public SearchBuilder addActionItem(ActionItemType actionItemType,
        FilterMode filterMode) {
      ClauseGroup.Clause clause = mainClauses.newClause(filterMode);
      clause.text.append('\'')
          .append(actionItemType.keyword)
          .append("' in ")
          .append("actionItems");
      return this;
    }

    @Override
    public SearchBuilder addDocumentType(DocumentType documentType,
        FilterMode filterMode) {
      String mimeTypePrefix = MimeTypes.mimePrefixOf(documentType);
      // A type with no mime prefix expands to one equality clause per mime type. Included clauses
      // are ORed in their own group.
      if (mimeTypePrefix == null) {
        Set<String> mimeTypes = MimeTypes.mimeTypesOf(documentType);
        // Excluded mime types go into the main clauses group.
        ClauseGroup clause = mimeTypeClauses;
        // Excluded types go into the AND-joined main group, so every "not" clause must hold,
        // rather than any one of them.
        if (FilterMode.EXCLUDED.equals(filterMode)) {
          clause = mainClauses;
        }
        for (String mimeType : mimeTypes) {
          clause.newClause(filterMode)
              .text.append("mimeType")
              .append(" = ")
              .append("'")
              .append(mimeType)
              .append("'");
        }
      } else {
        ClauseGroup mimeTypeClause = mimeTypeClauses;
        if (FilterMode.EXCLUDED.equals(filterMode)) {
          mimeTypeClause = mainClauses;
        }
        mimeTypeClause.newClause(filterMode)
            .text.append("mimeType")
            .append(" contains ")
            .append("'")
            .append(mimeTypePrefix)
            .append("'");
      }
      return this;
    }

    @Override
    public SearchBuilder addFilter(FilterMode filterMode) {
      mainClauses.newClause(filterMode).text.append("starred");
      return this;
    }

    @Override
    public SearchBuilder addText(String text) {
      // The plain-text term is used as the parent folder id, not as search text.
      this.parentId = text;
      return this;
    }

    @Override
    public SearchBuilder addTextWithMode(String text,
        FilterMode filterMode) {
      this.sortOrder = SORT_BY_RELEVANCE;
      fullTextClauses.newClause(filterMode).text.append(text);
      return this;
    }

    @Override
    public SearchBuilder addInclusion(FilterMode filterMode) {
      mainClauses.newClause(filterMode).text.append("trashed");
      trashed = true;
      return this;
    }
    
    @Override
    public SearchBuilder addQuotedText(String text, FilterMode filterMode) {
      // Replace backslashes and quotes with escaped versions.
      mainClauses.newClause(filterMode)
          .text.append("title")
          .append(" contains ")
          .append("'")
          .append(text.replace("\\", "\\\\").replace("'", "\\'"))
          .append("'");
      this.sortOrder = SORT_BY_RELEVANCE;
      return this;
    }
    
    @Override
    public SearchBuilder addSharing(FilterMode filterMode) {
      mainClauses.newClause(filterMode).text.append("unparented");
      return this;
    }
    
    @Override
    public SearchBuilder addOwner(String text, FilterMode filterMode) {
      // Excluded owners go into the main clauses group.
      ClauseGroup clause = ownerOrReaderClauses;
      // Exclusions go to the main group so they are ANDed; inclusions are ORed inside parentheses.
      if (FilterMode.EXCLUDED.equals(filterMode)) {
        clause = mainClauses;
      }
      clause.newClause(filterMode).text.append('\'')
        // Replace backslashes and quotes with escaped versions.
        .append(text.replace("\\", "\\\\").replace("'", "\\'"))
        .append("' in ")
        .append("owners");
      return this;
    }
    
    @Override
    public SearchBuilder addRecipient(String text, FilterMode filterMode) {
      // Excluded readers go into the main clauses group.
      ClauseGroup clause = ownerOrReaderClauses;
      if (FilterMode.EXCLUDED.equals(filterMode)) {
        clause = mainClauses;
      }
      clause.newClause(filterMode).text.append('\'')
        // Replace backslashes and quotes with escaped versions.
        .append(text.replace("\\", "\\\\").replace("'", "\\'"))
        .append("' in ")
        .append("readers");
      return this;
    }
  }
  
  /**
   * Helper class that gathers query clauses for a particular portion of a search query.
   * Each clause registers itself with its group on creation; the group joins them with its
   * separator and wraps the result in its prefix and suffix.
   */
  static final class ClauseGroup {
    public ArrayList<Clause> clauses;
    private String prefix;
    private String suffix;
    private String negationPrefix;
    private String separator;
    
    public ClauseGroup(String prefix, String suffix, String negationPrefix, String separator) {
      this.clauses = new ArrayList<Clause>();
      this.prefix = prefix;
      this.suffix = suffix;
      this.negationPrefix = negationPrefix;
      this.separator = separator;
    }
    
    // Creates a clause in this group, starting with the negation prefix when excluded.
    public final Clause newClause(FilterMode filterMode) {
      Clause clause;
      // A null filter mode counts as included.
      if (filterMode != null && filterMode.equals(FilterMode.EXCLUDED)) {
        clause = new Clause();
        clause.text.append(negationPrefix);
      } else {
        clause = new Clause();
      }
      return clause;
    }

    public final String toQueryString() {
      StringBuilder clauseBuilder = new StringBuilder();
      clauseBuilder = new Joiner(separator).appendTo(clauseBuilder, clauses.iterator());
      String queryFragment = clauseBuilder.toString();

      // An empty group renders as "", without its prefix and suffix, so callers can skip it.
      if (queryFragment.isEmpty()) {
        return "";
      } else {
        return prefix + queryFragment + suffix;
      }
    }
    
    final class Clause {
      public StringBuilder text = new StringBuilder();
        
      Clause() {
        // Creating a clause adds it to its group, so every clause created is rendered even if its
        // reference is dropped.
        clauses.add(this);
      }
      
      @Override
      public final String toString() {
        return text.toString();
      }
    }
  }
}
