/*
 * Base for objects that drive a document list. It holds the DocListView, its ListView and the
 * sticky header, and subclasses supply the sectioned adapter and the refresh logic. onStateChanged
 * records whether the navigation path moved and passes the view's availability policy to the
 * adapter. setupStickyHeader wires the sticky header to the current sort and arrangement.
 * bindActions picks the action behind the filter bar for the current path and shows or hides the
 * bar once an asynchronous check finishes. The filter bar, the current action and the header
 * spacer are shared with DocListActionClickListener and FilterVisibilityCallback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.fastscroll.FastScrollView;
import com.google.android.apps.docs.doclist.foldertheme.FolderThemeViewHeader;
import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;
import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.view.stickyheader.StickyHeaderView;

public abstract class AbstractDocListViewDelegate
{

    /**
     * Each of the feature checker, entry repository, doc list view, list view, sticky header and
     * animation factory throws NullPointerException when null. The sticky context, filter view,
     * layout state, sort listener and action handler are stored as given.
     */
    protected AbstractDocListViewDelegate(FolderDropController stickyContext, EntryRepository entryStore, FeatureChecker featureChecker2, DocListView docListView, ListView listView, StickyHeaderView stickyHeaderView, View view, FeatureConfig layoutState, ViewAnimation.AnimationFactory sizeCalculatorFactory, SortSelectionSheetPresenter.SortSelectionListener sortHelper, TrashActionHandler actionsFactory)
    {
        headerContext = stickyContext;
        if(featureChecker2 == null)
        {
            throw new NullPointerException();
        }
        if(entryStore == null)
        {
            throw new NullPointerException();
        }
        if(docListView == null)
        {
            throw new NullPointerException();
        }
        this.docListView = docListView;
        if(listView == null)
        {
            throw new NullPointerException();
        }
        this.listView = listView;
        if(stickyHeaderView == null)
        {
            throw new NullPointerException();
        }
        stickyHeader = stickyHeaderView;
        filterView = view;
        
        this.layoutState = layoutState;
        
        if(sizeCalculatorFactory == null)
        {
            throw new NullPointerException();
        }
        viewModeListener = sizeCalculatorFactory;
        initialized = true;
        // The fast-scroll feature is read once here, so the value stays fixed for the life of this
        // delegate.
        fastScrollEnabled = featureChecker2.isEnabled(CommonFeature.X);
        this.sortHelper = sortHelper;
        this.actionsFactory = actionsFactory;
        // The DocListView is cast to FrameLayout to get its context, so the instance passed in
        // must be a FrameLayout.
        Context context = ((FrameLayout) docListView).getContext();
        int spacerHeight = context.getResources().getDimensionPixelSize(2131558475);
        // The spacer is full width (MATCH_PARENT), and its height comes from a dimension resource.
        // It is not added to the list here; FilterVisibilityCallback adds it when the filter bar
        // becomes visible.
        headerSpacer = new View(context);
        // This fixed id lets bindActions find and remove the spacer before binding again.
        headerSpacer.setId(2131689498);
        headerSpacer.setLayoutParams(new AbsListView.LayoutParams(-1, spacerHeight));
        // The spacer only reserves room, so it is excluded from accessibility.
        headerSpacer.setImportantForAccessibility(2);
    }

    public abstract void onRefresh();

    /**
     * The same value becomes both the list's divider height and the folder theme header's offset.
     * The header holder, when one exists, is then collapsed.
     */
    protected final void updateDividerHeight(int dividerHeight)
    {
        listView.setDividerHeight(dividerHeight);
        FolderThemeViewHeader folderThemeViewHeader = docListView.folderThemeHeader;
        folderThemeViewHeader.headerOffset = dividerHeight;
        if (folderThemeViewHeader.headerHolder != null) {
            folderThemeViewHeader.headerHolder.collapse();
        }
    }

    /**
     * The first call marks a refresh as needed, because lastPathElement starts null and a path
     * never equals null. Later calls mark it only when the path differs from the previous one.
     * This method only ever sets needsRefresh and never clears it. The availability policy is
     * pushed to the adapter on every call, whether or not the path changed.
     */
    public void onStateChanged(DocListCursorSpec docListCursorSpec)
    {
        boolean navigationPathChanged = !docListCursorSpec.navigationPath.equals(lastPathElement);
        lastPathElement = docListCursorSpec.navigationPath;
        if(initialized && navigationPathChanged)
        {
            needsRefresh = true;
        }
        AvailabilityPolicy availabilityPolicy = docListView.getAvailabilityPolicy();
        getSectionedAdapter().setAvailabilityPolicy(availabilityPolicy);
    }

    protected final void setupStickyHeader(DocListCursorSpec docListCursorSpec, SectionHeaderLookup callback)
    {
        // The sticky header shows only when a subclass makes shouldShowStickyHeader return true
        // and a boolean resource is also true. The cast also requires the DocListView to be a
        // FastScrollView.
        boolean z = shouldShowStickyHeader() && ((FastScrollView) docListView).getResources().getBoolean(2131427342);
        SortSelection itemFormatter = docListCursorSpec.sortOrder;
        // The search layout needs both the zero-state search feature and a path in a search mode.
        boolean groupingAvailable = layoutState.enabled && docListCursorSpec.navigationPath.mode.isSearchMode;
        StickyHeaderView.HeaderConfig headerConfig = new StickyHeaderView.HeaderConfig(((FrameLayout) docListView).getContext(), headerContext, itemFormatter, callback, docListCursorSpec.arrangementMode, docListView, z, fastScrollEnabled, groupingAvailable, sortHelper);
        // The sticky header is registered as the doc list's view-mode listener before it receives
        // its adapter config.
        docListView.setViewModeListener(stickyHeader);
        stickyHeader.setAdapter(fastScrollEnabled, headerConfig, groupingAvailable, itemFormatter, docListView.folderThemeHeader);
    }

    /**
     * Defaults to false, so the sticky header stays hidden unless a subclass opts in.
     */
    protected boolean shouldShowStickyHeader()
    {
        return false;
    }

    public abstract SectionedAdapter getSectionedAdapter();

    public int getFirstVisiblePosition()
    {
        return listView.getFirstVisiblePosition();
    }

    /**
     * Positions the list at adapter position i; ListView positions count any header views.
     */
    public void scrollToPosition(int i)
    {
        listView.setSelection(i);
    }

    /**
     * Removes the spacer header left by a previous call first, so that repeated binding does not
     * stack spacers.
     */
    protected final void bindActions(DocListCursorSpec docListCursorSpec)
    {
        listView.removeHeaderView(listView.findViewById(2131689498));
        TrashActionHandler actionsFactory = this.actionsFactory;
        TrashActionHandler.ActionCallback actionHandler;
        // The trash sheet controller is chosen only when all four hold: the team drives feature is
        // on, the account has team drive access, manage-trash is enabled, and the path is in
        // trash. Every other case gets the handler's no-op callback.
        if(actionsFactory.entrySpec.isEnabled(CommonFeature.TEAM_DRIVES) && actionsFactory.accountSource.hasTeamDriveAccess(docListCursorSpec.accountInfo.accountId) && actionsFactory.accountSource.isFeatureEnabled(TeamDriveFeatures.manageTrashFeature) && docListCursorSpec != null)
        {
            // The navigation path is null-checked and wrapped in a one-element immutable list,
            // which is the form isInTrash takes.
            Object[] pathElements = {docListCursorSpec.navigationPath};
            for(int i = 0; i <= 0; i++)
            {
                ArrayUtils2.checkElementNotNull(pathElements[0], 0);
            }
            if(NavigationPathChecks.isInTrash(new RegularImmutableList<>(pathElements, 1)))
            {
                TrashSheetFactory handlerFactory = actionsFactory.actionDelegate;
                AccountId accountId = docListCursorSpec.accountInfo.accountId;
                TeamDriveResult filterState = docListCursorSpec.getTeamDrive();
                // Each value from the factory's providers is null-checked, with an argument index
                // for the error, before the controller is built for this account and team drive.
                actionHandler = new TrashSheetController(TrashSheetFactory.checkNotNullArgument(accountId, 1), filterState, TrashSheetFactory.checkNotNullArgument(handlerFactory.fragmentManagerProvider.get(), 3), TrashSheetFactory.checkNotNullArgument(handlerFactory.teamDriveLoaderProvider.get(), 4), TrashSheetFactory.checkNotNullArgument(handlerFactory.contextProvider.get(), 5), TrashSheetFactory.checkNotNullArgument(handlerFactory.trashOperationsProvider.get(), 6), TrashSheetFactory.checkNotNullArgument(handlerFactory.navigatorProvider.get(), 7));
            }
            else
            {
                actionHandler = actionsFactory.noOpCallback;
            }
        }
        else
        {
            actionHandler = actionsFactory.noOpCallback;
        }
        // onAction runs on the chosen handler before the handler becomes the current action.
        actionHandler.onAction();
        currentAction = actionHandler;
        // The filter bar's visibility is settled asynchronously: when the enabled future
        // completes, FilterVisibilityCallback shows or hides the bar and adds the spacer.
        FutureUtils.whenDone(currentAction.isEnabled(), new FilterVisibilityCallback(this, docListCursorSpec));
        // A click dismisses whichever action currentAction holds at the moment of the click.
        filterView.setOnClickListener(new DocListActionClickListener(this));
        ((TextView)filterView.findViewById(2131690184)).setText(currentAction.getLabel());
    }

    /**
     * Set by onStateChanged when the navigation path changes.
     */
    public boolean needsRefresh;
    public final DocListView docListView;
    public final ListView listView;
    public final View filterView;

    public final ViewAnimation.AnimationFactory viewModeListener;
    public final View headerSpacer;
    /**
     * Replaced on each bindActions call; DocListActionClickListener reads it on every click.
     */
    public TrashActionHandler.ActionCallback currentAction;

    private StickyHeaderView stickyHeader;
    private FolderDropController headerContext;
    private boolean initialized;
    private boolean fastScrollEnabled;
    private FeatureConfig layoutState;
    /**
     * The path seen by the previous onStateChanged call; null until the first call.
     */
    private NavigationPathElement lastPathElement;
    private SortSelectionSheetPresenter.SortSelectionListener sortHelper;
    private TrashActionHandler actionsFactory;

}
