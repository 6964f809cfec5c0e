/*
 * Adapts one shared ComponentFactory to the many per-feature factory interfaces this class
 * implements, so each caller asks for its own interface type. The constructor reads the factory
 * from ApplicationComponentHolder.instance and keeps the application. Every method forwards to one
 * of three factory calls and casts the result to the requested interface. The three calls are
 * getSingletonComponent with the stored application, and createContextScopedComponent or
 * createActivityScopedComponent with the caller's argument. If the factory returns an object that
 * does not implement the requested type, the caller gets a ClassCastException at that method.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.apps.docs.app.NewMainProxyActivity;
import com.google.android.apps.docs.crossapp.promo.PhoneskyApplicationInstallerActivity;
import com.google.android.apps.docs.preferences.DocsPreferencesActivity;
import com.google.android.apps.docs.sync.syncadapter.DocsSyncAdapterService;
import com.google.android.apps.docs.tracker.service.OpenerTrackerService;

/**
 * The implements list only fixes method names and return types. No method holds state or logic
 * beyond forwarding to component.
 */
public final class ApplicationComponentProvider implements AppIndexingComponentFactory, ActivityComponent.Factory, AppInjectorFactory, DetailInjector.Factory, DocumentOpenerInjector.Factory2, NewMainProxyActivity.InjectorFactory, PhoneskyApplicationInstallerActivity.InjectorProvider, DocsPreferencesActivity.InjectorFactory, DocsSyncAdapterService.TrackerComponent, OpenerTrackerService.InjectorFactory, SearchComponent.ComponentProvider, ReceiverComponent.ComponentProvider, ReceiverComponent.ComponentHolder, UnifiedActionsComponent.Factory, SearchActivityComponent.Factory2, DownloadActivityInjector.ComponentBuilder, DownloadInjectorFactory, ContextScopedActivityComponent.Factory2, ErrorNotificationComponent.Factory2, GlideModuleInjectorProvider, ReceiverInjectorProvider, PreviewComponent.Factory2, PrintActivityComponent.Builder, UploadComponent.Factory2, SharingActivityComponent.Builder, SingletonInjectorProvider, ContentSyncComponentFactory, TestFragmentInjector.Factory2, OpenTrashedFileDialogActivityInjector.Builder, PromotionInjector.PromotionInjectorBuilder, WelcomeComponent.WelcomeComponentBuilder, TrackingWelcomeActivityComponent.TrackingWelcomeActivityComponentBuilder, RemoveEntriesComponent.Builder, StorageComponent, StorageBackendComponent {
    /**
     * The application given to the constructor. It is the only argument any method here passes to
     * getSingletonComponent.
     */
    private Application application;
    /**
     * The factory is read once, at construction. If the holder is changed later, this instance
     * keeps using the factory it captured.
     */
    private ComponentFactory component;

    public ApplicationComponentProvider(Application application) {
        // The holder must be filled before any provider is built. An empty holder ends
        // construction with an IllegalStateException that has no message.
        if (!(ApplicationComponentHolder.instance != null)) {
            throw new IllegalStateException();
        }
        this.component = ApplicationComponentHolder.instance;
        this.application = application;
    }

    @Override
    public final EntryActionHandler getAccountsComponent() {
        // Singleton route: unlike the scoped routes, the argument is always the stored application
        // and never a caller's object.
        return (EntryActionHandler) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final AppIndexingComponent createAppIndexingComponent(Context context) {
        // Context route: the caller's context goes to the factory unchanged.
        return (AppIndexingComponent) this.component.createContextScopedComponent(context);
    }

    @Override
    public final NewMainProxyActivity.ActivityInjector create(Activity activity) {
        return (NewMainProxyActivity.ActivityInjector) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final ActivityComponent activity(Activity activity) {
        return (ActivityComponent) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final DownloadInjector createInjector(Context context) {
        return (DownloadInjector) this.component.createContextScopedComponent(context);
    }

    @Override
    public final BroadcastReceiverInjector getAccountsProvider() {
        return (BroadcastReceiverInjector) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final SearchActivityComponent createSearchActivityComponent(Activity activity) {
        // Activity-scoped route, even though most other Activity methods here use the
        // context-scoped call with the same kind of argument.
        return (SearchActivityComponent) this.component.createActivityScopedComponent(activity);
    }

    @Override
    public final SearchComponent createComponent() {
        // No-argument overload. It takes the singleton route, while the Context and Activity
        // overloads of createComponent take the context-scoped route.
        return (SearchComponent) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final ContentSyncComponent createComponent(Context context) {
        // This overload is chosen only when the argument's static type is not Activity; see the
        // Activity overload further down.
        return (ContentSyncComponent) this.component.createContextScopedComponent(context);
    }

    @Override
    public final MoveUploadActivityInjector getDialogHelper(Activity activity) {
        return (MoveUploadActivityInjector) this.component.createActivityScopedComponent(activity);
    }

    /**
     * Forwards exactly as createOpenerTrackerInjector does, so both return the context-scoped
     * component cast to OpenerTrackerService.Injector.
     */
    @Override
    public final OpenerTrackerService.Injector getTrackerService(Context context) {
        return (OpenerTrackerService.Injector) this.component.createContextScopedComponent(context);
    }

    @Override
    public final ReceiverComponent getAppComponent() {
        return (ReceiverComponent) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final PhoneskyApplicationInstallerActivity.ActivityInjector createInstallerActivityInjector(Activity activity) {
        return (PhoneskyApplicationInstallerActivity.ActivityInjector) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final OpenerTrackerService.Injector createOpenerTrackerInjector(Context context) {
        return (OpenerTrackerService.Injector) this.component.createContextScopedComponent(context);
    }

    @Override
    public final ReceiverComponent getActivityComponent() {
        // Forwards identically to getAppComponent. Despite its name, it takes the singleton route
        // and ignores any activity.
        return (ReceiverComponent) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final DetailInjector createDetailInjector(Activity activity) {
        // Activity-scoped route, shared by the search, dialog helper, welcome, tracking welcome
        // and print methods. Every other Activity method here takes the context-scoped route.
        return (DetailInjector) this.component.createActivityScopedComponent(activity);
    }

    @Override
    public final GlideModuleInjector injector() {
        return (GlideModuleInjector) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final DocumentOpenerInjector createDocumentOpenerInjector(Activity activity) {
        return (DocumentOpenerInjector) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final SingletonInjector getSingletonInjector() {
        return (SingletonInjector) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final UnifiedActionsComponent createUnifiedActionsComponent(Activity activity) {
        return (UnifiedActionsComponent) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final ReceiverInjector getReceiverInjector() {
        return (ReceiverInjector) this.component.getSingletonComponent(this.application);
    }

    /**
     * Overload resolution prefers this method over createComponent(Context) for Activity-typed
     * arguments. For example, createComponent(someActivity) returns a DownloadActivityInjector,
     * not a ContentSyncComponent.
     */
    @Override
    public final DownloadActivityInjector createComponent(Activity activity) {
        return (DownloadActivityInjector) this.component.createContextScopedComponent(activity);
    }

    /**
     * build() takes the singleton route, while build(Activity) below takes the activity-scoped
     * one; the two differ only by the argument.
     */
    @Override
    public final PromotionInjector build() {
        return (PromotionInjector) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final WelcomeComponent createWelcomeComponent(Activity activity) {
        return (WelcomeComponent) this.component.createActivityScopedComponent(activity);
    }

    @Override
    public final TrackingWelcomeActivityComponent withActivity(Activity activity) {
        return (TrackingWelcomeActivityComponent) this.component.createActivityScopedComponent(activity);
    }

    @Override
    public final PrintActivityComponent build(Activity activity) {
        return (PrintActivityComponent) this.component.createActivityScopedComponent(activity);
    }

    /**
     * Has the same name as the factory method it calls, but narrows the argument to Activity and
     * the result to ContextScopedActivityComponent.
     */
    @Override
    public final ContextScopedActivityComponent createContextScopedComponent(Activity activity) {
        return (ContextScopedActivityComponent) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final OpenTrashedFileDialogActivityInjector createOpenTrashedFileDialogInjector(Activity activity) {
        return (OpenTrashedFileDialogActivityInjector) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final RemoveEntriesComponent createRemoveEntriesComponent(Activity activity) {
        return (RemoveEntriesComponent) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final TestFragmentInjector createTestFragmentInjector(Activity activity) {
        return (TestFragmentInjector) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final UploadComponent createUploadComponent(Activity activity) {
        return (UploadComponent) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final SharingActivityComponent createSharingActivityComponent(Activity activity) {
        return (SharingActivityComponent) this.component.createContextScopedComponent(activity);
    }

    /**
     * Chosen over createInjector(Context) for Activity-typed arguments, so it returns the
     * preferences injector instead of a DownloadInjector.
     */
    @Override
    public final DocsPreferencesActivity.ActivityInjector createInjector(Activity activity) {
        return (DocsPreferencesActivity.ActivityInjector) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final PreviewComponent createPreviewComponent(Activity activity) {
        return (PreviewComponent) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final ErrorNotificationComponent createErrorNotificationComponent(Activity activity) {
        return (ErrorNotificationComponent) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final StorageComponent.Injector getInjector() {
        return (StorageComponent.Injector) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final StorageBackendComponent.LegacyProviderInjector getLegacyProviderInjector() {
        return (StorageBackendComponent.LegacyProviderInjector) this.component.getSingletonComponent(this.application);
    }
}
