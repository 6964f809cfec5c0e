/*
 * Controls the trash selection sheet. onAction looks up any sheet fragment already showing and
 * starts TeamDriveLoadCallback, which fills teamDrives and completes teamDrivesPresent. isEnabled
 * exposes that future with a timeout. onDismiss shows a new sheet fragment and fills it only if
 * team drives are already loaded. buildSheet fills the sheet with a TrashActionSheetModel whose
 * actions call onActionComplete to dismiss it.
 */
package unnamed;

import unnamed.TrashActionHandler.ActionCallback;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.google.android.apps.docs.common.actionsheets.SheetBuilder;
import com.google.android.apps.docs.common.actionsheets.SheetFragment;
import com.google.android.apps.docs.entry.ResourceSpec;
import unnamed.MoreExecutors;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TrashSheetController implements ActionCallback, TrashActionSheetModel.ActionListener {
    public final AccountId accountId;
    private TeamDriveResult selectedTeamDrive;
    private FragmentManager2 fragmentManager;
    private AsyncTaskRunner teamDriveLoader;
    private Context context;
    private AnalyticsLogger trashOperations;
    private NavigationListener navigator;
    /**
     * The callback holds this from field initialisation onward, but it reads the controller's
     * fields only when the loader runs it.
     */
    private AsyncCallback loaderCallback = new TeamDriveLoadCallback(this);
    private static ScheduledExecutorService executor;
    public final SettableFuture<Boolean> teamDrivesPresent = new SettableFuture<>();
    public TeamDriveRequest teamDrives;
    public SheetFragment sheetFragment;

    static {
        // A single shared one-thread scheduler, used in this class only for the isEnabled timeout.
        // Its core thread may exit after 60 s without work.
        ScheduledThreadPoolExecutor threadPool = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("filter", 5));
        threadPool.setKeepAliveTime(60000L, TimeUnit.MILLISECONDS);
        threadPool.allowCoreThreadTimeOut(true);
        ListeningExecutor listeningExecutor;
        if (threadPool instanceof ListeningExecutor) {
            listeningExecutor = (ListeningExecutor) threadPool;
        } else {
            listeningExecutor = new MoreExecutors.ScheduledListeningDecorator(threadPool);
        }
        executor = listeningExecutor;
    }

    public TrashSheetController(AccountId accountId, TeamDriveResult teamDriveResult, FragmentManager2 fragmentManager2, AsyncTaskRunner asyncTaskRunner, Context context, AnalyticsLogger analyticsLogger, NavigationListener navigationListener) {
        this.accountId = accountId;
        this.selectedTeamDrive = teamDriveResult;
        this.fragmentManager = fragmentManager2;
        this.teamDriveLoader = asyncTaskRunner;
        this.context = context;
        this.trashOperations = analyticsLogger;
        this.navigator = navigationListener;
    }

    @Override
    public final void onAction() {
        this.sheetFragment = (SheetFragment) this.fragmentManager.findFragmentByTag("trashSelectionSheetTag");
        // The second argument is false whenever touch exploration is enabled.
        this.teamDriveLoader.execute(this.loaderCallback, !AccessibilityUtils.isTouchExplorationEnabled(this.teamDriveLoader.context));
    }

    @Override
    public final ListenableFuture<Boolean> isEnabled() {
        // If the load has not completed within 5 seconds, the returned future fails with a timeout
        // instead of giving a value.
        return Futures.withTimeout(this.teamDrivesPresent, 5L, TimeUnit.SECONDS, executor); // the amount is lost in the first commit; 5 is a guess
    }

    @Override
    public final String getLabel() {
        Resources resources = this.context.getResources();
        String str;
        // The label uses the selected team drive's name, or a fixed resource string when no drive
        // is selected, and formats it into a second resource string.
        if (this.selectedTeamDrive != null) {
            str = this.selectedTeamDrive.editor.name;
        } else {
            str = resources.getString(2131887013);
        }
        return resources.getString(2131887729, new Object[]{str});
    }

    @Override
    public final void onDismiss() {
        // A new fragment is made on each call. If team drives are not loaded yet,
        // TeamDriveLoadCallback builds the sheet later, once it sees this non-null fragment.
        this.sheetFragment = new SheetFragment();
        if (this.teamDrives != null) {
            buildSheet();
        }
        ((DialogFragment) this.sheetFragment).show(this.fragmentManager, "trashSelectionSheetTag");
    }

    @Override
    public final void onActionComplete() {
        // sheetFragment must be non-null here. Clearing it afterwards stops a later load result
        // from rebuilding a sheet that was dismissed.
        this.sheetFragment.dismissSheet(true);
        this.sheetFragment = null;
    }

    /**
     * Needs teamDrives and sheetFragment to be set, because it passes the first to the model and
     * writes into the second.
     */
    final void buildSheet() {
        SheetBuilder builder = new SheetBuilder(this.context);
        builder.layoutType = SheetBuilder.LayoutType.LIST;
        TeamDriveRequest teamDriveRequest = this.teamDrives;
        AnalyticsLogger analyticsLogger = this.trashOperations;
        NavigationListener navigationListener = this.navigator;
        // The selected team drive's spec decides which row is checked; null checks the trash row.
        ResourceSpec spec = this.selectedTeamDrive != null ? this.selectedTeamDrive.editor.resourceSpec : null;
        Resources resources = this.context.getResources();
        builder.dataSource = new TrashActionSheetModel(teamDriveRequest, analyticsLogger, navigationListener, spec, resources, this);
        RecyclerView recyclerView = builder.build();
        // The list is attached as the footer and also stored on the fragment, and it is handed to
        // the scroll view for sizing when there is a scroll view.
        this.sheetFragment.setFooterView(recyclerView);
        SheetFragment sheetFragment2 = this.sheetFragment;
        sheetFragment2.recyclerView = recyclerView;
        if (sheetFragment2.scrollView != null) {
            sheetFragment2.scrollView.setRecyclerViewForSizing(recyclerView);
        }
    }
}
