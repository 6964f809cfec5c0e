package unnamed;

import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.database.table.ContainsIdTable;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * An operation that changes an entry's parents: it takes the entry out of the collections
 * {@code fromCollections} and puts it into {@code toCollections}. Its undo is the same move the
 * other way round.
 */
public final class MoveEntryOp extends Operation {
  private final EntryDatabase entryDatabase;
  private final DefaultEntryActionPolicy entryActionPolicy;
  private final Set<OperationListener> operationListeners;
  private final ImmutableSet<DatabaseEntrySpec> fromCollections;
  private final ImmutableSet<DatabaseEntrySpec> toCollections;
  /**
   * The capabilities the entry has in its new place, as stored with the op, or null when the move
   * does not change them.
   */
  private final AssigneeRecord newCapabilities;

  public MoveEntryOp(EntryDatabase entryDatabase, SearchStateLoader searchStateLoader,
      DatabaseEntrySpec entrySpec, DefaultEntryActionPolicy entryActionPolicy,
      Set<OperationListener> operationListeners, ImmutableSet<DatabaseEntrySpec> fromCollections,
      ImmutableSet<DatabaseEntrySpec> toCollections, AssigneeRecord newCapabilities) {
    super(searchStateLoader, entrySpec, "moveOperation");
    if (fromCollections == null || toCollections == null) {
      throw new NullPointerException();
    }
    this.entryDatabase = entryDatabase;
    this.entryActionPolicy = entryActionPolicy;
    this.operationListeners = operationListeners;
    this.fromCollections = fromCollections;
    this.toCollections = toCollections;
    this.newCapabilities = newCapabilities;
  }

  /**
   * Reads a set of collection specs from a stored op: the id array under {@code idsKey}, or else
   * the single collection of the older forms, by resource id or by sql id. None of them gives an
   * empty set.
   */
  public static ImmutableSet<DatabaseEntrySpec> parseEntrySpecs(SearchStateLoader loader,
      AccountId accountId, AssigneeRecord record, String idsKey, String resourceIdKey,
      String sqlIdKey) throws EntryException {
    List<DatabaseEntrySpec> specs = new ArrayList<>();
    if (record.has(idsKey)) {
      RecordArray ids = record.getArray(idsKey);
      for (int i = 0; i < ids.length(); i++) {
        specs.add(new DatabaseEntrySpec(accountId, (long) ids.getDouble(i)));
      }
    } else if (record.has(resourceIdKey)) {
      String resourceId = record.getString(resourceIdKey);
      AbstractEntry collection =
          loader.findEntryByResourceId(loader.getAccount(accountId), resourceId);
      if (collection == null) {
        throw new EntryException("No collection for: " + resourceId);
      }
      specs.add((DatabaseEntrySpec) collection.getEntrySpec());
    } else if (record.has(sqlIdKey)) {
      specs.add(new DatabaseEntrySpec(accountId, record.getLong(sqlIdKey)));
    }
    return ImmutableSet.copyOf(specs);
  }

  /** The capabilities stored under {@code key}, or null when the op has none. */
  public static AssigneeRecord parseNewCapabilities(AssigneeRecord record, String key,
      Set<OperationListener> operationListeners) {
    return record.has(key) ? record.getRecord(key) : null;
  }

  /**
   * Moves the local entry: drops its rows for the collections it leaves and adds rows for the
   * collections it enters. Returns the move back.
   */
  @Override
  public final Operation undo(AbstractDatabaseEntry doc) {
    DatabaseEntrySpec spec = (DatabaseEntrySpec) doc.getEntrySpec();
    AccountDatabase database = loader.database;
    VersionedField collectionField = ContainsIdTable.Field.COLLECTION_ID.get();
    VersionedField entryField = ContainsIdTable.Field.ENTRY_ID.get();
    for (DatabaseEntrySpec from : fromCollections) {
      long collectionSqlId = collectionSqlId(from);
      if (collectionSqlId >= 0) {
        database.deleteRows(ContainsIdTable.INSTANCE.getTableName(),
            collectionField.definition.name + "=? AND " + entryField.definition.name + "=?",
            new String[] {Long.toString(collectionSqlId), Long.toString(spec.sqlId)});
      }
    }
    for (DatabaseEntrySpec to : toCollections) {
      long collectionSqlId = collectionSqlId(to);
      if (collectionSqlId >= 0) {
        new ContainsIdValues(database, spec.sqlId, collectionSqlId).save();
      }
    }
    return new MoveEntryOp(entryDatabase, loader, spec, entryActionPolicy, operationListeners,
        toCollections, fromCollections, null);
  }

  /** The collection table row of a collection entry, or -1 when it is not a stored collection. */
  private long collectionSqlId(DatabaseEntrySpec collectionSpec) {
    AbstractEntry collection = loader.getEntry(collectionSpec);
    if (collection == null || !(collection.editor instanceof CollectionEditor)) {
      return -1L;
    }
    return ((CollectionEditor) collection.editor).collectionSqlId;
  }

  /** Changes the parents on the server; a collection no longer known locally fails the op. */
  @Override
  protected final OperationResponseType execute(
      OperationCallback operationCallback, DriveFileOperations driveFileOperations,
      ResourceSpec resourceSpec) {
    List<ResourceSpec> to = new ArrayList<>();
    for (DatabaseEntrySpec spec : toCollections) {
      ResourceSpec collection = loader.getResourceSpec(spec);
      if (collection == null) {
        return OperationResponseType.UNRECOVERABLE_ERROR;
      }
      to.add(collection);
    }
    List<ResourceSpec> from = new ArrayList<>();
    for (DatabaseEntrySpec spec : fromCollections) {
      ResourceSpec collection = loader.getResourceSpec(spec);
      if (collection == null) {
        return OperationResponseType.UNRECOVERABLE_ERROR;
      }
      from.add(collection);
    }
    return driveFileOperations.updateFileParentsAndDate(resourceSpec, ImmutableSet.copyOf(to),
        ImmutableSet.copyOf(from), timestamp, operationCallback, 904);
  }

  @Override
  public final AssigneeRecord toJson() {
    AssigneeRecord json = super.toJson();
    json.put("operationName", "moveOperation");
    json.put("fromCollectionEntrySqlIds", sqlIds(fromCollections));
    json.put("toCollectionEntrySqlIds", sqlIds(toCollections));
    if (newCapabilities != null) {
      json.put("newCapabilities", newCapabilities);
    }
    return json;
  }

  private static RecordArray sqlIds(ImmutableSet<DatabaseEntrySpec> specs) {
    RecordArray ids = new RecordArray();
    for (DatabaseEntrySpec spec : specs) {
      ids.put(Long.valueOf(spec.sqlId));
    }
    return ids;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof MoveEntryOp)) {
      return false;
    }
    MoveEntryOp other = (MoveEntryOp) obj;
    return entrySpec.equals(other.entrySpec) && fromCollections.equals(other.fromCollections)
        && toCollections.equals(other.toCollections);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {entrySpec, fromCollections, toCollections});
  }

  @Override
  public final String toString() {
    return String.format("MoveEntryOp[%s, from %s, to %s]", entrySpec, fromCollections,
        toCollections);
  }
}
