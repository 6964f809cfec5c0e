/*
 * Builds one binding graph per context, layered on the retained subcomponent's component graph,
 * and answers each injection request of the many implemented interfaces by passing the instance to
 * that graph. The constructor assembles the graph from the Builder's modules. It then registers
 * the context, the component itself and the retained subcomponent, and sets the context last.
 * Injection can only happen after construction, when all of this is done. Every void method,
 * whatever its name, calls graph.injectMembers. The four provider methods read from the graph, one
 * by class and three by interface class plus method name. Interfaces that share a simple name,
 * such as ActivityInjector, are kept apart by full qualification.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The component of one context (an activity, a service, a receiver's context). It asks the
 * application component, through the retained subcomponent, for what it does not bind itself; the
 * context is bound as {@code Context} (and as {@code Activity} for an activity), and interfaces
 * that nothing else binds are looked up on it.
 */
public final class DocsSubcomponent implements
    unnamed.AppIndexingComponent,
    com.google.android.apps.docs.app.NewMainProxyActivity.ActivityInjector,
    unnamed.ActivityComponent,
    unnamed.DownloadInjector,
    unnamed.SearchActivityComponent,
    unnamed.ContentSyncComponent,
    unnamed.MoveUploadActivityInjector,
    com.google.android.apps.docs.tracker.service.OpenerTrackerService.Injector,
    com.google.android.apps.docs.crossapp.promo.PhoneskyApplicationInstallerActivity.ActivityInjector,
    unnamed.DetailInjector,
    unnamed.DocumentOpenerInjector,
    unnamed.UnifiedActionsComponent,
    unnamed.DownloadActivityInjector,
    unnamed.WelcomeComponent,
    unnamed.TrackingWelcomeActivityComponent,
    unnamed.PrintActivityComponent,
    unnamed.ContextScopedActivityComponent,
    unnamed.OpenTrashedFileDialogActivityInjector,
    unnamed.TestFragmentInjector,
    unnamed.UploadComponent,
    unnamed.DocScannerInjector,
    unnamed.ShortcutActivityVisitor,
    unnamed.SharingActivityComponent,
    com.google.android.apps.docs.preferences.DocsPreferencesActivity.ActivityInjector,
    unnamed.PreviewComponent,
    unnamed.ErrorNotificationComponent,
    unnamed.WidgetComponent,
    unnamed.BackupActivityInjector,
    unnamed.ManageBackupBinder,
    unnamed.DocListActivityComponent,
    unnamed.DocListComponent,
    unnamed.UnsavedChangesComponent,
    unnamed.RemoveEntriesComponent,
    unnamed.DiscussionControllerComponent,
    unnamed.OpenUrlActivityInjector,
    unnamed.ActivityInjector,
    unnamed.DatabaseDumperDialogInjector,
    unnamed.HatsFragmentComponent,
    unnamed.NotificationActivityInjector,
    unnamed.DownloadRetryActivityInjector,
    unnamed.ProjectorLaunchListener,
    unnamed.SheetComponent,
    unnamed.ColorPickerDialogInjector,
    unnamed.DocumentCreationInjector,
    unnamed.CreateNewDocActivityInjector,
    unnamed.GiveAccessComponent,
    unnamed.TutorialScreenVisitor {

  // Keeps the retained subcomponent reachable from this component. The graph below uses its
  // component's graph as parent, and the subcomponent is also bound into that graph.
  public final OpenerSubcomponent openerSubcomponent;
  // The graph every method here delegates to. It is built and filled once in the constructor and,
  // being final, never reassigned.
  public final BindingGraph graph;

  // The builder supplies the context and the modules. The retained subcomponent comes from this
  // parameter; the constructor never reads builder.openerSubcomponent.
  public DocsSubcomponent(OpenerSubcomponent openerSubcomponent, Builder builder) {
    this.openerSubcomponent = openerSubcomponent;
    // Builder.contextHolder must be set before construction. A null holder throws
    // NullPointerException here, before any graph exists.
    Context context = builder.contextHolder.context;
    // The first argument is the parent graph from the retained subcomponent's component. It is
    // followed by the eighteen Builder modules in a fixed order and one conditional module.
    // Builder fields left unset are passed as null. Only a context that is an ActivityContext gets
    // an ActivityAccountModule; for a service or a receiver's context the last slot is null. This
    // check is on ActivityContext, separate from the Activity check below, so the two results can
    // differ for one context.
    graph = new BindingGraph(openerSubcomponent.component.graph,
        builder.factoryModule,
        builder.docsModule,
        builder.fourthContextModule,
        builder.fifthContextModule,
        builder.sixthContextModule,
        builder.providerModule,
        builder.eighthContextModule,
        builder.providerUtils,
        builder.dialogStatics,
        builder.predictModule,
        builder.quickAccessUtil,
        builder.configModule,
        builder.confirmPhotoSharingHolder,
        builder.fifteenthContextModule,
        builder.sixteenthContextModule,
        builder.seventeenthContextModule,
        builder.eighteenthContextModule,
        builder.backupConstants,
        context instanceof ActivityContext ? new ActivityAccountModule() : null);
    // The context is registered under Context.class for every kind of context. A dependency on
    // Context therefore resolves whether the component serves an activity, a service or a
    // receiver.
    graph.bind(context, Context.class);
    // Only an Activity is also registered as Activity.class. In a service's component, a
    // dependency on Activity finds no binding here.
    if (context instanceof Activity) {
      graph.bind(context, Activity.class);
    }
    // Registers the component itself, so graph objects can be handed this component and, through
    // it, any of its implemented interfaces.
    graph.bind(this);
    // Registers the retained subcomponent too, so it can be injected directly, apart from its role
    // as the parent graph.
    graph.bind(openerSubcomponent);
    // Comes last, after every bind call above has registered its binding.
    graph.setContext(context);
  }

  /** The retained subcomponent, the context and the modules of the component. */
  public static final class Builder {
    /**
     * Stored for whoever creates the builder. The component constructor takes its own parameter
     * and does not read this field.
     */
    public final OpenerSubcomponent openerSubcomponent;
    /**
     * The only builder field the constructor dereferences directly, so it must be non-null. Its
     * context decides the Context, Activity and account bindings.
     */
    public ContextModule contextHolder;
    /**
     * This field and the seventeen after it are passed positionally to BindingGraph. They are
     * public and mutable, so callers assign the ones they need before constructing the component;
     * any left null reach the graph as null.
     */
    public FactoryModule factoryModule;
    public DocsModule docsModule;
    public FourthContextModule fourthContextModule;
    public FifthContextModule fifthContextModule;
    public SixthContextModule sixthContextModule;
    public ProviderModule providerModule;
    public EighthContextModule eighthContextModule;
    public ProviderUtils providerUtils;
    public DialogStatics dialogStatics;
    public PredictModule predictModule;
    public QuickAccessUtil quickAccessUtil;
    public ConfigModule configModule;
    public ConfirmPhotoSharingHolder confirmPhotoSharingHolder;
    public FifteenthContextModule fifteenthContextModule;
    public SixteenthContextModule sixteenthContextModule;
    public SeventeenthContextModule seventeenthContextModule;
    public EighteenthContextModule eighteenthContextModule;
    /**
     * Last of the eighteen modules. In the graph arguments it is followed only by the conditional
     * account module.
     */
    public BackupConstants backupConstants;

    /**
     * Sets only the retained subcomponent. Every module field, and contextHolder, stays null until
     * a caller assigns it.
     */
    public Builder(OpenerSubcomponent openerSubcomponent) {
      this.openerSubcomponent = openerSubcomponent;
    }
  }

  // Named as a launch callback, but it only injects the projector activity's members and starts
  // nothing.
  @Override
  public void onLaunch(com.google.android.apps.docs.drive.projector.ProjectorLaunchActivity instance) {
    graph.injectMembers(instance);
  }

  // Takes the holder class nested in the job service rather than the service itself, so the holder
  // is what gets injected.
  public void inject(com.google.android.apps.docs.appindexing.AppIndexingJobService.ServiceHolder instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.appindexing.AppIndexingReceiver instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.appindexing.AppIndexingService instance) {
    graph.injectMembers(instance);
  }

  // Each void method from here on does one thing: it passes its argument to graph.injectMembers.
  // The method name and parameter type only choose which implemented interface it satisfies.
  @Override
  public void inject(com.google.android.apps.docs.app.NewMainProxyActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.doclist.unifiedactions.UnifiedActionsActivity instance) {
    graph.injectMembers(instance);
  }

  // Unlike the injectors, this takes no instance. It returns whatever the graph gives for the
  // EntryActions class key.
  @Override
  public unnamed.DocListPresenter.EntryActions entryActions() {
    // graph.get takes a Class key, so the compiler checks this lookup, unlike the three
    // string-keyed providers.
    return graph.get(unnamed.DocListPresenter.EntryActions.class);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.doclist.createdocument.FabFragment instance) {
    graph.injectMembers(instance);
  }

  // Same injection as injectPickEntryDialog further down. The two methods serve different
  // interfaces, and both call injectMembers on the same fragment type.
  @Override
  public void inject(com.google.android.apps.docs.entrypicker.PickEntryDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.billing.PaymentsActivity instance) {
    graph.injectMembers(instance);
  }

  // The same activity type is also injected by injectPickEntry. Both methods only call
  // injectMembers, so either entry point has the same effect.
  @Override
  public void inject(com.google.android.apps.docs.app.PickEntryActivity instance) {
    graph.injectMembers(instance);
  }

  // Receivers and services are injected through this same per-context graph. Their context binding
  // is then their own context, not an activity.
  @Override
  public void injectDownloadManagerReceiver(com.google.android.apps.docs.download.DownloadManagerReceiver instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectNotificationIntentService(com.google.android.apps.docs.download.DownloadNotificationIntentService instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.sync.content.ContentSyncService instance) {
    graph.injectMembers(instance);
  }

  // One of three providers resolved by interface class and method name rather than by return type.
  @Override
  @SuppressWarnings("unchecked")
  public com.google.android.apps.docs.sync.content.ContentSyncJobService.Injected getJobServiceHolder() {
    // The method name is a plain string, so renaming getJobServiceHolder on ContentSyncComponent
    // leaves this lookup unchanged. The cast makes a result of the wrong type fail here with
    // ClassCastException.
    return (com.google.android.apps.docs.sync.content.ContentSyncJobService.Injected) graph.getReturnOf(unnamed.ContentSyncComponent.class, "getJobServiceHolder");
  }

  @Override
  public void injectMoveEntryActivity(com.google.android.apps.docs.app.MoveEntryActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.capture.DocScannerActivity instance) {
    graph.injectMembers(instance);
  }

  // The shortcut activities use handle overloads of one interface. Java picks the overload from
  // the argument's static type, and each overload just injects.
  @Override
  public void handle(com.google.android.apps.docs.shortcut.CreateDocumentScanShortcutActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void handle(com.google.android.apps.docs.shortcut.CreateShortcutActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void handle(com.google.android.apps.docs.shortcut.ScanToDriveActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.doclist.fastscroll.FastScrollView instance) {
    graph.injectMembers(instance);
  }

  // Despite the click-callback name, this injects the thumbnail view's members and handles no
  // click.
  @Override
  public void onThumbnailClicked(com.google.android.apps.docs.view.ThumbnailView instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.filepicker.GetContentActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.filepicker.PickFilesToUploadActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectUploadMenuActivity(com.google.android.apps.docs.shareitem.UploadMenuActivity instance) {
    graph.injectMembers(instance);
  }

  // onDialogReady and onFragmentReady, like the other callback-named methods, only inject their
  // argument.
  @Override
  public void onDialogReady(com.google.android.apps.docs.appinstalled.AppInstalledDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void onFragmentReady(com.google.android.apps.docs.banner.AccessibleOperationActionableDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.discussion.state.AllDiscussionsStateMachineFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.discussion.state.EditCommentStateMachineFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.discussion.state.NoDiscussionsStateMachineFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.discussion.state.PagerDiscussionStateMachineFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.discussion.ui.aclfixer.DiscussionAclFixerDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.discussion.ui.all.AllDiscussionsFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.discussion.ui.edit.DeleteCommentDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.discussion.ui.edit.DiscardCommentDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.discussion.ui.edit.DiscussionTextView instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.discussion.ui.pager.PagerDiscussionFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.discussion.ui.tasks.EditAssignmentView instance) {
    graph.injectMembers(instance);
  }

  // Declared to return SyncStateRecorder, though the name speaks of a loading manager. The lookup
  // below is keyed by this name, not by the return type.
  @Override
  @SuppressWarnings("unchecked")
  public unnamed.SyncStateRecorder provideDocListLoadingManager() {
    // The key pair is DocListComponent.class and the method name. Whatever the graph returns for
    // it must be a SyncStateRecorder, or the cast throws.
    return (unnamed.SyncStateRecorder) graph.getReturnOf(unnamed.DocListComponent.class, "provideDocListLoadingManager");
  }

  @Override
  public void inject(com.google.android.apps.docs.fragment.DocListFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.doclist.dialogs.CooperateStateMachineProgressFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.doclist.dialogs.EditTitleDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.doclist.dialogs.FilterByDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.doclist.dialogs.OperationDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.doclist.dialogs.PickAccountDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.doclist.dialogs.RenameDialogFragment instance) {
    graph.injectMembers(instance);
  }

  // Named as a selection callback, but it reacts to no sort choice; it only injects the dialog
  // fragment.
  @Override
  public void onSortDirectionSelected(com.google.android.apps.docs.doclist.grouper.sort.dialogs.SortDirectionSelectionDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectActivity(com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectDelegate(com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivityDelegate instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectErrorDialog(com.google.android.apps.docs.doclist.documentopener.DocumentOpenerErrorDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectWebView(com.google.android.apps.docs.doclist.documentopener.WebViewOpenActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.crossapp.promo.PhoneskyApplicationInstallerActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectDownloadActivity(com.google.android.apps.docs.download.DownloadActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectEnqueueActivity(com.google.android.apps.docs.download.EnqueueDownloadsActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.error.ErrorNotificationActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.widget.WidgetConfigureActivity instance) {
    graph.injectMembers(instance);
  }

  // This bind is an injection entry point for the backup activity. It is distinct from graph.bind,
  // which registers bindings in the constructor.
  @Override
  public void bind(com.google.android.apps.docs.drive.backup.ManageBackupActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.carbon.BackupAppListActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.carbon.BackupContentListActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.carbon.BackupEntityListActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.carbon.DeleteBackupEntityActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.carbon.TurnOffBackupEntityActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.carbon.MessageDialogFragment instance) {
    graph.injectMembers(instance);
  }

  // The visit-named methods for fragments and views follow the same pattern: one method per type,
  // each forwarding to injectMembers.
  @Override
  public void visitFullscreenSwitcher(com.google.android.apps.docs.fragment.FullscreenSwitcherFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void visitOnlineSearch(com.google.android.apps.docs.fragment.OnlineSearchFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void visitWebView(com.google.android.apps.docs.fragment.WebViewFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectHelpMenu(com.google.android.apps.docs.help.HelpMenuTrampolineActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectReportAbuse(com.google.android.apps.docs.help.ReportAbuseActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void attachDialog(com.google.android.apps.docs.openurl.RequestAccessDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.preview.PreviewPagerAdapter.PreviewPagerFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.preview.DocumentPreviewActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void attach(com.google.android.apps.docs.shareitem.UploadActivity instance) {
    graph.injectMembers(instance);
  }

  // Seven visit overloads serve the sharing dialogs, differing only in parameter type.
  @Override
  public void visit(com.google.android.apps.docs.sharing.AddCollaboratorTextDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void visit(com.google.android.apps.docs.sharing.ConfirmSharingDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void visit(com.google.android.apps.docs.sharing.DocumentAclListDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void visit(com.google.android.apps.docs.sharing.LinkSharingConfirmationDialogHelper.LinkSharingConfirmationDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void visit(com.google.android.apps.docs.sharing.LinkSharingRoleDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void visit(com.google.android.apps.docs.sharing.ServerConfirmDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void visit(com.google.android.apps.docs.sharing.SharingInfoLoaderDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectAddPeopleSharingActivity(com.google.android.apps.docs.sharingactivity.AddPeopleSharingActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectConfirmCrossDomainSharingDialogFragment(com.google.android.apps.docs.sharingactivity.ConfirmCrossDomainSharingDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectLinkSharingActivity(com.google.android.apps.docs.sharingactivity.LinkSharingActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.testing.TestFragmentActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.trash.OpenTrashedFileDialogActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.entry.remove.RemoveEntriesActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.entry.remove.RemoveEntriesFragment instance) {
    graph.injectMembers(instance);
  }

  // onVersionCheck performs no version check. Like onPromoShown below, it only injects the
  // fragment.
  @Override
  public void onVersionCheck(com.google.android.apps.docs.version.VersionCheckDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void onPromoShown(com.google.android.apps.docs.view.prioritydocs.PriorityDocsPromoDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.sync.syncadapter.DocsSyncAdapterService instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.tracker.service.OpenerTrackerService instance) {
    graph.injectMembers(instance);
  }

  // The details panel's delegate, drawer fragment and list fragment each get a separately named
  // method, all injecting through the same graph.
  @Override
  public void injectActivityDelegate(com.google.android.apps.docs.detailspanel.DetailActivityDelegate instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectDrawerFragment(com.google.android.apps.docs.detailspanel.DetailDrawerFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectListFragment(com.google.android.apps.docs.detailspanel.DetailListFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.welcome.WelcomeFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.welcome.RedeemVoucherController instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.welcome.Page instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.welcome.warmwelcome.TrackingWelcomeActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectLegacy(com.google.android.apps.docs.print.LegacyPrintActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectKitKat(com.google.android.apps.docs.print.KitKatPrintActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectBannerDialog(com.google.android.apps.docs.hats.AccessibleHatsBannerDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectPromptHolder(com.google.android.apps.docs.hats.PromptHolderFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectSurveyHolder(com.google.android.apps.docs.hats.SurveyHolderFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.dbdump.DatabaseDumperDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.preferences.DocsPreferencesActivity instance) {
    graph.injectMembers(instance);
  }

  // The doc list activity is injected here. The doc list fragment and its views have their own
  // methods in this class.
  @Override
  public void injectDocList(com.google.android.apps.docs.app.DocListActivity instance) {
    graph.injectMembers(instance);
  }

  // Repeats inject(PickEntryActivity) above under another interface's name; both perform the same
  // injection.
  @Override
  public void injectPickEntry(com.google.android.apps.docs.app.PickEntryActivity instance) {
    graph.injectMembers(instance);
  }

  // Matches inject(PickEntryDialogFragment) above. A change to one method leaves the other as it
  // was.
  @Override
  public void injectPickEntryDialog(com.google.android.apps.docs.entrypicker.PickEntryDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.doclist.swipeview.SwipeToRefreshView instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.entry.impl.dialogs.RemoveDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.entry.impl.dialogs.RenameTeamDriveDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.entry.impl.dialogs.DeleteForeverDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.entry.impl.dialogs.DeleteTeamDriveDialogFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.doclist.view.legacy.DocListView instance) {
    graph.injectMembers(instance);
  }

  // The four selection-overlay views are injected by visit-named methods. None of them does
  // anything beyond injectMembers.
  @Override
  public void visitAnimationOverlay(com.google.android.apps.docs.doclist.selection.view.AnimationOverlayLayout instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void visitFloatingHandle(com.google.android.apps.docs.doclist.selection.view.FloatingHandleView instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void visitSelectionOverlay(com.google.android.apps.docs.doclist.selection.view.SelectionOverlayLayout instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void visitTouchTracking(com.google.android.apps.docs.doclist.selection.view.TouchTrackingFrameLayout instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.dirty.UnsavedChangesDialogFragment instance) {
    graph.injectMembers(instance);
  }

  // Named get, this is the DiscussionControllerComponent provider, resolved like the other
  // string-keyed lookups.
  @Override
  public DiscussionController get() {
    // The compiler does not check the "get" string, so renaming the interface method would leave
    // it unchanged; a result that is not a DiscussionController throws ClassCastException.
    return (DiscussionController) graph.getReturnOf(unnamed.DiscussionControllerComponent.class, "get");
  }

  @Override
  public void inject(com.google.android.apps.docs.notification.impl.NotificationHomeActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.openurl.OpenUrlActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.notification.impl.NotificationPreferencesActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.documentopener.DocumentOpenerActivityProxy instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectDownloadRetryActivity(com.google.android.apps.docs.download.DownloadRetryActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.documentopener.OpenSafUrlActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.common.actionsheets.SheetFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.colorpicker.ColorPickerDialog instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.doclist.createdocument.CreateDocumentActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectDocumentAclListActivity(com.google.android.apps.docs.notification.guns.DocumentAclListActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.doclist.createdocument.CreateSheetFragment instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.drive.doclist.documentcreation.CreateNewDocActivity instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectGiveAccessActivity(com.google.android.apps.docs.notification.guns.GiveAccessActivity instance) {
    graph.injectMembers(instance);
  }

  // The last two methods serve TutorialScreenVisitor, one for the tutorial fragment and one for
  // its launch fragment, both through injectMembers.
  @Override
  public void visitTutorial(com.google.android.apps.docs.tutorial.impl.TutorialFragment instance) {
    graph.injectMembers(instance);
  }

  // Like every void method here, it catches nothing; any failure comes from injectMembers and
  // reaches the caller unchanged.
  @Override
  public void visitLaunch(com.google.android.apps.docs.tutorial.impl.TutorialLaunchFragment instance) {
    graph.injectMembers(instance);
  }
}
