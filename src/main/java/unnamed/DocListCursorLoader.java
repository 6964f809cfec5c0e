/*
 * Builds, on a background thread, everything a document list needs to show one navigation
 * location: the arrangement mode, the sort selection, an entry cursor with its column projection,
 * team-drive details, whether a search has finished, and where a requested entry sits. The
 * constructor takes shared collaborators plus per-list inputs and rejects nulls for the required
 * ones. onStartLoading forces a load, loadInBackground runs loadCursorSpec, and onCanceled closes
 * the listener of a result that was cancelled. Through ReflectionHelper the loader reads and
 * writes the base loader's mTask and mCancellingTask fields, remembering the running task at the
 * start of each load so onCanceled can put it back. LoaderParams groups the injected collaborators
 * that the per-list inputs are combined with.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.app.model.navigation.TeamDriveCriterion;
import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.database.data.CachedSearch;
import com.google.android.apps.docs.database.table.DocumentTable;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import com.google.android.apps.docs.doclist.cursor.DocListQuery;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.apps.drive.xplat.metadata.android.FieldSet;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Each instance serves one list request: the navigation element, account, target entry and
 * previous result are fixed at construction, while sortOrder can be replaced during a load.
 */
public final class DocListCursorLoader extends AsyncTaskLoader {
    private SortOrderResolver dataSource;
    private FeatureChecker arrangementStore;
    private FlagStore entryStore;
    private TeamDriveSyncManager teamDriveStore;
    private EntryDatabase documentStore;
    private NavigationPathElement navigationElement;
    private AccountId accountSpec;
    private CachedSearchStore searchStateLoader;
    private GrouperFactory cursorFactory;
    private ArrangementMode arrangementMode;
    private FilterRegistry docListState;
    /**
     * Looks up a parent collection's entry so the loader can read its encrypted flag and resource
     * spec; it also goes to EntryFetchHelper.resolveParentSpec.
     */
    private EntryRepository<EntrySpec> entrySpecStore;
    private CursorsContainerLoader queryRunner;
    private DocListFeedTaskFactory entryFilter;
    private EntrySpec entrySpec;
    /**
     * Passed unchanged to queryRunner.load alongside the query.
     */
    private DocListCursorSpec loadResult;

    /**
     * Per-instance holder for the task captured at the start of loadCursorSpec, read again in
     * onCanceled.
     */
    private ReflectionHelper taskHolder;

    /**
     * May start as null; loadCursorSpec then resolves it from dataSource and can replace it when
     * the filter does not offer its sort group.
     */
    private SortSelection sortOrder;

    /**
     * Throws NullPointerException for a null dataSource, entry repository, search store,
     * team-drive manager, entry database, navigation element, account, filter registry, grouper
     * factory or query runner. The other arguments are stored without a check, and loadCursorSpec
     * tests arrangementMode, sortOrder and entrySpec against null or membership before it uses
     * them.
     */
    DocListCursorLoader(Context context, SortOrderResolver dataSource,
                        FeatureChecker arrangementStore, FlagStore entryStore,
                        EntryRepository<EntrySpec> entrySpecFieldStore,
                        CachedSearchStore searchStateLoader, TeamDriveSyncManager teamDriveStore,
                        EntryDatabase documentStore, NavigationPathElement navigationElement,
                        SortSelection sortOrder, AccountId accountSpec,
                        ArrangementMode arrangementMode, FilterRegistry docListState,
                        GrouperFactory cursorFactory, CursorsContainerLoader queryRunner,
                        DocListFeedTaskFactory entryFilter, EntrySpec entrySpec,
                        DocListCursorSpec loadResult) {
        super(context);
        taskHolder = new ReflectionHelper();

        if (dataSource == null) {
            throw new NullPointerException();
        }
        this.dataSource = dataSource;
        this.arrangementStore = arrangementStore;
        this.entryStore = entryStore;
        if (entrySpecFieldStore == null) {
            throw new NullPointerException();
        }
        this.entrySpecStore = entrySpecFieldStore;
        if (searchStateLoader == null) {
            throw new NullPointerException();
        }
        this.searchStateLoader = searchStateLoader;
        if (teamDriveStore == null) {
            throw new NullPointerException();
        }
        this.teamDriveStore = teamDriveStore;
        if (documentStore == null) {
            throw new NullPointerException();
        }
        this.documentStore = documentStore;
        if (navigationElement == null) {
            throw new NullPointerException();
        }
        this.navigationElement = navigationElement;
        this.sortOrder = sortOrder;
        if (accountSpec == null) {
            throw new NullPointerException();
        }
        this.accountSpec = accountSpec;
        this.arrangementMode = arrangementMode;
        if (docListState == null) {
            throw new NullPointerException();
        }
        this.docListState = docListState;
        if (cursorFactory == null) {
            throw new NullPointerException();
        }
        this.cursorFactory = cursorFactory;
        if (queryRunner == null) {
            throw new NullPointerException();
        }
        this.queryRunner = queryRunner;
        this.entryFilter = entryFilter;
        this.entrySpec = entrySpec;
        this.loadResult = loadResult;
    }

    @Override
    public final void onCanceled(Object o) {
        DocListCursorSpec value = (DocListCursorSpec) o;
        if (taskHolder.cachedTask != null
                && ReflectionHelper.taskField != null
                && ReflectionHelper.cancellingTaskField != null) {
            Object task =
                    ReflectionHelper.readField(this, ReflectionHelper.taskField);
            Object cancellingTask =
                    ReflectionHelper.readField(this, ReflectionHelper.cancellingTaskField);
            if (task == null && cancellingTask == null) {
                ReflectionHelper.writeField(
                        this, ReflectionHelper.cancellingTaskField, taskHolder.cachedTask);
            }
        }

        // A cancelled result is not delivered, so its composite listener is closed here; a null
        // result, or one without a listener, is ignored.
        if (value != null) {
            CompositeListener toClose = value.compositeListener;
            if (toClose != null) {
                toClose.close();
            }
        }
    }

    private DocListCursorSpec loadCursorSpec() {
        // Remember the running task so it can be restored when the result is cancelled.
        if (ReflectionHelper.taskField != null) {
            // Skipped when the field lookup failed; cachedTask then stays at its earlier value,
            // null on a fresh loader, and onCanceled does nothing reflective.
            taskHolder.cachedTask = ReflectionHelper.readField(this, ReflectionHelper.taskField);
        }
        // Timing covers the whole load; the stopwatch is stopped in the finally block whether the
        // method returns or throws.
        Stopwatch create = new Stopwatch().start();
        CriterionSet criterionSet = this.navigationElement.criterionSet;

        // The entries filter chosen for this navigation element keys both the arrangement-mode
        // lookup and the sort-group rules below.
        EntriesFilter entriesFilter =
                DocListCursorSpec.resolveFilter(this.navigationElement, this.docListState);
        SortOrderResolver resolver = this.dataSource;
        // Modes allowed for this filter; a filter with no entry in the map falls back to a set
        // holding both GRID and LIST.
        ImmutableSet availableModes = resolver.sortPreferences.arrangementModes.get(entriesFilter);
        if (availableModes == null) {
            availableModes = ImmutableSet.construct(2, ArrangementMode.GRID, ArrangementMode.LIST);
        }
        ArrangementMode arrangementMode;
        // Mode choice, in order: a single allowed mode wins outright; otherwise the mode passed to
        // the constructor is kept if allowed; otherwise the account's saved preference (GRID when
        // none is stored) is used, and if that is not allowed either, the set's first element.
        // Example: allowed {LIST} with GRID requested gives LIST; allowed {GRID, LIST}, requested
        // mode not in the set and a saved LIST preference gives LIST.
        if (availableModes.size() == 1) {
            arrangementMode = (ArrangementMode) availableModes.iterator().next();
        } else if (availableModes.contains(this.arrangementMode)) {
            arrangementMode = this.arrangementMode;
        } else {
            if (this.accountSpec == null) {
                throw new IllegalStateException();
            }
            arrangementMode = ArrangementPreferences.loadArrangementMode(
                    resolver.preferenceStore.getPreferences(this.accountSpec),
                    ArrangementMode.GRID);
            if (!availableModes.contains(arrangementMode)) {
                arrangementMode = (ArrangementMode) availableModes.iterator().next();
            }
        }
        // Only the first load of a loader built without a sort resolves one; later loads reuse the
        // field, including any replacement made just below.
        if (this.sortOrder == null) {
            this.sortOrder =
                    this.dataSource.getSortOrder(this.accountSpec,
                            this.navigationElement.criterionSet);
        }
        // compareEntries is computed here and carried into the DocListQuery of the non-team-drive
        // branch.
        ImmutableCollection childFilters = entriesFilter.getChildFilters(this.arrangementStore);
        Integer compareEntries = entriesFilter.compareEntries(this.arrangementStore,
                this.entryStore, this.accountSpec);
        Object[] objArr5 = {this.navigationElement, compareEntries};
        // A sort whose group the filter does not offer is replaced by the filter's default group,
        // sorted in that group's own default direction. Example: a sort kept from another view
        // whose group is missing from this filter's child filters is reset to the default. The new
        // SortSelection is kept in the field, so later loads start from it.
        if (!childFilters.contains(this.sortOrder.sortKindGroup)) {
            SortKindGroup sortKind = entriesFilter.getEntryFilter(this.arrangementStore);
            this.sortOrder = new SortSelection(sortKind, sortKind.sortKind.direction);
        }
        // Supplies the account id used to build team-drive resource specs, and is passed into both
        // feed tasks and every returned spec.
        AccountRef entryByResource = this.documentStore.getEntryByResource(this.accountSpec);
        // The grouper depends on the final sort, so it must be created after the sort correction
        // above.
        Grouper createGrouper = this.cursorFactory.createGrouper(this.sortOrder);
        // True when the list is the team-drives listing itself; that case skips the per-folder
        // team-drive lookup and runs a team-drive query in place of an entry query.
        boolean isTeamDrives = DriveEntriesFilter.TEAM_DRIVES.equals(criterionSet.getEntriesFilter());
        TeamDriveResult resolveTeamDrive = null;
        boolean isEncrypted = false;

        // Finds the team drive being browsed. The parent collection's stored entry is tried first,
        // which also sets isEncrypted. Failing that, the first TeamDriveCriterion in the criterion
        // set gives a ResourceSpec for this account. A found spec with no editor still leaves
        // resolveTeamDrive null.
        if (!isTeamDrives && this.navigationElement.mode.allowsTeamDrives()) {
            EntrySpec parentSpec = this.navigationElement.criterionSet.getChildrenOfCollection();
            ResourceSpec resourceSpec = null;
            // With no parent collection, or none stored, isEncrypted stays false and the criterion
            // scan below is the only source.
            if (parentSpec != null) {
                EntryFields entryFields = this.entrySpecStore.getEntryNew(parentSpec);
                if (entryFields != null) {
                    isEncrypted = entryFields.isEncrypted();
                    resourceSpec = entryFields.getResourceSpec();
                }
            }
            if (resourceSpec == null) {
                Iterator it = this.navigationElement.criterionSet.iterator();
                while (it.hasNext()) {
                    Criterion next = (Criterion) it.next();
                    if (next instanceof TeamDriveCriterion) {
                        TeamDriveCriterion teamDriveCriterion = (TeamDriveCriterion) next;
                        resourceSpec =
                                new ResourceSpec(entryByResource.accountId, teamDriveCriterion.teamDriveId);
                        break;
                    }
                }
            }
            if (resourceSpec != null) {
                DatabaseTeamDriveEditor editor = this.teamDriveStore.findEditor(resourceSpec);
                resolveTeamDrive = (editor == null ? null : new TeamDriveResult(
                        editor));
            }
        }
        boolean searchLoaded = false;
        // True only in search mode when the criterion set has a search term and that cached
        // search's state reports complete; a missing term gives false.
        if (this.navigationElement.mode.isSearchMode) {
            CachedSearchTerm searchTerm = this.navigationElement.criterionSet.getSearchTerm();
            searchLoaded = searchTerm != null ? this.searchStateLoader
                    .getSearchState(searchTerm.cachedSearchId).isComplete() : false;
        }
        // Position of entrySpec in the cursor; stays -1 when no entry was requested, it was not
        // found, the load was cancelled first, or the team-drives branch ran.
        int i = -1;
        try {
            CompositeListener compositeListener;
            DocListQuery docListQuery;
            CachingSyncMore feedTask;
            if (isTeamDrives) {
                // Team-drive listing: the result wraps the team-drive request under its key, and
                // its query carries no sort, an empty field set and no comparison value, so the
                // grouper's sort columns are not requested here.
                TeamDriveRequest teamDriveRequest =
                        this.teamDriveStore.queryTeamDrives(this.accountSpec);
                compositeListener =
                        CompositeListener.of(TeamDriveRequestKeys.KEY, teamDriveRequest);

                docListQuery =
                        new DocListQuery(criterionSet, null, FieldSet.EMPTY, null);
                feedTask = new CachingSyncMore(this.entryFilter, entryByResource, criterionSet);
            } else {
                // Assembles the column projection for the entry query. Each VersionedField is
                // checked with checkPresent before its definition name is added, so the set holds
                // "_id", the entry and document columns below, the table's id column, the
                // relevance column, the grouper's sort-info column and its name.
                ImmutableSet.Builder withId = (ImmutableSet.Builder) new ImmutableSet.Builder<>().add("_id");
                VersionedField titleField = EntryTable.Field.TITLE.get();
                titleField.checkPresent();
                ImmutableSet.Builder withTitle = withId.add(titleField.definition.name);
                VersionedField ownerField = EntryTable.Field.OWNER.get();
                ownerField.checkPresent();
                ImmutableSet.Builder withOwner = withTitle.add(ownerField.definition.name);
                VersionedField kindField = EntryTable.Field.KIND.get();
                kindField.checkPresent();
                ImmutableSet.Builder withKind = withOwner.add(kindField.definition.name);
                VersionedField starredField = EntryTable.Field.STARRED.get();
                starredField.checkPresent();
                ImmutableSet.Builder withStarred = withKind.add(starredField.definition.name);
                VersionedField pinnedField = EntryTable.Field.PINNED.get();
                pinnedField.checkPresent();
                ImmutableSet.Builder withPinned = withStarred.add(pinnedField.definition.name);
                VersionedField sharedField = EntryTable.Field.SHARED.get();
                sharedField.checkPresent();
                ImmutableSet.Builder withShared = withPinned.add(sharedField.definition.name);
                VersionedField sharedWithMeField =
                        EntryTable.Field.SHARED_WITH_ME_ACCOUNT_NAME.get();
                sharedWithMeField.checkPresent();
                ImmutableSet.Builder withSharedWithMe = withShared.add(sharedWithMeField.definition.name);
                VersionedField trashedField = EntryTable.Field.TRASHED.get();
                trashedField.checkPresent();
                ImmutableSet.Builder withTrashed = withSharedWithMe.add(trashedField.definition.name);
                VersionedField deletedField =
                        EntryTable.Field.DELETED_FOREVER.get();
                deletedField.checkPresent();
                ImmutableSet.Builder withDeleted = withTrashed.add(deletedField.definition.name);
                VersionedField lastModifiedField =
                        EntryTable.Field.LAST_MODIFIED_TIME.get();
                lastModifiedField.checkPresent();
                ImmutableSet.Builder withLastModified = withDeleted.add(lastModifiedField.definition.name);
                VersionedField lastOpenedField =
                        EntryTable.Field.LAST_OPENED_TIME.get();
                lastOpenedField.checkPresent();
                ImmutableSet.Builder withLastOpened = withLastModified.add(lastOpenedField.definition.name);
                VersionedField quotaField =
                        DocumentTable.Field.QUOTA_BYTES_USED.get();
                quotaField.checkPresent();
                ImmutableSet.Builder withQuota = withLastOpened.add(quotaField.definition.name);
                VersionedField relevanceSyncedField =
                        DocumentTable.Field.RELEVANCE_SYNCED.get();
                relevanceSyncedField.checkPresent();
                ImmutableSet.Builder withRelevanceSynced = withQuota.add(relevanceSyncedField.definition.name);
                VersionedField syncReasonField =
                        DocumentTable.Field.SYNC_REASON.get();
                syncReasonField.checkPresent();
                ImmutableSet.Builder withSyncReason = withRelevanceSynced.add(syncReasonField.definition.name);
                VersionedField resourceIdField =
                        EntryTable.Field.RESOURCE_ID.get();
                resourceIdField.checkPresent();
                ImmutableSet.Builder withResourceId = withSyncReason.add(resourceIdField.definition.name);
                VersionedField localOnlyField =
                        EntryTable.Field.IS_LOCAL_ONLY.get();
                localOnlyField.checkPresent();
                ImmutableSet.Builder withLocalOnly = withResourceId.add(localOnlyField.definition.name);
                VersionedField mimeTypeField = EntryTable.Field.MIME_TYPE.get();
                mimeTypeField.checkPresent();
                ImmutableSet.Builder withMimeType = withLocalOnly.add(mimeTypeField.definition.name)
                        .add(EntryTable.INSTANCE.getIdColumnName());
                VersionedField plusMediaField =
                        EntryTable.Field.PLUS_MEDIA_ATTRIBUTE.get();
                plusMediaField.checkPresent();
                ImmutableSet.Builder withPlusMedia = withMimeType.add(plusMediaField.definition.name);
                VersionedField folderColorField =
                        EntryTable.Field.FOLDER_COLOR.get();
                folderColorField.checkPresent();
                ImmutableSet.Builder withFolderColor = withPlusMedia.add(folderColorField.definition.name);
                VersionedField recencyTimeField =
                        EntryTable.Field.RECENCY_TIME.get();
                recencyTimeField.checkPresent();
                ImmutableSet.Builder withRecencyTime = withFolderColor.add(recencyTimeField.definition.name);
                VersionedField recencyReasonField =
                        EntryTable.Field.RECENCY_REASON.get();
                recencyReasonField.checkPresent();
                ImmutableSet.Builder withRecencyReason = withRecencyTime.add(recencyReasonField.definition.name);
                VersionedField actionItemCountField =
                        DocumentTable.Field.ACTION_ITEM_COUNT.get();
                actionItemCountField.checkPresent();
                ImmutableSet.Builder withActionItemCount =
                        withRecencyReason.add(actionItemCountField.definition.name);
                VersionedField actionItemsJsonField =
                        DocumentTable.Field.ACTION_ITEMS_JSON.get();
                actionItemsJsonField.checkPresent();
                ImmutableSet.Builder withActionItemsJson =
                        withActionItemCount.add(actionItemsJsonField.definition.name);
                VersionedField teamDriveIdField =
                        EntryTable.Field.TEAM_DRIVE_ID.get();
                teamDriveIdField.checkPresent();
                ImmutableSet.Builder withTeamDriveId = withActionItemsJson.add(teamDriveIdField.definition.name);
                VersionedField relevanceField = RelevanceField.FIELD;
                relevanceField.checkPresent();
                ImmutableSet.Builder withRelevance = withTeamDriveId.add(relevanceField.definition.name);
                VersionedField sortInfoField = createGrouper.getSortInfo();
                sortInfoField.checkPresent();
                ImmutableSet.Builder columns = withRelevance.add(sortInfoField.definition.name)
                        .add(createGrouper.getName());

                // The grouper adds its own sort columns to the same builder before it is built, so
                // they end up in the projection.
                createGrouper.addSortCriteria(columns);

                // The built set is copied to an array in the builder's iteration order to form the
                // FieldSet sent with the sorted query.
                FieldSet fieldSet =
                        new FieldSet((String[]) columns.build().toArray(new String[0]));
                docListQuery =
                        new DocListQuery(criterionSet, this.sortOrder, fieldSet, compareEntries);
                // queryRunner.load returns the composite listener holding the cursor; an
                // EntryFetchException does not propagate but becomes a result.
                try {
                    compositeListener = this.queryRunner.load(docListQuery, this.loadResult);
                } catch (EntryFetchException e2) {
                    // The error result carries the exception in place of a listener and has
                    // neither a feed task nor an entry position, but keeps the sort, mode, query
                    // and team-drive and search details so the list can still show its state.
                    return new DocListCursorSpec(e2, createGrouper, entryByResource, this.sortOrder,
                            this.navigationElement, arrangementMode, docListQuery,
                            this.docListState, availableModes, resolveTeamDrive, isEncrypted, searchLoaded);
                }
                // The cursor is taken from the listener map by its typed key; the key's type casts
                // it, so a value of another type would throw ClassCastException here.
                CompositeListener.ListenerKey<FullEntryCursor> cursorKey = CursorKeys.ACCESSOR_KEY;
                Object cursorObject = compositeListener.listeners.get(cursorKey);
                FullEntryCursor listenableEntryCursor = cursorKey.type.cast(cursorObject);
                // Both branches build a feed task from the same factory, account reference and
                // criteria.
                feedTask = new CachingSyncMore(this.entryFilter, entryByResource, criterionSet);
                // Runs after the query and before the position search; its return value is not
                // kept.
                EntryFetchHelper.resolveParentSpec(this.entrySpecStore, criterionSet);
                if (this.entrySpec != null) {
                    // Find the position of the requested entry, stopping early if the load is cancelled.
                    listenableEntryCursor.hasEntry();
                    // Each pass compares the current row's entry spec with the requested one and
                    // then calls isLast(); the loop ends at the first match, once the cursor is
                    // after its last row, or as soon as a cancelling task is set on the loader.
                    while (!listenableEntryCursor.isAfterLast() && this.mCancellingTask == null) {
                        if (this.entrySpec.equals(listenableEntryCursor.getEntrySpec())) {
                            i = listenableEntryCursor.getPosition();
                            break;
                        }
                        listenableEntryCursor.isLast();
                    }
                }
            }
            // The normal result includes the composite listener, so whoever receives it, or
            // onCanceled if it is cancelled, becomes responsible for closing it.
            return new DocListCursorSpec(compositeListener, createGrouper, entryByResource,
                    this.sortOrder, this.navigationElement, arrangementMode, docListQuery,
                    this.docListState, availableModes, feedTask, i, resolveTeamDrive, isEncrypted,
                    searchLoaded);
        } finally {
            // Runs on both the normal and the error return, as well as when an exception escapes.
            Object[] objArr = {this.navigationElement, create.stop()};
        }
    }

    @Override
    public final Object loadInBackground() {
        return loadCursorSpec();
    }

    @Override
    protected final void onStartLoading() {
        forceLoad();
    }

    /**
     * Injected bundle of the collaborators a DocListCursorLoader needs. The per-list values
     * (navigation element, sort, account, arrangement mode, target entry and previous result) are
     * not held here and are passed to the loader separately.
     */
    public static final class LoaderParams {
        public final Context context;
        public final SortOrderResolver catalog;
        public final CachedSearchStore searchLoader;
        public final FeatureChecker arrangementCache;
        public final FlagStore sortStore;
        public final EntryRepository<EntrySpec> entrySpecRepository;
        public final TeamDriveSyncManager accountStore;
        public final EntryDatabase resourceStore;
        public final FilterRegistry docListState;
        public final GrouperFactory cursorFactory;
        /**
         * A Provider, so a CursorsContainerLoader is fetched when a loader is built rather than
         * being fixed in this bundle.
         */
        public final Provider<CursorsContainerLoader> resultProvider;
        public final DocListFeedTaskFactory entryFilter;

        /**
         * Stores each argument without null checks; the loader constructor is where the required
         * ones are rejected.
         */
        @Inject
        public LoaderParams(Context context, SortOrderResolver catalog,
                            FeatureChecker arrangementCache, FlagStore sortStore,
                            EntryRepository<EntrySpec> entrySpecRepository,
                            CachedSearchStore searchLoader, TeamDriveSyncManager accountStore,
                            EntryDatabase resourceStore, FilterRegistry docListState,
                            GrouperFactory cursorFactory,
                            Provider<CursorsContainerLoader> resultProvider,
                            DocListFeedTaskFactory entryFilter) {
            this.context = context;
            this.catalog = catalog;
            this.searchLoader = searchLoader;
            this.arrangementCache = arrangementCache;
            this.sortStore = sortStore;
            this.entrySpecRepository = entrySpecRepository;
            this.accountStore = accountStore;
            this.resourceStore = resourceStore;
            this.docListState = docListState;
            this.cursorFactory = cursorFactory;
            this.resultProvider = resultProvider;
            this.entryFilter = entryFilter;
        }
    }

    /**
     * Reflective access to AsyncTaskLoader's mTask and mCancellingTask. Every failure is logged
     * and turned into a null field or a null read, or an ignored write, instead of an exception,
     * and callers check the fields for null before use.
     */
    static final class ReflectionHelper {
        private static String tag = "DocListCursorBundleLoader";
        /**
         * Looked up once when the class is initialised; both lookups run against AsyncTaskLoader, not this
         * subclass.
         */
        public static Field taskField = findField("mTask");
        /**
         * Null when AsyncTaskLoader declares no such field; onCanceled then skips its restore
         * step.
         */
        public static Field cancellingTaskField = findField("mCancellingTask");
        /**
         * Set at the start of each load and never cleared, so onCanceled may restore a task
         * captured by an earlier load.
         */
        public Object cachedTask = null;

        /**
         * Returns the field's value, or null when access throws IllegalAccessException; the caller
         * cannot tell a failed read from a stored null.
         */
        static Object readField(Object objectContainingField, Field field) {
            Object obj = null;
            try {
                obj = field.get(objectContainingField);
            } catch (IllegalAccessException e) {
                String message = e.getMessage();
                // 6 is Android's Log.ERROR priority, so these errors are written only when the
                // configured level is at ERROR or below.
                if (6 >= LogConfig.level) {
                    Locale locale = Locale.US;
                    Object[] objArr = new Object[1];
                    objArr[0] = message;
                    Log.e(tag,
                            String.format(locale, "wab/23064567 Reflection access errors, %s", objArr));
                }
            }
            return obj;
        }

        /**
         * Made accessible right after the lookup so readField and writeField can reach a private
         * field. A missing field is logged together with the full list of AsyncTaskLoader's
         * declared fields, to show which names do exist, and null is returned.
         */
        private static Field findField(String fieldName) {
            Field declaredField = null;
            try {
                declaredField = AsyncTaskLoader.class.getDeclaredField(fieldName);
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {

                if (6 >= LogConfig.level) {
                    String message = e.getMessage();
                    String declaredFields = Arrays.asList(AsyncTaskLoader.class.getDeclaredFields()).toString();
                    Locale locale = Locale.US;
                    Object[] objArr = new Object[2];
                    objArr[0] = message;
                    objArr[1] = declaredFields;
                    Log.e(tag,
                            String.format(locale, "wab/23064567 Reflection fields errors, %s %s", objArr));
                }
            }
            return declaredField;
        }

        /**
         * A failed write is logged and ignored, leaving the field at its old value.
         */
        static void writeField(Object objectContainingField, Field field, Object objectToSet) {
            try {
                field.set(objectContainingField, objectToSet);
            } catch (IllegalAccessException e) {
                String message = e.getMessage();
                if (6 >= LogConfig.level) {
                    Locale locale = Locale.US;
                    Object[] objArr = new Object[1];
                    objArr[0] = message;
                    Log.e(tag,
                            String.format(locale, "wab/23064567 Reflection store error, %s", objArr));
                }
            }
        }
    }
}
