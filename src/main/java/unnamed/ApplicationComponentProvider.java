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
 * Hands out singleton, activity-scoped and context-scoped components, all built from the one
 * application component.
 */
public final class ApplicationComponentProvider implements AppIndexingComponentFactory, ActivityComponent.Factory2, ActivityComponent2, DetailInjector.Factory2, DocumentOpenerInjector.Factory2, NewMainProxyActivity.InjectorFactory, PhoneskyApplicationInstallerActivity.InjectorProvider, DocsPreferencesActivity.InjectorFactory, DocsSyncAdapterService.TrackerComponent, OpenerTrackerService.InjectorFactory, SearchComponent.ComponentProvider, ReceiverComponent.ComponentProvider, ReceiverComponent.ComponentHolder, DocActivityComponent.Factory2, DownloadActivityInjector.ComponentBuilder, DownloadInjectorFactory, ContextScopedActivityComponent.Factory2, ErrorNotificationComponent.Factory2, GlideModuleInjectorProvider, ReceiverInjectorProvider, PreviewComponent.Factory2, PrintActivityInjector2.Builder, UploadComponent.Factory2, SharingActivityComponent.Builder, SingletonInjectorProvider, ContentSyncComponentFactory, TestFragmentInjector.Factory2, OpenTrashedFileDialogActivityInjector.Builder, PromotionInjector.PromotionInjectorBuilder, WelcomeComponent.WelcomeComponentBuilder, TrackingWelcomeActivityComponent.TrackingWelcomeActivityComponentBuilder {
    private Application application;
    private ComponentFactory component;

    public ApplicationComponentProvider(Application application) {
        // Needs the application component to be set up already. A null component throws
        // IllegalStateException during construction.
        if (!(ApplicationComponentHolder.component != null)) {
            throw new IllegalStateException();
        }
        // The component is captured once, so replacing the holder later does not change this
        // provider.
        this.component = ApplicationComponentHolder.component;
        this.application = application;
    }

    @Override
    public final EntryActionHandler a() {
        // Every no-argument method returns the singleton component for the application and casts
        // it to the interface being asked for. A component that does not implement that interface
        // throws ClassCastException at the call site.
        return (EntryActionHandler) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final AppIndexingComponent a(Context context) {
        // Context-scoped components are built new for the given context on each call. Nothing is
        // cached here.
        return (AppIndexingComponent) this.component.createContextScopedComponent(context);
    }

    @Override
    public final NewMainProxyActivity.ActivityInjector a(Activity activity) {
        return (NewMainProxyActivity.ActivityInjector) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final ActivityComponent b(Activity activity) {
        // Activity methods are not all alike: some use the activity-scoped factory and others the
        // context-scoped one. Which factory each method uses must stay as it is.
        return (ActivityComponent) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final DownloadInjector b(Context context) {
        return (DownloadInjector) this.component.createContextScopedComponent(context);
    }

    @Override
    public final ReceiverInjector2 b() {
        return (ReceiverInjector2) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final SearchActivityComponent c(Activity activity) {
        // Activity-scoped, like d, f, j, k and l.
        return (SearchActivityComponent) this.component.createActivityScopedComponent(activity);
    }

    @Override
    public final SearchComponent c() {
        return (SearchComponent) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final ContentSyncComponent c(Context context) {
        return (ContentSyncComponent) this.component.createContextScopedComponent(context);
    }

    @Override
    public final MoveUploadActivityInjector d(Activity activity) {
        return (MoveUploadActivityInjector) this.component.createActivityScopedComponent(activity);
    }

    @Override
    public final OpenerTrackerService.Injector d(Context context) {
        // d(Context) and e(Context) both build an OpenerTrackerService.Injector in the same way,
        // so they return equivalent results.
        return (OpenerTrackerService.Injector) this.component.createContextScopedComponent(context);
    }

    @Override
    public final ReceiverComponent d() {
        // d() and e() both return the singleton as ReceiverComponent.
        return (ReceiverComponent) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final PhoneskyApplicationInstallerActivity.ActivityInjector e(Activity activity) {
        return (PhoneskyApplicationInstallerActivity.ActivityInjector) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final OpenerTrackerService.Injector e(Context context) {
        return (OpenerTrackerService.Injector) this.component.createContextScopedComponent(context);
    }

    @Override
    public final ReceiverComponent e() {
        return (ReceiverComponent) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final DetailInjector f(Activity activity) {
        return (DetailInjector) this.component.createActivityScopedComponent(activity);
    }

    @Override
    public final GlideModuleInjector f() {
        return (GlideModuleInjector) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final DocumentOpenerInjector g(Activity activity) {
        return (DocumentOpenerInjector) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final SingletonInjector g() {
        return (SingletonInjector) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final DocActivityComponent h(Activity activity) {
        return (DocActivityComponent) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final ReceiverInjector h() {
        return (ReceiverInjector) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final DownloadActivityInjector i(Activity activity) {
        return (DownloadActivityInjector) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final PromotionInjector i() {
        return (PromotionInjector) this.component.getSingletonComponent(this.application);
    }

    @Override
    public final WelcomeComponent j(Activity activity) {
        return (WelcomeComponent) this.component.createActivityScopedComponent(activity);
    }

    @Override
    public final TrackingWelcomeActivityComponent k(Activity activity) {
        return (TrackingWelcomeActivityComponent) this.component.createActivityScopedComponent(activity);
    }

    @Override
    public final PrintActivityInjector2 l(Activity activity) {
        return (PrintActivityInjector2) this.component.createActivityScopedComponent(activity);
    }

    @Override
    public final ContextScopedActivityComponent m(Activity activity) {
        return (ContextScopedActivityComponent) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final OpenTrashedFileDialogActivityInjector n(Activity activity) {
        return (OpenTrashedFileDialogActivityInjector) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final TestFragmentInjector o(Activity activity) {
        return (TestFragmentInjector) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final UploadComponent p(Activity activity) {
        return (UploadComponent) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final SharingActivityComponent q(Activity activity) {
        return (SharingActivityComponent) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final DocsPreferencesActivity.ActivityInjector r(Activity activity) {
        return (DocsPreferencesActivity.ActivityInjector) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final PreviewComponent s(Activity activity) {
        return (PreviewComponent) this.component.createContextScopedComponent(activity);
    }

    @Override
    public final ErrorNotificationComponent t(Activity activity) {
        return (ErrorNotificationComponent) this.component.createContextScopedComponent(activity);
    }
}
