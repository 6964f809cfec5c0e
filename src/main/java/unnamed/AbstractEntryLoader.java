/*
 * Maps the public entry-lookup methods of EntryRepository onto abstract load methods that
 * subclasses supply, and builds getChildEntries on top of the subclass's queryEntryFutures. Each
 * deprecated getter first calls logDeprecatedCall and then delegates to the same load method as
 * its replacement, so the old and new names return the same result. logDeprecatedCall notes each
 * distinct calling stack trace once in warnedHashes, under a lock on that array. getChildEntries
 * requests a four-column projection, waits on each entry future in turn, and closes the future
 * source whether or not the loop fails.
 */
package unnamed;

import android.os.Build;
import android.os.Looper;
import android.provider.BaseColumns;
import android.util.Log;
import android.util.SparseBooleanArray;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.ChildrenOfCollectionCriterion;
import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.doclist.grouper.sort.SortGrouping;
import com.google.android.apps.docs.doclist.grouper.sort.SortKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.apps.drive.xplat.metadata.android.FieldSet;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumSet;
import java.util.concurrent.ExecutionException;

/**
 * This class implements the convenience methods and deprecated methods of
 * {@link EntryRepository}.
 *
 * @param <E> entry implementations
 * @param <D> document implementations
 * @param <C> collection implementations
 */
public abstract class AbstractEntryLoader<
    E extends EntryFields,
    D extends LegacyEntry,
    C extends DocEntry,
    EntrySpecT extends EntrySpec>
    implements EntryRepository<EntrySpecT> {

  /**
   * Columns requested by getChildEntries, in this order: row id, entry id column, title and kind;
   * the static block fills it once when the class loads.
   */
  private static String[] PROJECTION;

  static {
    String[] projection = new String[4];
    projection[0] = BaseColumns._ID;
    projection[1] = EntryTable.INSTANCE.getIdColumnName();
    // The title and kind column names come from versioned field definitions, and each field is
    // checked present before its name is read.
    VersionedField titleField = EntryTable.Field.TITLE.get();
    titleField.checkPresent();
    projection[2] = titleField.definition.name;
    VersionedField kindField = EntryTable.Field.KIND.get();
    kindField.checkPresent();
    projection[3] = kindField.definition.name;
    PROJECTION = projection;
  }

  private FeatureChecker featureChecker;
  private CriterionFactory criteriaFactory;
  /**
   * Keyed by stack-trace hash. Access is synchronized on the array itself.
   */
  private SparseBooleanArray warnedHashes = new SparseBooleanArray();

  public AbstractEntryLoader(FeatureChecker featureChecker, CriterionFactory criteriaFactory) {
    this.featureChecker = featureChecker;
    this.criteriaFactory = criteriaFactory;
  }

  /**
   * Records a warning for a call to a deprecated API, once per calling line of code.
   */
  private void logDeprecatedCall(String oldMethodName, String replacementMethodName) {
    boolean loggingOn = featureChecker.isEnabled(CommonFeature.DEPRECATED_API_WARNINGS);

    // Returns without touching warnedHashes on the main thread, under Robolectric (recognised by
    // the build fingerprint), or when the deprecated-API warnings feature is off, so the
    // stack-trace capture below only happens on background threads with the feature on.
    if (Looper.getMainLooper().getThread().equals(Thread.currentThread())
        || "robolectric".equals(Build.FINGERPRINT)
        || !loggingOn) {
      return;
    }

    // The stack trace identifies the calling line of code.
    int hash = ThrowableUtils.stackTraceOf(new Exception("Warning only")).hashCode();
    /* Do an early check against hashCode. We only warn once per line of code. */
    synchronized (warnedHashes) {
      // SparseBooleanArray.get returns false for a missing key, so only the first call with a
      // given trace hash gets past this check; two different traces with equal hashes count as
      // one.
      if (!warnedHashes.get(hash)) {

        warnedHashes.put(hash, true);

        Object[] args = {oldMethodName, replacementMethodName};
      }
    }
  }

  /**
   * Subclass hook shared by getEntry(EntrySpecT) and getEntryNew(EntrySpecT); only the first of
   * those calls logDeprecatedCall before delegating here.
   */
  public abstract E loadEntry(EntrySpecT entrySpec);

  public abstract E loadLocalEntry(LocalSpec collectionSpec);

  public abstract E loadResourceEntry(ResourceSpec resourceSpec);

  /**
   * Deprecated.
   */
  @Override
  public E getEntry(EntrySpecT entrySpec) {
    logDeprecatedCall("getEntry(EntrySpec)", "getEntryNew(EntrySpec)");
    return loadEntry(entrySpec);
  }

  /**
   * Not deprecated and final, so a local-spec lookup never calls logDeprecatedCall.
   */
  @Override
  public final E getEntry(LocalSpec collectionSpec) {
    return loadLocalEntry(collectionSpec);
  }

  /**
   * Deprecated.
   */
  @Override
  public E getEntry(ResourceSpec resourceSpec) {
    logDeprecatedCall("getEntry(ResourceSpec)", "getEntryNew(ResourceSpec)");
    return loadResourceEntry(resourceSpec);
  }

  /**
   * Not deprecated. Replacement for getEntry().
   */
  @Override
  public E getEntryNew(EntrySpecT entrySpec) {
    return loadEntry(entrySpec);
  }

  /**
   * Not deprecated. Replacement for getEntry().
   */
  @Override
  public final E getEntryNew(ResourceSpec resourceSpec) {
    return loadResourceEntry(resourceSpec);
  }

  public abstract D loadDocument(EntrySpecT entrySpec);

  /**
   * Deprecated.
   */
  @Override
  public D getDocument(EntrySpecT entrySpec) {
    logDeprecatedCall("getDocument(EntrySpec)", "getDocumentNew(EntrySpec)");
    return loadDocument(entrySpec);
  }

  /**
   * Not deprecated. Replacement for getDocument().
   */
  @Override
  public D getDocumentNew(EntrySpecT entrySpec) {
    return loadDocument(entrySpec);
  }

  public abstract C loadCollection(EntrySpecT collectionSpec);

  /**
   * Deprecated.
   */
  @Override
  public C getCollection(EntrySpecT collectionSpec) {
    logDeprecatedCall("getCollection(EntrySpec)", "getCollectionNew(EntrySpec)");
    return loadCollection(collectionSpec);
  }

  /**
   * Not deprecated. Replacement for getCollection().
   */
  @Override
  public C getCollectionNew(EntrySpecT collectionSpec) {
    return loadCollection(collectionSpec);
  }

  @Override
  public final ImmutableSet<EntrySpec> getChildEntries(EntrySpec collectionSpec) {
    // The list is built in the order account, collection membership, not in trash; each contains
    // check skips a criterion already present, so none is added twice.
    ChildrenOfCollectionCriterion selection = new ChildrenOfCollectionCriterion(collectionSpec);
    CriterionList criteriaBuilder = new CriterionList();
    AccountCriterion accountCriterion = new AccountCriterion(collectionSpec.accountId);
    if (!criteriaBuilder.criteria.contains(accountCriterion)) {
      criteriaBuilder.criteria.add(accountCriterion);
    }
    if (!criteriaBuilder.criteria.contains(selection)) {
      criteriaBuilder.criteria.add(selection);
    }
    Criterion notInTrash = CriterionFactory.notInTrashCriterion();
    if (!criteriaBuilder.criteria.contains(notInTrash)) {
      criteriaBuilder.criteria.add(notInTrash);
    }
    CriterionSet criterionSet = new CriterionSetImpl(criteriaBuilder.criteria);
    ImmutableSet.Builder<EntrySpec> builder = new ImmutableSet.Builder<>();

    // Children are sorted by creation time with folders grouped first, in the direction that
    // SortKind.CREATION_TIME carries.
    EnumSet<SortGrouping> groupings = EnumSet.noneOf(SortGrouping.class);
    Collections.addAll(groupings, SortGrouping.FOLDERS_FIRST);
    SortKindGroup sortSpec = new SortKindGroup(SortKind.CREATION_TIME, ImmutableSet.copyOf(groupings));
    // null is passed for maxResults, and the projection is limited to the four PROJECTION columns.
    EntryFutureSource entryFutures =
        queryEntryFutures(criterionSet,
            new SortSelection(sortSpec, sortSpec.sortKind.direction),
            new FieldSet(PROJECTION),
            null);
    try {
      while (entryFutures.hasNext()) {
        // get() blocks until each entry future completes; a failed future ends the loop with
        // ExecutionException.
        EntryAttributes entryFields = entryFutures.next().get();
        builder.add(entryFields.getEntrySpec());
      }
      return builder.build();
    } catch (InterruptedException | ExecutionException e) {
      // The byte tag picks the overload whose message is "Failed to get entries in collection";
      // the interface declares no checked exception, so it goes out unchecked.
      throw new IllegalStateException(new EntryFetchException(e, (byte) 0));
    } finally {
      // Runs after both success and failure; a close error is logged only when LogConfig.level is
      // at most 6 (the value of Log.ERROR) and never replaces the returned set or the thrown
      // exception.
      try {
        entryFutures.close();
      } catch (IOException e) {
        if (6 >= LogConfig.level) {
          Log.e("EntryIterator", "Failed to close.", e);
        }
      }
    }
  }

}
