/*
 * Visitor that turns a series of entry filter visits into a JoinedQuery: most visit methods append
 * a SqlWhereClause to a shared list, and getResult joins them with AND. An account must be visited
 * before getResult, and that account also supplies the owner name used by later searches. At most
 * one joined view may be set, by visitTitle or by a search that brings its own view, and at most
 * one sort may be visited. A visited entry spec that is not a database collection turns off every
 * clause, so the result then carries only the account.
 */
package unnamed;

import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.database.table.EntryPropertiesTable;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.ArrayList;
import java.util.List;

public final class EntryQueryBuilder implements EntryFilterVisitor {

  /**
   * Account record loaded by visitAccount; getResult throws while it is still null.
   */
  private AccountRef currentEntry;
  private FeatureChecker queryContext;

  // Account name handed to the search clauses; "me" until an account is visited.
  private String ownerFilter = "me";

  /**
   * Clauses collected in visit order and combined with AND in getResult.
   */
  private List<SqlWhereClause> whereClauses;
  /**
   * Source of the sort clause, set once by visitSort; its clause is only built in getResult, once
   * the account is known.
   */
  private EntriesFilter clauseFactory;
  /**
   * The single joined view, from visitTitle or a view-bearing search; null means the query runs
   * without a join.
   */
  private SelectBuilder joinedViewQuery;
  private EntryRepository entryStore;
  private EntryDatabase entryLoader;
  /**
   * Cleared by visitEntrySpec when the spec is not a database collection; getResult then drops
   * every clause and the view.
   */
  private boolean applyClauses = true;

  public EntryQueryBuilder(EntryDatabase entryLoader,
      EntryRepository entryStore, FeatureChecker queryContext) {
    this.entryLoader = entryLoader;
    this.entryStore = entryStore;
    this.queryContext = queryContext;
    whereClauses = new ArrayList<>();
  }

  @Override
  public final void visitAccount(AccountId accountId) {
    // A first account visit is always allowed; a later one only with an account id equal to the
    // one already loaded, otherwise IllegalStateException.
    boolean accountAllowed = currentEntry == null;
    if (!accountAllowed) {
        if (!(!accountId.equals(currentEntry.accountId))) {
            accountAllowed = true;
        } else {
            accountAllowed = false;
        }
    }
    if (!accountAllowed) {
      throw new IllegalStateException();
    }
    // Loading the account replaces the "me" default with the account's name, and visitSearch reads
    // that name when it builds its clause, so an account visited after a search does not change
    // that search.
    currentEntry = entryLoader.getEntryByResource(accountId);
    ownerFilter = currentEntry.accountId.name;
    whereClauses.add(EntryWhereClauses.byAccountId(currentEntry));
  }

  @Override
  public final void visitShared() {
    whereClauses.add(EntryTable.pinnedClause());
  }

  @Override
  public final void visitOwned() {
    whereClauses.add(EntryWhereClauses.notPlaceHolderClause);
  }

  @Override
  public final void visitNotPlaceholder() {
    // The no-folder visit (NoCollectionCriterion).
    whereClauses.add(EntryWhereClauses.notCollectionClause);
  }

  @Override
  public final void visitStarred() {
    whereClauses.add(EntryWhereClauses.explicitlyTrashedClause);
  }

  @Override
  public final void visitNotTrashed() {
    whereClauses.add(EntryWhereClauses.untrashedClause);
  }

  @Override
  public final void visitTitle(String s) {
    // A title visit throws if a view is already set, whether by an earlier title visit or by a
    // search that brought its own view.
    boolean noViewYet = joinedViewQuery == null;
    if (!noViewYet) {
      throw new IllegalStateException(String.valueOf("Does not support multiple join clauses"));
    }
    String idColumn = EntryTable.INSTANCE.getIdColumnName();
    TableDefinition table = EntryPropertiesTable.INSTANCE;
    // The properties table must exist in the current schema version, both to name it in the join
    // and again before the SelectBuilder is built.
    boolean tablePresent = table.isPresent(table.getCurrentVersion());
    if (!tablePresent) {
      throw new IllegalStateException(String.valueOf("Table not present in the current version."));
    }
    String tableName = table.getTableName(table.getCurrentVersion());
    VersionedField field = EntryPropertiesTable.Field.ENTRY_ID.get();
    // If the entry id field has no definition in the current version, there is no column name to
    // join on.
    if (field.definition == null) {
        Object[] args = new Object[1];
        args[0] = field.version;
        throw new NullPointerException(Preconditions.format("Field not present in current version %s", args));
    }
    // The join text has the form EntryView.<idColumn> = <tableName>.<name> and binds no argument;
    // the StringBuilder capacity adds 4 for the " = " and "." separators.
    String name = field.definition.name;
    // Joins the entry view with the entry properties table on the entry id.
    SqlWhereClause linkClause =
          new SqlWhereClause(new StringBuilder(4 + String.valueOf("EntryView.").length() + String.valueOf(idColumn).length() + String.valueOf(tableName).length() + String.valueOf(name).length())
            .append("EntryView.").append(idColumn).append(" = ").append(tableName).append(".").append(name).toString(),
                (String) null);
    boolean tableStillPresent = table.isPresent(table.getCurrentVersion());
    if (!tableStillPresent) {
      throw new IllegalStateException(String.valueOf("Table not present in the current version."));
    }
    joinedViewQuery = new SelectBuilder("EntryView", table.getTableName(table.getCurrentVersion()), "*", linkClause);
    // Restricts the joined rows to those whose property name column equals the given string.
    whereClauses.add(EntryPropertiesTable.Field.PROPERTY_NAME.get().whereEquals(s));
  }

  @Override
  public final void visitSort(EntriesFilter clauseFactory, boolean z) {
    boolean firstSort = false;
    if (this.clauseFactory == null) {
        firstSort = true;
     } else {
        firstSort = false;
     }
    // A second sort visit throws; the stored factory is used later by getResult.
    if (!(!(!firstSort))) {
      throw new IllegalStateException();
    }
    this.clauseFactory = clauseFactory;
  }

  @Override
  public final void visitQuery(String s) {
    whereClauses.add(EntryWhereClauses.byTeamDriveId(s));
  }

  @Override
  public final void visitEntrySpec(EntrySpec entrySpec) {
    // The spec is looked up as a collection; any result other than a DatabaseCollectionEntry, null
    // included, disables all clauses. A collection instead limits results to entries contained in
    // its SQL id.
    DocEntry fileEntry = entryStore.getCollection(entrySpec);
    if(!(fileEntry instanceof DatabaseCollectionEntry)) {
      applyClauses = false;
    } else {
      whereClauses.add(EntryWhereClauses.containedInCollection(((CollectionEditor) ((DatabaseCollectionEntry)fileEntry).editor).collectionSqlId));
    }
  }

  @Override
  public final void visitSearch(CachedSearchTerm cachedSearchTerm)
  {
    EntryWhereClauses.ClauseWithView clauseWithView = EntryWhereClauses.searchResultClause(cachedSearchTerm, ownerFilter);
    whereClauses.add(clauseWithView.clause);
    // A search that brings its own view takes the single join slot, and throws if visitTitle or
    // another such search already took it.
    if(clauseWithView.view != null) {
        boolean noViewYet = false;
        if (joinedViewQuery == null) {
            noViewYet = true;
        } else {
            noViewYet = false;
        }
        if (!(!(!noViewYet))) {
          throw new IllegalStateException();
        }
        joinedViewQuery = clauseWithView.view;
    }
  }

  @Override
  public final void visitMimeTypes(ImmutableSet mimeTypes, boolean z) {
    whereClauses.add(EntryWhereClauses.mimeTypeClause(mimeTypes, z));
  }

  @Override
  public final void visitKindsAndMimeTypes(ImmutableSet kinds, ImmutableSet mimeTypes, boolean z) {
    whereClauses.add(EntryWhereClauses.kindOrMimeClause(kinds, mimeTypes, z));
  }

  @Override
  public final void visitKinds(ImmutableSet kinds) {
    whereClauses.add(EntryWhereClauses.kindClause(kinds));
  }

  @Override
  public final Object getResult() {
    boolean flag1 = currentEntry != null;
    if (!flag1) {
      throw new IllegalStateException();
    }
    JoinedQuery joinedQuery;
    // With clauses disabled, the query holds only the account, with neither a where clause nor a
    // view.
    if (!applyClauses) {
        joinedQuery = new JoinedQuery(currentEntry.accountId, null, null);
    } else {
      if (clauseFactory != null) {
          // The sort clause is built now from the loaded account and the feature checker, and is
          // the last clause in the AND.
          whereClauses.add(clauseFactory.buildWhereClause(currentEntry, queryContext));
      }
      AccountId accountId = currentEntry.accountId;
      SqlWhereClause combined = SqlWhereClause.Join.AND.joinAll(whereClauses);
      joinedQuery = new JoinedQuery(accountId, combined, joinedViewQuery);
    }
    return joinedQuery;
  }
}
