/*
 * Shows a dialog for picking an entry from one account's document list, with navigation into
 * folders, a list of top-level collections and, when enabled, team drive roots. onCreate reads
 * launch arguments or saved state, onCreateDialog builds the views and a navigator that maps each
 * navigation mode to a view manager, and onResume resolves the root and calls
 * refreshSelectionState. Each navigation step goes through selectEntry, which builds list
 * criteria, records them on the shared arrangement controller, refreshes the dialog views, sets
 * the positive button and switches the navigator mode. topCollection, listCriteria,
 * selectedEntrySpec and entriesFilter are the shared state these steps read and rewrite.
 */
package com.google.android.apps.docs.entrypicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.ChildrenOfCollectionCriterion;
import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.app.model.navigation.EntriesFilterCriterion;
import com.google.android.apps.docs.app.model.navigation.MimeTypeCriterion;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.doclist.grouper.sort.SortGrouping;
import com.google.android.apps.docs.doclist.grouper.sort.SortKind;
import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.libraries.docs.device.Connectivity;
import com.google.bionics.scanner.docscanner.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.ActivityComponent;
import unnamed.DocListFilterProvider;
import unnamed.CriterionFactory;
import unnamed.CriterionList;
import unnamed.AsyncTaskException;
import unnamed.AsyncTaskRunner;
import unnamed.EntryRepository;
import unnamed.DialogBuilder;
import unnamed.SyncStateRecorder;
import unnamed.DevicesViewEnabler;
import unnamed.DocumentCreator;
import unnamed.DropActionHandler;
import unnamed.EntriesFilter;
import unnamed.SortKindGroup;
import unnamed.ViewHolder;
import unnamed.ItemActionCallbacks;
import unnamed.ItemActionListener;
import unnamed.FixedViewModeQuerier;
import unnamed.TeamDriveFeatures;
import unnamed.TeamDriveListFactory;
import unnamed.DocListViewController;
import unnamed.DocEntry;
import unnamed.EntryFields;
import unnamed.EntryActionPolicy;
import unnamed.EntryAttributes;
import unnamed.TopCollectionTitleFunction;
import unnamed.TopCollectionClickListener;
import unnamed.MainThreadExecutor;
import unnamed.GridModeClickListener;
import unnamed.ListModeClickListener;
import unnamed.NewFolderClickListener;
import unnamed.SelectButtonListener;
import unnamed.TopCollectionAdapter;
import unnamed.HeaderClickListener;
import unnamed.RecyclerCollectionModeManager;
import unnamed.ListCollectionModeManager;
import unnamed.TopCollectionsModeManager;
import unnamed.SyncStatusObserver;
import unnamed.PickerEntryCallback;
import unnamed.TitleUpdateTask;
import unnamed.PickEntryResultListener;
import unnamed.PickEntryViewModeListener;
import unnamed.PickEntryCallbackForwarder;
import unnamed.SimpleFeature;
import unnamed.FeatureChecker;
import unnamed.FeatureConditions;
import unnamed.HostActivity;
import unnamed.SyncAccountTracker;
import unnamed.AccessibilityUtils;
import unnamed.TeamDriveEntryCallback;
import unnamed.ComponentUtils;
import unnamed.FocusAccessibilityDelegate;
import unnamed.ClearPendingRunnable;
import unnamed.ContextEventBus;
import unnamed.Views;
import unnamed.Optional;
import unnamed.Collections2;
import unnamed.ImmutableMap;
import unnamed.ImmutableSet;
import unnamed.Lists;

/**
 * onItemAction does nothing; only the positional callback onItemActionAt changes the selection.
 */
public class PickEntryDialogFragment extends BaseDialogFragment
        implements ItemActionListener {
    /**
     * Checked in selectEntry: when on and the editor-wide document type filter is not ALL, that
     * filter's MIME types are added to every list's criteria.
     */
    private static SimpleFeature filteredEntriesInEditorsFlag = FeatureConditions.flagOrExperimental("filteredChangelog.filtered_entries_in_editors_ui");
    /**
     * When true, the positive button stays enabled with no entry selected as long as an entries
     * filter is active, and folder-only pickers get defaultCollections instead of
     * extendedCollections.
     */
    public boolean allowEntriesFilterSelection;
    public AccountId account;
    /**
     * Manager for COLLECTION mode; onCreateDialog picks the recycler variant when CommonFeature.V
     * is on and the list variant otherwise.
     */
    public CollectionModeManager<?> currentModeManager;
    @Inject
    public EntryRepository<EntrySpec> entrySpecStore;
    @Inject
    public EntryActionPolicy entryPolicy;
    @Inject
    public CriterionFactory criterionSource;
    /**
     * Cache from entry spec to whether the entry is disabled. Specs passed as "disabledAncestors"
     * are seeded as true, and isEntryDisabled adds every computed result, true or false; only the
     * true ones are saved across recreation.
     */
    private HashMap<EntrySpec, Boolean> disabledAncestors = new HashMap<>();
    @Inject
    public SyncAccountTracker dialogFeatures;
    /**
     * Set from "disableActionForReadOnlyItem"; when true, a selected entry that entryPolicy says
     * cannot be downloaded leaves the positive button disabled.
     */
    private boolean disableActionForReadOnlyItem = false;
    private Executor executor;
    private View gridModeButton;
    private View headerView;
    public View listContainerView;
    private View listModeButton;
    /**
     * Chosen top collection; null means the top-collection list is showing, which hides the
     * document list and disables the positive button.
     */
    public TopCollection topCollection;
    private DocListViewModeManager topCollectionsModeManager;
    @Inject
    public Connectivity connectivity;
    @Inject
    public DocumentCreator modelLoader;
    /**
     * Collection enclosing the listed folder, set by selectEntry; it falls back to the root in
     * MY_DRIVE and is null whenever the list is driven by an entries filter instead of a folder.
     */
    public EntrySpec parentEntrySpec;
    private View pathView;
    public Runnable pendingRunnable;
    @Inject
    public SyncStateRecorder arrangementController;
    @Inject
    public AsyncTaskRunner<EntryRepository<EntrySpec>, AsyncTaskException> mainThreadRunner;
    @Inject
    public DocListFilterProvider typeFilterProvider;
    @Inject
    public FeatureChecker featureGate;
    @Inject
    public Optional<TeamDriveListFactory> docListViewProvider;
    @Inject
    public TeamDriveFeatures experimentFlags;
    @Inject
    public DevicesViewEnabler unusedService;
    @Inject
    public AsyncTaskRunner<EntryRepository<EntrySpec>, AsyncTaskException> backgroundLoader;

    /**
     * Set from "requireResourceSpec"; when true, a selected entry whose getSpec() is null cannot
     * be confirmed.
     */
    private boolean requireResourceSpec = false;
    public View rootView;
    /**
     * Root collection of the account; in MY_DRIVE, selecting it lists MY_DRIVE through its entries
     * filter instead of a children-of-collection criterion.
     */
    public EntrySpec rootEntrySpec;
    @Inject
    public ContextEventBus docListQuerier;
    @Inject
    public DropActionHandler docListOptions;
    public DocumentTypeFilter documentTypeFilter;
    private DocListViewModeManager teamDriveModeManager;
    private ViewHolder navigator;
    private ContentObserver syncStatusObserver;
    /**
     * Cleared when the chosen entry fails the type filter, is disabled, or is the preselected
     * entry while "disablePreselectedEntry" is set; onResume also uses it as the starting point.
     */
    public EntrySpec selectedEntrySpec;
    public String selectedTitle;
    /**
     * Filter of the top collection or of shared-with-me when no folder is listed; null while a
     * folder's children are listed.
     */
    public EntriesFilter entriesFilter;
    /**
     * Taken from the "mimeTypes" argument; when non-empty it becomes a MimeTypeCriterion on every
     * list.
     */
    private ImmutableSet<String> mimeTypeFilters;
    /**
     * Criteria last recorded on the arrangement controller. selectEntry compares new criteria
     * against it to skip re-navigation, and its children-of-collection spec drives the header and
     * findPreferredChild.
     */
    public CriterionSet listCriteria;
    /**
     * When true, lists use the SHARED_WITH_ME filter instead of the top collection's filter and
     * sort by shared date without folder grouping.
     */
    private boolean sharedWithMe = false;
    /**
     * Takes priority in updateNavigationMode, switching to TEAM_DRIVE_ROOTS, and hides the path
     * view.
     */
    public boolean showListTeamDrives = false;

    /**
     * Starts on MY_DRIVE; onCreate sets topCollection to null when "openWithTopCollections" is set
     * or saved state holds no top collection.
     */
    public PickEntryDialogFragment() {
        this.allowEntriesFilterSelection = false;
        this.topCollection = TopCollection.MY_DRIVE;
        this.executor = new MainThreadExecutor();
        this.topCollectionsModeManager = new TopCollectionsModeManager(this);
    }

    // Base class, extended by different implementations to use different view modes.
    public abstract class CollectionModeManager<T extends View & DocListViewController & DocListViewModeQuerier>
            implements DocListViewModeManager {
        /**
         * Created on first use by getOrCreateView and reused by every later call.
         */
        private T view = null;
        public final String modeName;

        public CollectionModeManager(String str) {
            this.modeName = str;
        }

        public abstract T createView(ViewGroup viewGroup);

        /**
         * Forces a recycler layout gone; a legacy list view is left visible here. Calling this
         * creates the view if it does not yet exist.
         */
        @Override
        public void hide() {
            (new Object[1])[0] = this.modeName;
            View orCreateView = getOrCreateView();
            if (orCreateView instanceof DocListRecyclerLayout) {
                ((DocListRecyclerLayout) orCreateView).setForcedGone(true);
            }
        }

        @Override
        public final void cancel() {
        }

        /**
         * Only a legacy DocListView reacts, by passing the value to flingTo; other view types
         * ignore it.
         */
        @Override
        public final void setHeight(int i) {
            Object[] objArr = new Object[2];
            objArr[0] = this.modeName;
            objArr[1] = Integer.valueOf(i);
            View view2 = this.view;
            if (view2 instanceof DocListView) {
                ((DocListView) view2).flingTo(i);
            }
        }

        /**
         * Any mode change refreshes header, path, title and list visibility through
         * updateDialogViews; the two modes themselves are not inspected.
         */
        @Override
        public final void onModeChanged(NavigationPathElement.Mode mode, NavigationPathElement.Mode mode2) {
            Object[] objArr = new Object[3];
            objArr[0] = this.modeName;
            objArr[1] = mode;
            objArr[2] = mode2;
            updateDialogViews();
        }

        /**
         * Undoes the forced-gone state set by hide, attaches the shared arrangement controller to
         * this view and adds a forwarder so that controller's listeners reach managerListener.
         * Each call adds one more forwarder to the controller's list.
         */
        @Override
        public void addListener(DocListViewModeManager.ManagerListener managerListener) {
            (new Object[1])[0] = this.modeName;
            View orCreateView = getOrCreateView();
            if (orCreateView instanceof DocListRecyclerLayout) {
                ((DocListRecyclerLayout) orCreateView).setForcedGone(false);
            }
            arrangementController.attach((View) getOrCreateView(), getLoaderManager());
            SyncStateRecorder viewConfig = arrangementController;
            PickEntryCallbackForwarder forwarder = new PickEntryCallbackForwarder(this, managerListener);
            viewConfig.listeners.add(forwarder);
        }

        /**
         * Null makes canShowNewFolder fall back to the launch arguments; being final, this holds
         * for every collection mode manager.
         */
        @Override
        public final Boolean isRevealed() {
            return null;
        }

        /**
         * Sync state has no visible effect in collection modes.
         */
        @Override
        public final void setSyncActive(boolean syncActive) {
            Object[] objArr = new Object[2];
            objArr[0] = this.modeName;
            objArr[1] = Boolean.valueOf(syncActive);
        }

        /**
         * The host context is null once the fragment is detached from its host.
         */
        @Override
        public final void show() {
            Fragment fragment = PickEntryDialogFragment.this;
            Context context = fragment.mHost == null ? null : fragment.mHost.context;
            AccessibilityUtils.announceResId(context, getOrCreateView(), 2131886205);
        }

        /**
         * An empty name makes updateDialogViews fetch the title through TitleUpdateTask instead of
         * showing a mode name, so in collection mode the title always comes from that task.
         */
        @Override
        public final String getModeName() {
            return "";
        }

        /**
         * Only a legacy DocListView reloads its filter; other views are left as they are.
         */
        @Override
        public final void reset() {
            (new Object[1])[0] = this.modeName;
            View view2 = this.view;
            if (view2 instanceof DocListView) {
                ((DocListView) view2).reloadFilter();
            }
        }

        /**
         * Needs listContainerView, so it must not run before onCreateDialog inflates it; the view
         * is created inside doc_list_view_container on the first call.
         */
        public final T getOrCreateView() {
            if (this.view == null) {
                this.view = createView((ViewGroup) Views.findView(listContainerView, R.id.doc_list_view_container));
            }
            return this.view;
        }

        @Override
        public String toString() {
            return "PEDF.collectionModeManager";
        }
    }

    /**
     * The focus delegate and ClearPendingRunnable share one flag that starts false; the runnable
     * is posted on a Handler bound to the calling thread's looper and runs after 5000 ms.
     */
    public static void setupAccessibility(ListView listView) {
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        ((View) listView).setAccessibilityDelegate(new FocusAccessibilityDelegate(atomicBoolean));
        new Handler().postDelayed(new ClearPendingRunnable(atomicBoolean), 5000L);
    }

    /**
     * With an empty cache every entry is enabled. An uncached entry is disabled if any entry
     * returned by getChildEntriesOf for it resolves to a collection that is itself disabled,
     * checked recursively. Example: with A seeded true and getChildEntriesOf(B) returning {A}, B
     * resolves to true and is stored as true.
     */
    private final boolean isEntryDisabled(EntryFields entry) {
        Boolean bool;
        if (this.disabledAncestors.isEmpty()) {
            return false;
        }
        Boolean cachedDisabled = this.disabledAncestors.get(entry.getEntrySpec());
        if (cachedDisabled == null) {
            Iterator<EntrySpec> iterator = this.entrySpecStore.getChildEntriesOf(entry.getEntrySpec()).iterator();
            Boolean bool3 = false;
            while (true) {
                if (!iterator.hasNext()) {
                    bool = bool3;
                    break;
                }
                // Specs that do not resolve to a collection are skipped and cannot make the entry
                // disabled.
                DocEntry parent = this.entrySpecStore.getCollectionNew(iterator.next());
                if (parent != null && isEntryDisabled(parent)) {
                    bool = true;
                    break;
                }
            }
            // Storing false as well as true keeps repeated checks of the same entries from
            // repeating the repository lookups.
            this.disabledAncestors.put(entry.getEntrySpec(), bool);
            return bool;
        } else if (cachedDisabled.booleanValue()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hiding the header gives the title container horizontal padding from a dimension resource,
     * whereas updateDialogViews sets zero padding whenever the header shows. Needs an attached
     * host activity.
     */
    private final void hideHeader() {
        this.headerView.setVisibility(View.GONE);
        View titleContainer = this.rootView.findViewById(R.id.title_container);
        Activity activity = this.mHost == null ? null : (HostActivity) this.mHost.activity;
        int padding = activity.getResources().getDimensionPixelSize(2131558802);
        titleContainer.setPadding(padding, 0, padding, 0);
    }

    @Override
    protected final void inject(Activity activity) {
        (new Object[1])[0] = activity;
        ComponentUtils.getComponent(ActivityComponent.class, activity).inject(this);
    }

    /**
     * Reads from the saved bundle when recreating, otherwise from the arguments. Account,
     * "mimeTypes" and the document type filter are always read from the arguments, since
     * onSaveInstanceState does not store them, while navigation state is restored only from saved
     * state.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        (new Object[1])[0] = bundle;
        Bundle arguments = getArguments();
        Bundle source = bundle != null ? bundle : arguments;
        this.selectedEntrySpec = (EntrySpec) source.getParcelable("entrySpec.v2");
        this.selectedTitle = source.getString("documentTitle");
        // A missing "accountName" leaves account null.
        this.account = arguments.getString("accountName") == null ? null : new AccountId(arguments.getString("accountName"));
        this.sharedWithMe = source.getBoolean("sharedWithMe", false);
        this.disableActionForReadOnlyItem = source.getBoolean("disableActionForReadOnlyItem", false);
        this.requireResourceSpec = source.getBoolean("requireResourceSpec", false);
        this.allowEntriesFilterSelection = source.getBoolean("allowEntriesFilterSelection", false);
        // "openWithTopCollections" starts the dialog on the top-collection list.
        if (source.getBoolean("openWithTopCollections", false)) {
            this.topCollection = null;
        }
        String[] stringArray = getArguments().getStringArray("mimeTypes");
        if (stringArray != null) {
            this.mimeTypeFilters = ImmutableSet.copyOf(stringArray);
        }
        // The "disabledAncestors" list is expected in the source bundle; each spec in it is seeded
        // as disabled.
        this.disabledAncestors.clear();
        Iterator it = source.getParcelableArrayList("disabledAncestors").iterator();
        while (it.hasNext()) {
            this.disabledAncestors.put((EntrySpec) it.next(), true);
        }
        if (bundle != null) {
            this.listCriteria = (CriterionSet) bundle.getParcelable("listCriteria");
            this.parentEntrySpec = (EntrySpec) bundle.getParcelable("parentEntrySpec");
            this.showListTeamDrives = bundle.getBoolean("showListTeamDrives", false);
            // Matched against each TopCollection's key: a null key restores the top-collection
            // list, an unknown key throws IllegalArgumentException, and either way it overrides
            // the "openWithTopCollections" choice.
            String string = bundle.getString("topCollection");
            TopCollection collection = null;
            if (string != null) {
                TopCollection[] values = TopCollection.values();
                int length = values.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        throw new IllegalArgumentException("Invalid TopCollection name");
                    }
                    TopCollection candidate = values[i];
                    if (candidate.key.equals(string)) {
                        collection = candidate;
                        break;
                    }
                    i++;
                }
            }
            this.topCollection = collection;
            Object[] objArr = new Object[2];
            objArr[0] = this.listCriteria;
            objArr[1] = this.parentEntrySpec;
        }
        this.documentTypeFilter = (DocumentTypeFilter) arguments.getParcelable("documentTypeFilter");
        // The observer is registered in refreshSelectionState and unregistered in onPause, not
        // here.
        Handler handler = new Handler();
        this.syncStatusObserver = new SyncStatusObserver(this, handler, handler);
    }

    /**
     * Builds the title area, list container, mode managers and navigator. getOrCreateView,
     * selectEntry and refreshSelectionState use views and the dialog created here, so they must
     * run after this method.
     */
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        (new Object[1])[0] = bundle;
        Context contextThemeWrapper = new ContextThemeWrapper(this.mHost == null ? null : (HostActivity) this.mHost.activity, 2131951818);
        Resources resources = contextThemeWrapper.getResources();
        boolean largeScreen;
        // A masked size class above 3 is xlarge; otherwise a smallest width of at least 600 dp
        // also counts as large. Example: a normal-size screen with smallestScreenWidthDp 411 gives
        // false, so DialogBuilder receives true.
        if ((resources.getConfiguration().screenLayout & 0xf) > 3) {
            largeScreen = true;
        } else {
            Configuration configuration = resources.getConfiguration();
            largeScreen = (configuration.screenLayout & 0xf) <= 3 && configuration.smallestScreenWidthDp >= 600;
        }
        DialogBuilder dialogBuilder = new DialogBuilder(contextThemeWrapper, !largeScreen);
        LayoutInflater from = LayoutInflater.from(contextThemeWrapper);
        this.rootView = from.inflate(2130968885, null);
        this.headerView = this.rootView.findViewById(R.id.pick_entry_header);
        this.pathView = this.rootView.findViewById(R.id.pick_entry_path);
        this.gridModeButton = this.rootView.findViewById(R.id.grid_mode_button);
        this.listModeButton = this.rootView.findViewById(R.id.list_mode_button);
        // With CommonFeature.V on, the grid and list buttons are wired and LIST is applied;
        // setArrangementMode shows only the button that matches the current mode.
        if (this.featureGate.isEnabled(CommonFeature.V)) {
            this.gridModeButton.setOnClickListener(new GridModeClickListener(this));
            this.listModeButton.setOnClickListener(new ListModeClickListener(this));
            setArrangementMode(ArrangementMode.LIST);
        }
        TextView textView = (TextView) this.rootView.findViewById(R.id.dialog_title);
        String string = getArguments().getString("dialogTitle");
        (new Object[1])[0] = string;
        // Without "dialogTitle", one of two string resources is used, chosen by whether the type
        // filter equals the collections-only filter.
        if (string == null) {
            DocumentTypeFilter documentTypeFilter2 = this.documentTypeFilter;
            Kind[] kindArr = new Kind[1];
            kindArr[0] = Kind.COLLECTION;
            string = getResources().getString(documentTypeFilter2.equals(DocumentTypeFilter.forKinds(kindArr)) ? 2131887317 : 2131887316);
        }
        textView.setText(string);
        View findViewById = this.rootView.findViewById(R.id.new_folder_button);
        // The button is wired only when "showNewFolder" is set; its visibility is later rewritten
        // by updateDialogViews and updateNewFolderVisibility.
        if (getArguments().getBoolean("showNewFolder", false)) {
            findViewById.setOnClickListener(new NewFolderClickListener(this));
        } else {
            findViewById.setVisibility(View.GONE);
        }
        dialogBuilder.setCustomTitle(this.rootView);
        Bundle arguments = getArguments();
        // "selectButtonText" may hold a string resource id or a literal string: Bundle.getInt
        // returns 0 for a string value, so the lookup falls to getString, and then to a default
        // resource when neither is set.
        int buttonTextRes = arguments.getInt("selectButtonText");
        String buttonText = buttonTextRes > 0 ? getResources().getString(buttonTextRes) : null;
        if (buttonText == null) {
            buttonText = arguments.getString("selectButtonText");
        }
        if (buttonText == null) {
            buttonText = getResources().getString(2131886511);
        }
        dialogBuilder.setPositiveButton(buttonText, new SelectButtonListener(this));
        dialogBuilder.setNegativeButton(17039360, null);
        this.listContainerView = from.inflate(2130968781, null);
        ViewGroup viewGroup = (ViewGroup) Views.findView(this.listContainerView, R.id.doc_list_view_container);
        // The team drive view is added only when the file picker feature is on and a factory is
        // bound; otherwise TEAM_DRIVE_ROOTS has no manager in the navigator map.
        TeamDriveListFactory teamDriveListFactory = this.docListViewProvider.orNull();
        if (this.experimentFlags.isFeatureEnabled(TeamDriveFeatures.filePickerFeature) && teamDriveListFactory != null) {
            TeamDriveListFactory.ViewBundle viewBundle = teamDriveListFactory.createView(viewGroup, false, this.docListOptions, new PickEntryResultListener(this), new PickEntryViewModeListener(this), new FixedViewModeQuerier(DocListViewModeQuerier.ViewMode.FILE_PICKER));
            viewGroup.addView(viewBundle.rootView);
            this.teamDriveModeManager = viewBundle.controller;
        }
        if (this.featureGate.isEnabled(CommonFeature.V)) {
            this.currentModeManager = new RecyclerCollectionModeManager(this, "recycler");
        } else {
            this.currentModeManager = new ListCollectionModeManager(this, "list");
        }
        // updateNavigationMode switches among these keys; the navigator starts in COLLECTION.
        ImmutableMap.Builder builder = new ImmutableMap.Builder();
        builder.put(NavigationPathElement.Mode.COLLECTION, this.currentModeManager);
        builder.put(NavigationPathElement.Mode.TOP_COLLECTIONS, this.topCollectionsModeManager);
        if (this.teamDriveModeManager != null) {
            builder.put(NavigationPathElement.Mode.TEAM_DRIVE_ROOTS, this.teamDriveModeManager);
        }
        ImmutableMap build = builder.build();
        this.navigator = new ViewHolder(NavigationPathElement.Mode.COLLECTION, build, this.executor, this.docListQuerier);
        DocumentTypeFilter documentTypeFilter3 = this.documentTypeFilter;
        Kind[] kindArr2 = new Kind[1];
        kindArr2[0] = Kind.COLLECTION;
        // Folder-only pickers without entries-filter selection get extendedCollections; every
        // other case gets defaultCollections. The same title list feeds the click listener and the
        // adapter, so positions line up.
        TopCollection[] topCollectionArr = (this.allowEntriesFilterSelection || !documentTypeFilter3.equals(DocumentTypeFilter.forKinds(kindArr2))) ? TopCollection.defaultCollections : TopCollection.extendedCollections;
        ArrayList arrayList = Lists.newArrayList(Collections2.transform(Arrays.asList(topCollectionArr), new TopCollectionTitleFunction(this)));
        ListView listView = (ListView) this.listContainerView.findViewById(R.id.top_collection_list);
        listView.setOnItemClickListener(new TopCollectionClickListener(this, arrayList));
        listView.setAdapter(new TopCollectionAdapter(this.mHost == null ? null : (HostActivity) this.mHost.activity, arrayList));
        this.rootView.findViewById(R.id.pick_entry_header).setOnClickListener(new HeaderClickListener(this));
        SyncStateRecorder viewConfig = this.arrangementController;
        SortKindGroup sortOption;
        // Shared-with-me sorts by shared date with no grouping; everything else sorts folders
        // first, then by title.
        if (this.sharedWithMe) {
            SortGrouping[] groupings = new SortGrouping[0];
            EnumSet<SortGrouping> groupingSet = EnumSet.noneOf(SortGrouping.class);
            Collections.addAll(groupingSet, groupings);
            sortOption = new SortKindGroup(SortKind.SHARED_WITH_ME_DATE, ImmutableSet.copyOf(groupingSet));
        } else {
            SortGrouping[] groupings = new SortGrouping[1];
            groupings[0] = SortGrouping.FOLDERS_FIRST;
            EnumSet<SortGrouping> groupingSet = EnumSet.noneOf(SortGrouping.class);
            Collections.addAll(groupingSet, groupings);
            sortOption = new SortKindGroup(SortKind.FOLDERS_THEN_TITLE, ImmutableSet.copyOf(groupingSet));
        }
        viewConfig.sortOption = sortOption;
        // Sort option and LIST arrangement are applied with false, whereas setArrangementMode
        // passes true; the controller is then attached to the collection view before any
        // navigation.
        viewConfig.setSortOption(viewConfig.sortOption, false);
        this.arrangementController.setArrangementMode(ArrangementMode.LIST, false);
        this.arrangementController.attach((View) this.currentModeManager.getOrCreateView(), getLoaderManager());
        dialogBuilder.setView(this.listContainerView);
        return dialogBuilder.create();
    }

    /**
     * Only request code 0 is handled here; other codes go to the superclass, and results other
     * than RESULT_OK (-1) are ignored. On success the list is refreshed and the returned entry, or
     * the root when none is returned, is selected.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 0) {
            if (resultCode != -1) {
                return;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        ((DocListViewController) this.currentModeManager.getOrCreateView()).refreshViews();
        selectEntry(intent.getParcelableExtra("entrySpec.v2") != null ? (EntrySpec) intent.getParcelableExtra("entrySpec.v2") : this.rootEntrySpec);
    }

    @Override
    public final void onItemAction(View view, EntryFields entry, ItemActionCallbacks binding) {
    }

    /**
     * Null entries are ignored. Collections always pass so any folder can be opened; other kinds
     * pass only when the document type filter accepts their MIME type and kind.
     */
    @Override
    public final void onItemActionAt(View view, int i, EntryFields entry, ItemActionCallbacks binding) {
        if (entry != null) {
            Kind kind = entry.getKind();
            String mimeType = entry.getMimeType();
            if (Kind.COLLECTION.equals(kind) || this.documentTypeFilter.accepts(mimeType, kind)) {
                selectEntry(entry.getEntrySpec());
            }
        }
    }

    /**
     * Only the button for the active mode stays visible, and the controller receives true for the
     * change.
     */
    public final void setArrangementMode(ArrangementMode mode) {
        Views.setViewsVisible(mode.equals(ArrangementMode.LIST), this.listModeButton);
        Views.setViewsVisible(mode.equals(ArrangementMode.GRID), this.gridModeButton);
        this.arrangementController.setArrangementMode(mode, true);
    }

    /**
     * Navigates to and selects entrySpec. With no top collection it only clears the selection and
     * disables the button; otherwise it picks the folder to list, decides whether the entry itself
     * may be selected, rebuilds the list criteria, records them when they changed, and finally
     * sets the positive button and navigator mode.
     */
    public final void selectEntry(EntrySpec entrySpec) {
        EntryFields selectedEntry = null;
        (new Object[1])[0] = this.topCollection;
        if (this.topCollection == null) {
            this.selectedEntrySpec = null;
            this.selectedTitle = null;
        } else {
            (new Object[1])[0] = entrySpec;
            EntryFields entry;
            DocEntry collection;
            // A spec that is itself a collection is the folder to list; for any other entry
            // findPreferredChild picks the folder. Unknown or null specs leave both null.
            if (entrySpec != null) {
                entry = this.entrySpecStore.getEntryNew(entrySpec);
                if (entry != null) {
                    collection = this.entrySpecStore.getCollectionNew(entrySpec);
                    if (collection == null) {
                        collection = findPreferredChild(entry);
                    }
                } else {
                    collection = null;
                }
            } else {
                collection = null;
                entry = null;
            }
            Bundle arguments = getArguments();
            boolean disablePreselectedEntry = arguments.getBoolean("disablePreselectedEntry");
            EntrySpec preselectedEntrySpec = (EntrySpec) arguments.getParcelable("entrySpec.v2");
            // The entry stays selected only if the type filter accepts it, it is not the
            // preselected entry while "disablePreselectedEntry" is set, and it is not disabled;
            // otherwise entry is reset so the button check below sees no selection.
            if (entry != null && this.documentTypeFilter.accepts(entry.getMimeType(), entry.getKind())
                    && (!disablePreselectedEntry || !entry.getEntrySpec().equals(preselectedEntrySpec))
                    && !isEntryDisabled(entry)) {
                this.selectedEntrySpec = entry.getEntrySpec();
                this.selectedTitle = entry.getFileName();
            } else {
                this.selectedEntrySpec = null;
                this.selectedTitle = null;
                entry = null;
            }
            // Every list is limited to the account and excludes trashed entries; each criterion is
            // added only when an equal one is not already present.
            CriterionList criterionList = new CriterionList();
            AccountCriterion accountCriterion = new AccountCriterion(this.account);
            if (!criterionList.criteria.contains(accountCriterion)) {
                criterionList.criteria.add(accountCriterion);
            }
            Criterion defaultCriterion = CriterionFactory.notInTrashCriterion();
            if (!criterionList.criteria.contains(defaultCriterion)) {
                criterionList.criteria.add(defaultCriterion);
            }
            // Example: in MY_DRIVE, selecting the root collection fails this test and falls
            // through to MY_DRIVE's entries filter; selecting any other folder lists its children.
            if (collection != null && (!TopCollection.MY_DRIVE.equals(this.topCollection) || !this.rootEntrySpec.equals(collection.getEntrySpec()))) {
                ChildrenOfCollectionCriterion childrenCriterion = new ChildrenOfCollectionCriterion(collection.getEntrySpec());
                if (!criterionList.criteria.contains(childrenCriterion)) {
                    criterionList.criteria.add(childrenCriterion);
                }
                // The collection above the listed folder is kept for navigation back up; MY_DRIVE
                // falls back to the root, other top collections to null.
                DocEntry parent = findPreferredChild(collection);
                if (parent != null) {
                    this.parentEntrySpec = parent.getEntrySpec();
                } else if (TopCollection.MY_DRIVE.equals(this.topCollection)) {
                    this.parentEntrySpec = this.rootEntrySpec;
                } else {
                    this.parentEntrySpec = null;
                }
                this.entriesFilter = null;
            } else {
                // topCollection is non-null on this path, so its filter is always available.
                DriveEntriesFilter filter;
                if (this.sharedWithMe) {
                    filter = DriveEntriesFilter.SHARED_WITH_ME;
                } else {
                    filter = this.topCollection.entriesFilter;
                }
                this.entriesFilter = filter;
                EntriesFilterCriterion filterCriterion = new EntriesFilterCriterion(this.entriesFilter, true);
                if (!criterionList.criteria.contains(filterCriterion)) {
                    criterionList.criteria.add(filterCriterion);
                }
                this.parentEntrySpec = null;
            }
            if (this.mimeTypeFilters != null && !this.mimeTypeFilters.isEmpty()) {
                MimeTypeCriterion mimeTypeCriterion = new MimeTypeCriterion(this.mimeTypeFilters, true);
                if (!criterionList.criteria.contains(mimeTypeCriterion)) {
                    criterionList.criteria.add(mimeTypeCriterion);
                }
            }
            // The editor-wide type filter narrows the list only when it is not ALL and the feature
            // flag is on.
            if (!DocumentTypeFilter.ALL.equals(this.typeFilterProvider.getDocumentTypeFilter()) && this.featureGate.isEnabled(filteredEntriesInEditorsFlag)) {
                MimeTypeCriterion mimeTypeCriterion = new MimeTypeCriterion(this.typeFilterProvider.getDocumentTypeFilter().getMimeTypes(), true);
                if (!criterionList.criteria.contains(mimeTypeCriterion)) {
                    criterionList.criteria.add(mimeTypeCriterion);
                }
            }
            CriterionSetImpl criterionSet = new CriterionSetImpl(criterionList.criteria);
            // && binds before ||: only the highlight is updated when the entry is not downloaded
            // or the criteria are unchanged; otherwise the new criteria are stored, recorded as a
            // navigation element and the dialog views refreshed.
            if (entry != null && !entry.isDownloaded() || criterionSet.equals(this.listCriteria)) {
                ((DocListViewController) this.currentModeManager.getOrCreateView()).setSelectedEntrySpec(this.selectedEntrySpec);
            } else {
                this.listCriteria = criterionSet;
                (new Object[1])[0] = this.listCriteria;
                SyncStateRecorder viewConfig = this.arrangementController;
                CriterionSet criteria = this.listCriteria;
                NavigationPathElement element = null;
                if (criteria != null) {
                    element = new NavigationPathElement(this.listCriteria);
                }
                viewConfig.record(true, element);
                updateDialogViews();
            }
            selectedEntry = entry;
        }
        // Button -1 is the positive button. With a selection it is disabled for read-only entries
        // when required, for entries without a spec when required, and for shortcuts when
        // "hasNonTdCollectionMoved" is set.
        Button button = ((AlertDialog) getDialog()).getButton(-1);
        boolean enabled;
        if (this.topCollection == null) {
            enabled = false;
        } else if (this.selectedEntrySpec != null && selectedEntry != null) {
            if (this.disableActionForReadOnlyItem && !this.entryPolicy.canDownload((EntryAttributes) selectedEntry)) {
                enabled = false;
            } else if (this.requireResourceSpec && selectedEntry.getSpec() == null) {
                enabled = false;
            } else if (getArguments().getBoolean("hasNonTdCollectionMoved", false)) {
                enabled = selectedEntry.getShortcutTarget() == null;
            } else {
                enabled = true;
            }
        } else {
            // With no selection, confirming is allowed only when entries-filter selection is
            // permitted and a filter is active.
            enabled = this.allowEntriesFilterSelection && this.entriesFilter != null;
        }
        button.setEnabled(enabled);
        updateNavigationMode();
    }

    /**
     * Dismissing the picker also finishes the host activity.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if ((this.mHost == null ? null : (HostActivity) this.mHost.activity) != null) {
            (this.mHost == null ? null : (HostActivity) this.mHost.activity).finish();
        }
        super.onDismiss(dialogInterface);
    }

    /**
     * The controller is stopped here as well as in onPause; refreshSelectionState starts it again.
     */
    @Override
    public final void onStop() {
        this.arrangementController.stop();
        super.onStop();
    }

    /**
     * Unregisters the observer that refreshSelectionState registers on each resume, keeping
     * registrations paired.
     */
    @Override
    public final void onPause() {
        this.arrangementController.stop();
        Context context = this.mHost == null ? null : (HostActivity) this.mHost.activity;
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
                contentResolver.unregisterContentObserver(this.syncStatusObserver);
            }
        }
        super.onPause();
    }

    /**
     * Only specs cached as disabled are saved; false results are recomputed after restore.
     * topCollection is saved by key, null meaning the top-collection list.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("entrySpec.v2", this.selectedEntrySpec);
        bundle.putString("documentTitle", this.selectedTitle);
        bundle.putParcelable("parentEntrySpec", this.parentEntrySpec);
        bundle.putBoolean("disableActionForReadOnlyItem", this.disableActionForReadOnlyItem);
        bundle.putBoolean("requireResourceSpec", this.requireResourceSpec);
        bundle.putBoolean("showListTeamDrives", this.showListTeamDrives);
        ArrayList<EntrySpec> list = new ArrayList<>();
        for (Map.Entry<EntrySpec, Boolean> entry : this.disabledAncestors.entrySet()) {
            if (entry.getValue().equals(Boolean.TRUE)) {
                list.add(entry.getKey());
            }
        }
        bundle.putParcelableArrayList("disabledAncestors", list);
        bundle.putParcelable("listCriteria", this.listCriteria);
        bundle.putString("topCollection", this.topCollection != null ? this.topCollection.key : null);
        bundle.putBoolean("sharedWithMe", this.sharedWithMe);
        bundle.putBoolean("allowEntriesFilterSelection", this.allowEntriesFilterSelection);
    }

    /**
     * With a known root the state is refreshed directly; with no selection the root is derived
     * from the account before refreshing; otherwise TeamDriveEntryCallback runs on the background
     * loader, showing progress unless touch exploration is on.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.rootEntrySpec != null) {
            refreshSelectionState();
        } else if (this.selectedEntrySpec == null) {
            this.rootEntrySpec = this.entrySpecStore.toEntrySpec(this.account);
            refreshSelectionState();
        } else {
            AsyncTaskRunner taskRunner = this.backgroundLoader;
            TeamDriveEntryCallback callback = new TeamDriveEntryCallback(this, this.selectedEntrySpec);
            boolean showProgress = !AccessibilityUtils.isTouchExplorationEnabled(taskRunner.context);
            taskRunner.execute(callback, showProgress);
        }
    }

    /**
     * Clearing the reference keeps a second destroy from closing the navigator twice.
     */
    @Override
    public final void onDestroy() {
        if (this.navigator != null) {
            this.navigator.close();
            this.navigator = null;
        }
        super.onDestroy();
    }

    /**
     * A mode manager that reports a revealed state decides this directly. Otherwise the button
     * needs "showNewFolder", must not be on the top-collection list when that list is enabled, and
     * follows outsideDevices.
     */
    public final boolean canShowNewFolder(boolean outsideDevices) {
        // A null current manager gives no revealed state, so the argument checks below decide.
        Boolean isRevealed = this.navigator.currentManager != null ? this.navigator.currentManager.isRevealed() : null;
        if (isRevealed != null) {
            return isRevealed.booleanValue();
        }
        if (!getArguments().getBoolean("showNewFolder", false)) {
            return false;
        }
        if (getArguments().getBoolean("showTopCollections", false) && this.topCollection == null) {
            return false;
        }
        return outsideDevices;
    }

    /**
     * Team drive roots win over the top-collection list, which wins over folder listing.
     */
    public final void updateNavigationMode() {
        Object[] objArr = new Object[2];
        objArr[0] = Boolean.valueOf(this.showListTeamDrives);
        objArr[1] = this.topCollection;
        if (this.showListTeamDrives) {
            this.navigator.switchMode(NavigationPathElement.Mode.TEAM_DRIVE_ROOTS);
        } else if (this.topCollection == null) {
            this.navigator.switchMode(NavigationPathElement.Mode.TOP_COLLECTIONS);
        } else {
            this.navigator.switchMode(NavigationPathElement.Mode.COLLECTION);
        }
    }

    /**
     * Brings header, new-folder button, path, title and list visibility in line with listCriteria,
     * topCollection and the current mode.
     */
    public final void updateDialogViews() {
        EntrySpec childrenOfCollection = this.listCriteria == null ? null : this.listCriteria.getChildrenOfCollection();
        boolean topCollectionsShown = getArguments().getBoolean("showTopCollections", false);
        // The header shows inside a folder, or when top collections are enabled and one is chosen;
        // otherwise it is hidden with padding.
        if (childrenOfCollection != null) {
            this.headerView.setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.title_container).setPadding(0, 0, 0, 0);
        } else if (topCollectionsShown) {
            if (this.topCollection != null) {
                this.headerView.setVisibility(View.VISIBLE);
                this.rootView.findViewById(R.id.title_container).setPadding(0, 0, 0, 0);
            } else {
                hideHeader();
            }
        } else {
            hideHeader();
        }
        // With nothing selected the new-folder visibility is set here; with a selection the work
        // is handed to PickerEntryCallback on the background loader.
        if (this.selectedEntrySpec == null) {
            View findViewById = this.rootView.findViewById(R.id.new_folder_button);
            boolean canShowNewFolder = this.canShowNewFolder(this.topCollection == null || !this.topCollection.equals(TopCollection.DEVICES));
            int newFolderVisibility = 0;
            if (!canShowNewFolder) {
                newFolderVisibility = 8;
            }
            findViewById.setVisibility(newFolderVisibility);
        } else {
            AsyncTaskRunner taskRunner = this.backgroundLoader;
            PickerEntryCallback callback = new PickerEntryCallback(this, this.selectedEntrySpec);
            boolean showProgress = !AccessibilityUtils.isTouchExplorationEnabled(taskRunner.context);
            taskRunner.execute(callback, showProgress);
        }
        // The path is hidden when no criteria exist, when team drive roots are listed, and at the
        // top level of DEVICES.
        boolean atDevicesTop = childrenOfCollection == null && this.topCollection != null && this.topCollection.equals(TopCollection.DEVICES);
        boolean pathShown = this.listCriteria != null && !this.showListTeamDrives && !atDevicesTop;
        Views.setViewsVisible(pathShown, this.pathView);
        TextView textView = (TextView) this.rootView.findViewById(R.id.title);
        // A null mode name hides the dialog title and copies its text into the title; a non-empty
        // name is shown as is; an empty name fetches the title asynchronously.
        String modeName = this.navigator.currentManager != null ? this.navigator.currentManager.getModeName() : null;
        boolean hasModeName = modeName != null;
        TextView dialogTitleView = (TextView) this.rootView.findViewById(R.id.dialog_title);
        dialogTitleView.setVisibility(hasModeName ? View.VISIBLE : View.GONE);
        if (!hasModeName) {
            String charSequence = dialogTitleView.getText().toString();
            textView.setText(charSequence);
            textView.setContentDescription(charSequence);
        } else if (!TextUtils.isEmpty(modeName)) {
            textView.setText(modeName);
            textView.setContentDescription(modeName);
        } else {
            this.mainThreadRunner.execute(new TitleUpdateTask(this, this.mHost == null ? null : (HostActivity) this.mHost.activity, textView), false);
        }
        // Without a top collection the document list is hidden, the top-collection list is shown
        // and the title container receives a focus accessibility event (type 8).
        this.currentModeManager.getOrCreateView().setVisibility(this.topCollection == null ? View.GONE : View.VISIBLE);
        ListView listView = (ListView) this.listContainerView.findViewById(R.id.top_collection_list);
        if (this.topCollection == null) {
            listView.setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.title_container).sendAccessibilityEvent(8);
            return;
        }
        listView.setVisibility(View.GONE);
    }

    /**
     * Returns the collection for the first spec from getChildEntriesOf, unless that set contains
     * the folder currently listed, in which case that folder wins. Example: for set {X, Y} while Y
     * is listed, Y's collection is returned; an empty set returns null.
     */
    private final DocEntry findPreferredChild(EntryFields entry) {
        DocEntry collection = null;
        Set<EntrySpec> parentEntries = this.entrySpecStore.getChildEntriesOf(entry.getEntrySpec());
        if (!parentEntries.isEmpty()) {
            EntrySpec childrenOfCollection = this.listCriteria != null ? this.listCriteria.getChildrenOfCollection() : null;
            if (!parentEntries.contains(childrenOfCollection)) {
                collection = this.entrySpecStore.getCollectionNew(parentEntries.iterator().next());
            } else if (childrenOfCollection != null) {
                collection = this.entrySpecStore.getCollectionNew(childrenOfCollection);
            }
        }
        return collection;
    }

    /**
     * Uses the same rule as updateDialogViews: the button is hidden inside DEVICES and whenever
     * canShowNewFolder refuses.
     */
    public final void updateNewFolderVisibility() {
        boolean outsideDevices = this.topCollection == null || !this.topCollection.equals(TopCollection.DEVICES);
        boolean canShowNewFolder = canShowNewFolder(outsideDevices);
        View view = this.rootView.findViewById(R.id.new_folder_button);
        int newFolderVisibility = 0;
        if (!canShowNewFolder) {
            newFolderVisibility = 8;
        }
        view.setVisibility(newFolderVisibility);
    }

    /**
     * Restores the view for the current state: the top-collection list just refreshes views,
     * recorded criteria are re-applied without new navigation, and otherwise selectEntry rebuilds
     * criteria from the selected spec.
     */
    public final void refreshSelectionState() {
        if (this.topCollection == null) {
            updateDialogViews();
        } else if (this.listCriteria != null) {
            ((DocListViewController) this.currentModeManager.getOrCreateView()).setSelectedEntrySpec(this.selectedEntrySpec);
            SyncStateRecorder viewConfig = this.arrangementController;
            viewConfig.record(false, this.listCriteria == null ? null : new NavigationPathElement(this.listCriteria));
            updateDialogViews();
        } else {
            selectEntry(this.selectedEntrySpec);
        }
        // Mirrors the button rules in selectEntry, using a fresh repository lookup of the selected
        // spec.
        EntryFields entry = this.selectedEntrySpec != null ? this.entrySpecStore.getEntryNew(this.selectedEntrySpec) : null;
        Button button = ((AlertDialog) getDialog()).getButton(-1);
        boolean enabled;
        if (this.topCollection == null) {
            enabled = false;
        } else if (this.selectedEntrySpec != null && entry != null) {
            if (this.disableActionForReadOnlyItem && !this.entryPolicy.canDownload((EntryAttributes) entry)) {
                enabled = false;
            } else if (this.requireResourceSpec && entry.getSpec() == null) {
                enabled = false;
            } else if (getArguments().getBoolean("hasNonTdCollectionMoved", false)) {
                enabled = entry.getShortcutTarget() == null;
            } else {
                enabled = true;
            }
        } else {
            enabled = this.allowEntriesFilterSelection && this.entriesFilter != null;
        }
        button.setEnabled(enabled);
        // Registration here pairs with the unregistration in onPause.
        Context context = this.mHost == null ? null : (HostActivity) this.mHost.activity;
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
                contentResolver.registerContentObserver(DocListProvider.ContentUri.SYNC_STATUS.getUri(), false, this.syncStatusObserver);
            }
        }
        // The controller is started before the current criteria are recorded again, so a restarted
        // controller gets the active navigation element.
        this.arrangementController.start();
        SyncStateRecorder viewConfig2 = this.arrangementController;
        viewConfig2.record(false, this.listCriteria == null ? null : new NavigationPathElement(this.listCriteria));
        updateNavigationMode();
    }
}
