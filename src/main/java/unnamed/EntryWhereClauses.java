package unnamed;

import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.database.table.CachedSearchResultTable;
import com.google.android.apps.docs.database.table.CachedSearchTable;
import com.google.android.apps.docs.database.table.ContainsIdTable;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.doclist.grouper.sort.SortDirection;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.TrashState;
import unnamed.Joiner;
import unnamed.Preconditions;
import unnamed.ImmutableSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * {@link SqlWhereClause} builders related to querying the {@link EntryTable}.
 */
public final class EntryWhereClauses {

  /**
   * Shared, precomputed clauses; built once when the class loads.
   */
  public static final SqlWhereClause notPlaceHolderClause =
      EntryTable.Field.IS_PLACE_HOLDER.get().whereBoolean(false);

  /** Keeps out entries of the folder MIME type (the no-folder criterion). */
  public static final SqlWhereClause notCollectionClause = SqlWhereClause.not(
      EntryTable.Field.MIME_TYPE.get().whereEquals(Kind.COLLECTION.toMimeType()));

  public static final SqlWhereClause explicitlyTrashedClause = SqlWhereClause.Join.AND.join(
      EntryTable.Field.TRASHED.get().whereEqualsLong(TrashState.EXPLICITLY_TRASHED.sqlValue),
      EntryTable.Field.DELETED_FOREVER.get().whereBoolean(false));

  public static final SqlWhereClause untrashedClause = SqlWhereClause.Join.AND.join(
      EntryTable.Field.TRASHED.get().whereEqualsLong(TrashState.UNTRASHED.sqlValue),
      EntryTable.Field.DELETED_FOREVER.get().whereBoolean(false));

  /**
   * @return a where clause for containment within the specified collection
   */
  public static SqlWhereClause containedInCollection(long collectionId) {
    String entryIdColumn = EntryTable.INSTANCE.getIdColumnName();
    VersionedField entryIdField = ContainsIdTable.Field.ENTRY_ID.get();
    entryIdField.checkPresent();
    VersionedField collectionIdField = ContainsIdTable.Field.COLLECTION_ID.get();
    collectionIdField.checkPresent();
    // Subquery binds the collection id as a single string argument.
    return new SqlWhereClause(entryIdColumn + " in " +
        "(select " +
        entryIdField.definition.name +
        " from " + ContainsIdTable.INSTANCE.getTableName() +
        " where " + collectionIdField.definition.name + "=?" +
        ")", Long.toString(collectionId));
  }

  /**
   * @return a where clause for entries in a given account
   */
  public static SqlWhereClause byAccountId(AccountRef accountRef) {
    VersionedField accountIdField = EntryTable.Field.ACCOUNT_ID.get();
    accountIdField.checkPresent();
    return new SqlWhereClause(
        accountIdField.definition.name + "=?", Long.toString(accountRef.sqlId));
  }

  /**
   * @return a where clause for the given search term
   */
  private static SqlWhereClause buildQueryClause(SearchTerm term, String accountName) {
    SqlWhereClause searchClause;

    // Create the parser & the search builder
    QueryParser parser = new QueryParser();
    // Current time used to turn shortcut terms into concrete dates.
    Date currDate = new Date();
    SearchBuilder searchBuilder = new SearchFilterBuilder(accountName);

    // Parse the update query
    String updateQuery = term.mergeWith(TermsFormatter.formatTerms(term.shortcutTerms,
        currDate, false));
    ParseResult<Query> result = parser.parse(updateQuery);
    final int MAX_FILTER_COUNT = 50;
    // Queries with more than 50 parsed filters match nothing rather than building an oversized
    // clause.
    if (result.size > MAX_FILTER_COUNT) {
      return SqlWhereClause.FALSE_CLAUSE;
    }
    for (Query q : result) {
      q.apply(searchBuilder);
    }

    // Assemble the search clause pieces
    List<SqlWhereClause> subclauses = new ArrayList<SqlWhereClause>();
    // Cast holds only because the builder is created as a SearchFilterBuilder a few lines above.
    SearchFilterBuilder queryBuilder = (SearchFilterBuilder) searchBuilder;

    // These clauses are all ANDed together.
    subclauses.addAll(queryBuilder.excludedClauses);

    // If the user ever included certain document types, OR them
    // all together.
    List<SqlWhereClause> typesToInclude = queryBuilder.typeClauses;
    if (!typesToInclude.isEmpty()) {
      subclauses.add(SqlWhereClause.Join.OR.joinAll(typesToInclude));
    }

    List<SqlWhereClause> after = queryBuilder.afterClauses;
    if (!after.isEmpty()) {
      subclauses.add(SqlWhereClause.Join.OR.joinAll(after));
    }

    List<SqlWhereClause> before = queryBuilder.beforeClauses;
    if (!before.isEmpty()) {
      subclauses.add(SqlWhereClause.Join.OR.joinAll(before));
    }

    List<SqlWhereClause> users = queryBuilder.ownerClauses;
    if (!users.isEmpty()) {
      subclauses.add(SqlWhereClause.Join.OR.joinAll(users));
    }

    // Starred before trashed only changes clause order, not the result.
    queryBuilder.starredFilter.addTo(subclauses);
    queryBuilder.trashedFilter.addTo(subclauses);

    // Never include entries that are deleted forever.
    subclauses.add(EntryTable.Field.DELETED_FOREVER.get().whereBoolean(false));

    // Deleted-forever entries are always excluded, even if the trash filter adds nothing.
    searchClause = SqlWhereClause.Join.AND.joinAll(subclauses);
    return searchClause;
  }

  /**
   * @return a where clause for entries in a given team drive
   */
  public static SqlWhereClause byTeamDriveId(String teamDriveId) {
    return EntryTable.Field.TEAM_DRIVE_ID.get().whereEquals(teamDriveId);
  }

  /**
   * @return a where-clause used to select on a list of strings
   */
  public static SqlWhereClause inList(String columnName, Collection<String> words) {
    validateListParameters(columnName, words);
    // One bound parameter per word.
    StringBuilder sb = new StringBuilder("(").append(columnName).append(" IN (?");
    // Placeholders equal the word count. Example: 3 words gives "(col IN (?, ?, ?))".
    for (int i = 1; i < words.size(); i++) {
      sb.append(", ?");
    }
    sb.append("))");
    return new SqlWhereClause(sb.toString(), words);
  }

  /**
   * Checks constraints on the parameters of the {@code inList} calls.
   *
   * @param columnName The column name to pass.
   * @param words The list of words to pass.
   */
  private static void validateListParameters(String columnName, Collection<String> words) {
    // An empty list would produce "IN ()" with no bound values, so it is rejected.
    Preconditions.checkArgument(!words.isEmpty());
    boolean haveQuotes = columnName.indexOf('\'') >= 0;

    // Ensure no malicious input can exploit the "IN" SQL query.
    Preconditions.checkArgument(!haveQuotes, "Invalid symbol ' in %s", columnName);
  }

  /**
   * @param kinds the kinds to constrain on
   * @return a where clause for the given kinds
   */
  public static SqlWhereClause kindClause(ImmutableSet<Kind> kinds) {
    Preconditions.checkArgument(!kinds.isEmpty());

    // Comparing with the full enum set skips any filter when every kind is asked for.
    if (kinds.equals(EnumSet.allOf(Kind.class))) {
      // All kinds are requested, so there is no constraint.
      return SqlWhereClause.TRUE_CLAUSE;
    }

    SqlWhereClause clause;

    // With UNKNOWN requested, a NOT IN over the kinds not requested also keeps entries of kinds
    // outside the enum.
    if (kinds.contains(Kind.UNKNOWN)) {
      // Exclude the kind values of all kinds that were not requested, so that
      // entries of unknown kind are matched as well.
      Set<Kind> complementTypes = EnumSet.complementOf(EnumSet.copyOf(kinds));
      List<String> kindValues = new ArrayList<String>();
      for (Kind kind : complementTypes) {
        kindValues.add(kind.kindString);
      }
      VersionedField kindField = EntryTable.Field.KIND.get();
      kindField.checkPresent();
      // Values are inlined into the SQL, so no arguments are bound.
      clause = new SqlWhereClause(
          inOrNotInClause(false, kindField.definition.name, kindValues), (String) null);
    } else {
      // Match the mime types of the requested kinds.
      ImmutableSet.Builder<String> mimeTypes = ImmutableSet.builder();
      for (Kind kind : kinds) {
        mimeTypes.add(kind.toMimeType());
      }
      // Without UNKNOWN, kinds map to MIME types, which inList requires to be non-empty.
      clause = mimeTypeClause(mimeTypes.build(), false);
    }

    return clause;
  }

  /**
   * @return a where clause for a document mime-types and/or kinds.
   */
  public static SqlWhereClause kindOrMimeClause(
      ImmutableSet<Kind> kinds, ImmutableSet<String> mimeTypes, boolean expandGoogleTypes) {
    // Both sets must be non-empty, since each sub-builder rejects an empty set.
    return SqlWhereClause.Join.OR.join(
        EntryWhereClauses.kindClause(kinds),
        EntryWhereClauses.mimeTypeClause(mimeTypes, expandGoogleTypes));
  }

  /**
   * @return a where clause for a document mime-type.
   */
  public static SqlWhereClause mimeTypeClause(
      ImmutableSet<String> mimeTypes, boolean adjustGoogleTypes) {
    Preconditions.checkArgument(mimeTypes != null && !mimeTypes.isEmpty());

    if (adjustGoogleTypes) {
      ImmutableSet.Builder<String> correctedExpandedMimeTypes =
          new ImmutableSet.Builder<String>().addAll(mimeTypes);
      // Adjusting adds the collection MIME type so folders are matched as well.
      correctedExpandedMimeTypes.add(Kind.COLLECTION.toMimeType());
      mimeTypes = correctedExpandedMimeTypes.build();
    }

    VersionedField mimeTypeField = EntryTable.Field.MIME_TYPE.get();
    mimeTypeField.checkPresent();
    return inList(mimeTypeField.definition.name, mimeTypes);
  }

  /**
   * Creates a SQL WHERE clause constraining the results to a search, together
   * with the view select joining the entries to the cached search results.
   *
   * @param cachedSearch the cached search
   * @param accountName the name of the account being updated
   * @return a clause for filtering entries based on cached search results
   */
  public static ClauseWithView searchResultClause(
      CachedSearchTerm cachedSearch, String accountName) {
    if (cachedSearch == null) {
      throw new NullPointerException();
    }

    long cachedSearchId = cachedSearch.cachedSearchId;
    String cachedSearchIdStr = Long.toString(cachedSearchId);

    // Cached results are ordered by their negated id; entries without a cached
    // result fall back to the EntryView column.
    VersionedField relevanceField = RelevanceField.FIELD;
    relevanceField.checkPresent();
    // Cached results sort by negated id, so earlier rows rank higher; uncached rows use
    // EntryView's own relevance column.
    String relevance = new StringBuilder()
        .append("COALESCE(").append("-").append(CachedSearchResultTable.INSTANCE.getTableName())
        .append(".").append(CachedSearchResultTable.INSTANCE.getIdColumnName())
        .append(", EntryView.").append(relevanceField.definition.name)
        .append(") AS ").append("relevance")
        .toString();
    VersionedField entryResourceIdField = EntryTable.Field.RESOURCE_ID.get();
    entryResourceIdField.checkPresent();
    VersionedField resultResourceIdField = CachedSearchResultTable.Field.RESOURCE_ID.get();
    resultResourceIdField.checkPresent();
    VersionedField resultSearchIdField = CachedSearchResultTable.Field.CACHED_SEARCH_ID.get();
    resultSearchIdField.checkPresent();
    // The search id is inlined as a decimal number; it comes from a long, so it holds only digits
    // and a sign.
    SqlWhereClause joinConstraint =
        SqlWhereClause.Join.AND.join(
            new SqlWhereClause(
                "EntryView." + entryResourceIdField.definition.name
                    + " = "
                    + CachedSearchResultTable.INSTANCE.getTableName()
                    + "." + resultResourceIdField.definition.name, (String) null),
            new SqlWhereClause(
                CachedSearchResultTable.INSTANCE.getTableName()
                + "." + resultSearchIdField.definition.name
                + " = "
                + cachedSearchIdStr,
                (String) null));
    SelectBuilder clause =
        new SelectBuilder("EntryView", CachedSearchResultTable.INSTANCE.getTableName(), relevance,
            joinConstraint);

    SearchTerm term = cachedSearch.term;
    // A blank query with no shortcut terms matches nothing but still returns the join view.
    if (term.textExpression.trim().isEmpty() && term.shortcutTerms.isEmpty()) {
      return new ClauseWithView(SqlWhereClause.FALSE_CLAUSE, clause);
    }

    SqlWhereClause whereClause = buildQueryClause(cachedSearch.term, accountName);

    // A non-negative id means the search may be cached: local filtering applies only while no
    // CachedSearchTable row exists, and cached result entries always match.
    if (cachedSearchId >= 0) {
      whereClause = SqlWhereClause.Join.AND.join(
          new SqlWhereClause("NOT EXISTS (SELECT "
              + CachedSearchTable.INSTANCE.getIdColumnName() + " FROM "
              + CachedSearchTable.INSTANCE.getTableName()
              + " where "
              + CachedSearchTable.INSTANCE.getIdColumnName() + " = ?)",
              cachedSearchIdStr), whereClause);
      whereClause = SqlWhereClause.Join.OR.join(
          whereClause,
          whereClauseForCachedSearchResults(cachedSearchId));
    }

    return new ClauseWithView(whereClause, clause);
  }

  private static SqlWhereClause whereClauseForCachedSearchResults(long cachedSearchId) {
    // Callers must pass a non-negative id; the guard in searchResultClause ensures this.
    Preconditions.checkArgument(cachedSearchId >= 0);
    VersionedField entryResourceIdField = EntryTable.Field.RESOURCE_ID.get();
    entryResourceIdField.checkPresent();
    VersionedField resultResourceIdField = CachedSearchResultTable.Field.RESOURCE_ID.get();
    resultResourceIdField.checkPresent();
    String resultTableName = CachedSearchResultTable.INSTANCE.getTableName();
    VersionedField resultSearchIdField = CachedSearchResultTable.Field.CACHED_SEARCH_ID.get();
    resultSearchIdField.checkPresent();
    return new SqlWhereClause(
        entryResourceIdField.definition.name + " in (SELECT "
            + resultResourceIdField.definition.name + " FROM " + resultTableName
            + " WHERE " + resultSearchIdField.definition.name + "=?)",
        Long.toString(cachedSearchId));
  }

  /**
   * Holds a where clause together with the view select it applies to.
   */
  public static final class ClauseWithView {
    public final SqlWhereClause clause;
    public final SelectBuilder view;
    public ClauseWithView(SqlWhereClause clause, SelectBuilder view) {
      this.clause = clause;
      this.view = view;
    }
  }

  /**
   * @return an ORDER BY clause for a sort on a TEXT column
   */
  public static String sortClause(String columnName, SortDirection sortDirection) {
    // Sorts case-insensitively first, then case-sensitively to break ties, ignoring surrounding
    // whitespace.
    return new StringBuilder()
        .append("upper(trim(") .append(columnName).append(")) ")
        .append("COLLATE LOCALIZED ").append(sortDirection.queryCode)
        .append(", ")
        .append("trim(").append(columnName).append(") ")
        .append("COLLATE LOCALIZED")
        .toString();
  }

  /**
   * @param includedItems {@code true} for an IN or {@code false} for a NOT IN
   * @param columnName to be used in the SQL
   * @param values to be used in the SQL; they must not contain quotes
   * @return a where clause for a given column name and values
   */
  private static String inOrNotInClause(
      boolean includedItems, String columnName, Collection<String> values) {
    String conditional = includedItems ? "IN" : "NOT IN";

    // Ensure no malicious input can exploit the "IN" SQL query.
    String valueString = Joiner.on("").join(values);
    // Values are quoted into the SQL text, so a single quote is rejected to keep each value inside
    // its quotes.
    boolean haveQuotes = valueString.indexOf('\'') >= 0;
    Preconditions.checkArgument(!haveQuotes, "Invalid symbol ' in " + values);

    // IN NOT IN clause.
    StringBuilder sb = new StringBuilder();
    sb.append("(").append(columnName).append(" ").append(conditional).append(" (");

    ArrayList<String> sqlString = new ArrayList<String>();
    for (String s : values) {
      // Example: values a, b with NOT IN give "(col NOT IN ('a','b'))".
      sqlString.add("'" + s + "'");
    }

    Joiner joinCommas = Joiner.on(",");
    sb.append(joinCommas.join(sqlString));
    sb.append("))");
    return sb.toString();
  }
}
