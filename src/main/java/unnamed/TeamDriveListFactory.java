/*
 * Injected factory that keeps shared dependencies and builds a new TeamDriveListModeManager for
 * each createView call. It returns the manager together with its swipe-to-refresh view as the root
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;

import dagger.Lazy;

import javax.inject.Inject;

public final class TeamDriveListFactory {
    private AccountId accountId;
    private TeamDriveFeatures features;
    private SyncTrigger listener;
    private TeamDriveViewFactory viewFactory;
    private LayoutInflater inflater;
    private FeatureChecker featureChecker;
    private Optional<TeamDriveEmptyViewFactory> emptyViewFactory;
    private SyncStateRecorder eventBus;
    private CriterionFactory sortSpec;
    private DocListFeedTaskFactory tracker;
    private Lazy<SyncMoreManager> loaderProvider;

    @Inject
    public TeamDriveListFactory(Context context, AccountId accountId, TeamDriveFeatures features, TeamDriveViewFactory viewFactory, Optional<TeamDriveEmptyViewFactory> emptyViewFactory, SyncTrigger listener, CriterionFactory sortSpec, DocListFeedTaskFactory tracker, FeatureChecker featureChecker, Lazy<SyncMoreManager> loaderProvider, SyncStateRecorder eventBus) {
        // The inflater is fetched from the context once and reused by every manager this factory
        // creates.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.accountId = accountId;
        this.features = features;
        this.viewFactory = viewFactory;
        this.emptyViewFactory = emptyViewFactory;
        this.listener = listener;
        this.sortSpec = sortSpec;
        this.tracker = tracker;
        this.featureChecker = featureChecker;
        this.loaderProvider = loaderProvider;
        this.eventBus = eventBus;
    }

    public final ViewBundle createView(ViewGroup container, boolean supportsPullToRefresh, DropActionHandler callback, TeamDriveItemTag.ItemCallback tagCallback, DocListViewModeManager.ManagerListener modeListener, DocListViewModeQuerier modeQuerier) {
        // The sync trigger is passed only when pull-to-refresh is supported; with null, the
        // manager installs no refresh listener. The manager inflates its layout against container
        // without attaching to it, and takes the adapter's context from container.
        TeamDriveListModeManager controller = new TeamDriveListModeManager(container, this.inflater, this.accountId, this.features, this.viewFactory, this.emptyViewFactory, supportsPullToRefresh ? this.listener : null, tagCallback, modeListener, this.sortSpec, callback, this.tracker, this.featureChecker, this.loaderProvider, modeQuerier, this.eventBus);
        return new ViewBundle(controller, controller.swipeRefreshView);
    }

    /**
     * Pairs a manager with its swipe-to-refresh view, which createView hands back as rootView.
     */
    public static final class ViewBundle {
        public final TeamDriveListModeManager controller;
        public final View rootView;

        public ViewBundle(TeamDriveListModeManager controller, View rootView) {
            this.controller = controller;
            this.rootView = rootView;
        }
    }
}
