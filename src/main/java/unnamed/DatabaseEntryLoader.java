package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.database.table.CollectionTable;
import com.google.android.apps.docs.database.table.ContainsIdTable;
import com.google.android.apps.docs.database.table.EntryPropertiesTable;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.apps.drive.xplat.metadata.android.FieldSet;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The entry repository of the account database: entries read by spec from their Entry row with
 * its Document or Collection row, and entry lists queried from the EntryView by the criteria of a
 * listing, in the order of the grouper of its sort (the caching store wraps it).
 */
@Singleton
public final class DatabaseEntryLoader
    extends AbstractEntryLoader<AbstractEntry, ReadonlyDocumentEntry, DatabaseCollectionEntry, EntrySpec> {

  private static final String VIEW = "EntryView";

  private final SearchStateLoader store;
  private final EntryDatabase entryDatabase;
  private final FeatureChecker featureChecker;
  private final ConstrainedEventBus eventBus;
  private final Context context;
  private final GrouperFactory grouperFactory;

  @Inject
  public DatabaseEntryLoader(FeatureChecker featureChecker, CriterionFactory criterionFactory,
      SearchStateLoader store, EntryDatabase entryDatabase, ConstrainedEventBus eventBus,
      Context context, GrouperFactory grouperFactory) {
    super(featureChecker, criterionFactory);
    this.featureChecker = featureChecker;
    this.store = store;
    this.entryDatabase = entryDatabase;
    this.eventBus = eventBus;
    this.context = context;
    this.grouperFactory = grouperFactory;
  }

  private static String column(EntryTable.Field field) {
    return field.get().definition.name;
  }

  @Override
  public AbstractEntry loadEntry(EntrySpec entrySpec) {
    return store.getEntry(entrySpec);
  }

  @Override
  public AbstractEntry loadLocalEntry(LocalSpec localSpec) {
    EntrySpec spec = toEntrySpec(localSpec);
    return spec == null ? null : store.getEntry(spec);
  }

  @Override
  public AbstractEntry loadResourceEntry(ResourceSpec resourceSpec) {
    return store.getEntry(resourceSpec);
  }

  @Override
  public ReadonlyDocumentEntry loadDocument(EntrySpec entrySpec) {
    return store.getDocument(entrySpec);
  }

  @Override
  public DatabaseCollectionEntry loadCollection(EntrySpec collectionSpec) {
    AbstractEntry entry = store.getEntry(collectionSpec);
    return entry instanceof DatabaseCollectionEntry ? (DatabaseCollectionEntry) entry : null;
  }

  @Override
  public LegacyEntry getDocumentNew(ResourceSpec resourceSpec) {
    return store.getDocument(resourceSpec);
  }

  /** Whether the account has its row in the database. */
  @Override
  public boolean hasResource(AccountId accountId) {
    return store.getAccount(accountId) != null;
  }

  @Override
  public EntrySupplier getEntrySupplier(EntrySpec entrySpec) {
    return new EntryWrapper(loadEntry(entrySpec));
  }

  @Override
  public EntrySupplier getEntrySupplier(ResourceSpec resourceSpec) {
    return new EntryWrapper(loadResourceEntry(resourceSpec));
  }

  /** The specs of the folders that hold the entry, read from the parent links. */
  @Override
  public ImmutableSet<EntrySpec> getChildEntriesOf(EntrySpec entrySpec) {
    ImmutableSet.Builder<EntrySpec> parents = new ImmutableSet.Builder<EntrySpec>();
    if (!(entrySpec instanceof DatabaseEntrySpec)) {
      return parents.build();
    }
    DatabaseEntrySpec spec = (DatabaseEntrySpec) entrySpec;
    ContainsIdTable links = ContainsIdTable.INSTANCE;
    Cursor cursor = store.database.query(links.getTableName(),
        new String[] {ContainsIdTable.Field.COLLECTION_ID.get().definition.name},
        ContainsIdTable.Field.ENTRY_ID.get().definition.name + "=?",
        new String[] {Long.toString(spec.sqlId)}, null);
    try {
      while (cursor != null && cursor.moveToNext()) {
        // The link names the folder by its Collection row; the spec is of its Entry row.
        Cursor folder = store.database.query(CollectionTable.INSTANCE.getTableName(),
            new String[] {CollectionTable.Field.ENTRY_ID.get().definition.name},
            CollectionTable.INSTANCE.getIdColumnName() + "=?",
            new String[] {Long.toString(cursor.getLong(0))}, null);
        try {
          if (folder != null && folder.moveToFirst()) {
            parents.add(new DatabaseEntrySpec(spec.accountId, folder.getLong(0)));
          }
        } finally {
          if (folder != null) {
            folder.close();
          }
        }
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return parents.build();
  }

  /** The entry's fields: the columns of its EntryView row, then its stored properties. */
  @Override
  public ImmutableMap<String, String> getFieldMap(EntrySpec entrySpec) {
    ImmutableMap.Builder<String, String> fields = new ImmutableMap.Builder<String, String>();
    Cursor cursor = queryRow(entrySpec);
    try {
      if (cursor != null && cursor.moveToFirst()) {
        for (int i = 0; i < cursor.getColumnCount(); i++) {
          if (!cursor.isNull(i)) {
            fields.put(cursor.getColumnName(i), cursor.getString(i));
          }
        }
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    Cursor properties = queryProperties(entrySpec, null);
    try {
      while (properties != null && properties.moveToNext()) {
        fields.put(EntryPropertiesTable.Field.PROPERTY_NAME.get().readString(properties),
            EntryPropertiesTable.Field.PROPERTY_VALUE.get().readString(properties));
      }
    } finally {
      if (properties != null) {
        properties.close();
      }
    }
    return fields.build();
  }

  /** The entry's stored properties (the one of the name, when a name is given). */
  private Cursor queryProperties(EntrySpec entrySpec, String name) {
    if (!(entrySpec instanceof DatabaseEntrySpec)) {
      return null;
    }
    String where = EntryPropertiesTable.Field.ENTRY_ID.get().definition.name + "=?";
    String[] args = {Long.toString(((DatabaseEntrySpec) entrySpec).sqlId)};
    if (name != null) {
      where += " AND " + EntryPropertiesTable.Field.PROPERTY_NAME.get().definition.name + "=?";
      args = new String[] {args[0], name};
    }
    return store.database.query(EntryPropertiesTable.INSTANCE.getTableName(), null, where, args,
        null);
  }

  @Override
  public Optional<String> getFieldValue(EntrySpec entrySpec, String fieldName) {
    Cursor cursor = queryRow(entrySpec);
    try {
      if (cursor == null || !cursor.moveToFirst()) {
        return Optional.absent();
      }
      int index = cursor.getColumnIndex(fieldName);
      if (index >= 0) {
        return cursor.isNull(index)
            ? Optional.<String>absent() : Optional.of(cursor.getString(index));
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    // Not a column: the stored property of that name.
    Cursor property = queryProperties(entrySpec, fieldName);
    try {
      return property == null || !property.moveToFirst() ? Optional.<String>absent()
          : Optional.fromNullable(EntryPropertiesTable.Field.PROPERTY_VALUE.get().readString(property));
    } finally {
      if (property != null) {
        property.close();
      }
    }
  }

  /** The entry's EntryView row, or null for a spec that names no row. */
  private Cursor queryRow(EntrySpec entrySpec) {
    if (!(entrySpec instanceof DatabaseEntrySpec)) {
      return null;
    }
    return store.database.query(VIEW, null, "_id=?",
        new String[] {Long.toString(((DatabaseEntrySpec) entrySpec).sqlId)}, null);
  }

  /** The spec of the account's root folder. */
  @Override
  public EntrySpec toEntrySpec(AccountId accountId) {
    return store.getRootEntrySpec(accountId);
  }

  @Override
  public EntrySpec toEntrySpec(ResourceSpec resourceSpec) {
    AbstractEntry entry = store.getEntry(resourceSpec);
    return entry == null ? null : entry.getEntrySpec();
  }

  @Override
  public EntrySpec toEntrySpec(LocalSpec localSpec) {
    Cursor cursor = store.database.query(EntryTable.INSTANCE.getTableName(),
        new String[] {EntryTable.INSTANCE.getIdColumnName(), column(EntryTable.Field.ACCOUNT_ID)},
        column(EntryTable.Field.LOCAL_ID) + "=?", new String[] {localSpec.localId}, null);
    long entryId;
    long accountSqlId;
    try {
      if (cursor == null || !cursor.moveToFirst()) {
        return null;
      }
      entryId = cursor.getLong(0);
      accountSqlId = cursor.getLong(1);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    AccountRef account = entryDatabase.getEntryById(accountSqlId);
    return account == null ? null : new DatabaseEntrySpec(account.accountId, entryId);
  }

  @Override
  public ResourceSpec toResourceSpec(EntrySpec entrySpec) {
    return store.getResourceSpec(entrySpec);
  }

  @Override
  public LocalSpec toLocalSpec(EntrySpec entrySpec) {
    Optional<String> localId = getFieldValue(entrySpec, column(EntryTable.Field.LOCAL_ID));
    return localId.isPresent() ? new LocalSpec(localId.get()) : null;
  }

  @Override
  public FullEntryCursor queryEntries(CriterionSet criterionSet, SortSelection sortSelection,
      FieldSet projection, Integer maxResults) {
    JoinedQuery query;
    try {
      query = (JoinedQuery) criterionSet.accept(
          new EntryQueryBuilder(entryDatabase, this, featureChecker));
    } catch (EntryFilterVisitor.VisitException e) {
      throw new IllegalArgumentException(e);
    }
    // A listing whose folder is no collection has nothing to show.
    if (query.whereClause == null) {
      return new EmptyEntryCursor();
    }
    // A search's listing reads the view joined to its cached results (with their relevance).
    String table = query.joinSelect == null ? VIEW : query.joinSelect.buildSelect(VIEW);
    // The listing's order is the grouper's of the sort selection.
    Grouper grouper = sortSelection == null ? null : grouperFactory.createGrouper(sortSelection);
    String orderBy = grouper == null ? null : grouper.getOrderByClause();
    Cursor cursor = store.database.queryWithLimit(table, null, query.whereClause.expression,
        query.whereClause.parameters.toArray(new String[0]), orderBy,
        maxResults);
    EntryCursor entries = new EntryCursor(query.account, cursor, new TeamDriveObserver(eventBus, context));
    // A sorted listing's cursor knows the sections of its sort (the doc list's headers).
    return grouper == null ? entries : new SortedEntryCursor(entries, sortSelection, grouper);
  }

  /**
   * Runs the query again. The old cursor stays open: the list still shows it until the new one
   * replaces it, and its holder closes it then (SyncStateRecorder).
   */
  @Override
  public FullEntryCursor requeryEntries(CriterionSet criterionSet, SortSelection sortSelection,
      FieldSet projection, Integer maxResults, FullEntryCursor entryCursor) {
    return queryEntries(criterionSet, sortSelection, projection, maxResults);
  }

  @Override
  public int countEntries(CriterionSet criterionSet, int max) {
    FullEntryCursor cursor = queryEntries(criterionSet, null, FieldSet.EMPTY, max);
    try {
      return cursor.getCount();
    } finally {
      cursor.close();
    }
  }

  @Override
  public CursorPage queryPage(CriterionSet criterionSet, SortSelection sortSelection,
      FieldSet projection, int pageSize) {
    return new CursorPage(queryEntries(criterionSet, sortSelection, projection, pageSize),
        pageSize);
  }

  /** One finished future per matching entry, read from the cursor when the source is made. */
  @Override
  public EntryFutureSource queryEntryFutures(CriterionSet criterionSet,
      SortSelection sortSelection, FieldSet projection, Integer maxResults) {
    final List<Future<EntryAttributes>> futures = new ArrayList<Future<EntryAttributes>>();
    FullEntryCursor cursor = queryEntries(criterionSet, sortSelection, projection, maxResults);
    try {
      for (int i = 0; i < cursor.getCount(); i++) {
        cursor.moveToPosition(i);
        futures.add(Futures.<EntryAttributes>immediateFuture(loadEntry(cursor.getEntrySpec())));
      }
    } finally {
      cursor.close();
    }
    return new EntryFutureSource() {
      private int next;

      @Override
      public boolean hasNext() {
        return next < futures.size();
      }

      @Override
      public Future<EntryAttributes> next() {
        if (!hasNext()) {
          throw new NoSuchElementException();
        }
        return futures.get(next++);
      }

      @Override
      public void close() {
        next = futures.size();
      }
    };
  }

  /** Nothing is cached here; the caching store keeps its own entries. */
  @Override
  public void clearCache() {
  }

  @Override
  public void close() {
  }

  @Override
  public void refresh() {
  }
}
