/*
 * Builds one BindingGraph from the builder's modules. It then binds the application, this
 * component and a dispatching activity injector into that graph, and caches five providers from
 * it. Every injection method hands its argument to the same graph to fill its members.
 * provideInitializers reads a set out of the graph by the name of a provider method.
 * getSubcomponentBuilder makes a fresh opener builder over this component. The constructor runs in
 * a fixed order: the graph is built first, then the bindings are added, then the graph's context
 * is set, and only then are the providers taken.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapProviderFactory;

/**
 * The application's singleton component. What generated code would have wired by hand, it finds
 * through a {@link BindingGraph} over its modules, the injectable constructors and the tree's
 * factories: each injection method fills the members of its argument, each provision method returns
 * the binding of its return type.
 */
public final class DriveAppComponent implements
    unnamed.DriveApplication2.ApplicationComponent,
    unnamed.EntryActionHandler,
    unnamed.BroadcastReceiverInjector,
    unnamed.SearchComponent,
    unnamed.ReceiverComponent,
    unnamed.GlideModuleInjector,
    unnamed.SingletonInjector,
    unnamed.ReceiverInjector,
    unnamed.PromotionInjector,
    unnamed.StorageComponent.Injector,
    unnamed.StorageBackendComponent.LegacyProviderInjector,
    unnamed.GcmComponent,
    unnamed.ServiceComponent {

  /**
   * The one graph shared by every method below, and by the subcomponent builders that receive this
   * component.
   */
  public final BindingGraph graph;

  /**
   * Looked up once at the end of construction and then reused, rather than asking the graph each
   * time.
   */
  public final Provider<Context> contextProvider;
  public final Provider<FeatureChecker> featureCheckerProvider;
  public final Provider<FlagStore> flagStoreProvider;
  public final Provider<FlagsFileReader> flagsFileReaderProvider;
  public final Provider<QueueingTracker> queueingTrackerProvider;

  public DriveAppComponent(Builder builder) {
    // The modules go in the same order the Builder declares them, and any of them may still be
    // null when the caller did not set it.
    graph = new BindingGraph(null,
        builder.featureModule,
        builder.clientFlagsModule,
        builder.fourthAppModule,
        builder.fifthAppModule,
        builder.analyticsModule,
        builder.accountSyncModule,
        builder.eighthAppModule,
        builder.docListModule,
        builder.contracts,
        builder.eleventhAppModule,
        builder.sharingModule,
        builder.thirteenthAppModule,
        builder.fourteenthAppModule,
        builder.fifteenthAppModule,
        builder.genoaModule,
        builder.seventeenthAppModule,
        builder.eighteenthAppModule,
        builder.nineteenthAppModule,
        builder.twentiethAppModule,
        builder.syncCallbacks,
        builder.emptyHolder2,
        builder.callbacks,
        builder.promoListenerContract,
        builder.driveModule,
        builder.emptyContracts,
        builder.whitelistingModule,
        builder.twentyEighthAppModule,
        builder.callbackHolder,
        builder.thirtiethAppModule,
        builder.cacheModule2,
        builder.thirtySecondAppModule,
        builder.controllerModule,
        builder.thirtyFourthAppModule,
        builder.emptyModule,
        builder.noDepsModule,
        builder.thirtySeventhAppModule,
        builder.dialogConstants,
        builder.welcomeModule,
        builder.emptyModule3,
        builder.fortyFirstAppModule,
        builder.placeholderModule,
        builder.fortyThirdAppModule,
        builder.fortyFourthAppModule,
        builder.docListModule2);
    // The builder must hold an application holder, since a null holder throws NullPointerException
    // here before anything is bound.
    Application application = builder.applicationHolder.application;
    // One instance is bound under two keys, so asking for either Application or Context gives the
    // same object.
    graph.bind(application, Application.class, Context.class);
    // Binding this component lets anything that asks for the application component receive this
    // very instance.
    graph.bind(this, DriveApplication2.ApplicationComponent.class);
    // The activities that dagger-android injects (DaggerAppCompatActivity), each by the builder of
    // its subcomponent, as the generated component's map held them.
    final java.util.Map<Class<?>, Provider<AndroidInjector.Builder<?>>> activityInjectors =
        new java.util.LinkedHashMap<Class<?>, Provider<AndroidInjector.Builder<?>>>();
    // Each entry is a lambda, so a new subcomponent builder capturing this component is made on
    // every call. The LinkedHashMap keeps the three activities in insertion order.
    activityInjectors.put(com.google.android.apps.docs.drive.devimpressions.ImpressionsActivity.class,
        () -> new ImpressionsActivityComponents.ImpressionsActivitySubcomponent
            .ImpressionsActivitySubcomponentBuilder(this));
    activityInjectors.put(com.google.android.apps.docs.drive.devflags.FlagActivity.class,
        () -> new FlagActivityComponent.FlagActivitySubcomponent.FlagActivitySubcomponentBuilder(this));
    activityInjectors.put(com.google.android.apps.docs.drive.devflags.FlagEditingActivity.class,
        () -> new FlagEditingActivityComponent.FlagEditingActivitySubcomponent
            .FlagEditingActivitySubcomponentBuilder(this));
    // The injector is built once here and bound under the raw DispatchingAndroidInjector class. An
    // activity class missing from the map makes its inject call throw IllegalArgumentException, as
    // dagger-android does.
    graph.bind(new DispatchingAndroidInjector_Factory<Activity>(() -> activityInjectors).get(),
        DispatchingAndroidInjector.class);
    // The context is set only after every explicit bind is in place.
    graph.setContext(application);
    contextProvider = graph.provider(Context.class);
    featureCheckerProvider = graph.provider(FeatureChecker.class);
    flagStoreProvider = graph.provider(FlagStore.class);
    flagsFileReaderProvider = graph.provider(FlagsFileReader.class);
    queueingTrackerProvider = graph.provider(QueueingTracker.class);
  }

  /**
   * The returned builder has every field null until the caller fills it, and applicationHolder is
   * the one field the constructor dereferences.
   */
  public static Builder builder() {
    return new Builder();
  }

  /** The application and the modules of the component; unset modules get their defaults. */
  public static final class Builder {
    /**
     * Required: the constructor reads application from it without a null check.
     */
    public ApplicationHolder applicationHolder;
    public FeatureModule featureModule;
    public ClientFlagsModule clientFlagsModule;
    public FourthAppModule fourthAppModule;
    public FifthAppModule fifthAppModule;
    public AnalyticsModule analyticsModule;
    public AccountSyncModule accountSyncModule;
    public EighthAppModule eighthAppModule;
    public DocListModule docListModule;
    public Contracts contracts;
    public EleventhAppModule eleventhAppModule;
    public SharingModule sharingModule;
    public ThirteenthAppModule thirteenthAppModule;
    public FourteenthAppModule fourteenthAppModule;
    public FifteenthAppModule fifteenthAppModule;
    public GenoaModule genoaModule;
    public SeventeenthAppModule seventeenthAppModule;
    public EighteenthAppModule eighteenthAppModule;
    public NineteenthAppModule nineteenthAppModule;
    public TwentiethAppModule twentiethAppModule;
    public SyncCallbacks syncCallbacks;
    public EmptyHolder2 emptyHolder2;
    public Callbacks callbacks;
    public PromoListenerContract promoListenerContract;
    public DriveModule driveModule;
    public EmptyContracts emptyContracts;
    public WhitelistingModule whitelistingModule;
    public TwentyEighthAppModule twentyEighthAppModule;
    public CallbackHolder callbackHolder;
    public ThirtiethAppModule thirtiethAppModule;
    public ThumbnailCacheModule cacheModule2;
    public ThirtySecondAppModule thirtySecondAppModule;
    public ControllerModule controllerModule;
    public ThirtyFourthAppModule thirtyFourthAppModule;
    public EmptyModule emptyModule;
    public NoDepsModule noDepsModule;
    public ThirtySeventhAppModule thirtySeventhAppModule;
    public DialogConstants dialogConstants;
    public WelcomeModule welcomeModule;
    public EmptyModule3 emptyModule3;
    public FortyFirstAppModule fortyFirstAppModule;
    public PlaceholderModule placeholderModule;
    public FortyThirdAppModule fortyThirdAppModule;
    public FortyFourthAppModule fortyFourthAppModule;
    public DocListModule2 docListModule2;

    /**
     * Package-private, so code outside the package can only get a builder through builder().
     */
    Builder() {}
  }

  @Override
  public void injectFileInfoSource(com.google.android.apps.docs.drive.projector.DriveFileInfoSource instance) {
    // The interface fixes the argument's type at compile time. Which members get filled is decided
    // by the graph at run time.
    graph.injectMembers(instance);
  }

  @Override
  public void injectBaseApplication(unnamed.DriveApplication instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectApplication(unnamed.DriveApplication2 instance) {
    graph.injectMembers(instance);
  }

  @Override
  public unnamed.OpenerSubcomponent.Builder getSubcomponentBuilder() {
    // Each call makes a new builder, so separate openers never share builder state.
    return new OpenerSubcomponent.Builder(this);
  }

  @Override
  public void onEntryChosen(unnamed.EntryChoice instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectCrossAppProvider(unnamed.SearchSuggestionProvider.Dependencies instance) {
    graph.injectMembers(instance);
  }

  /**
   * Another overload of injectCrossAppProvider. Java picks among these by the argument's static
   * type, and each overload takes a distinct type.
   */
  @Override
  public void injectCrossAppProvider(com.google.android.apps.docs.doclist.statesyncer.CrossAppStateProvider.ProviderState instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectCrossAppReceiver(com.google.android.apps.docs.doclist.statesyncer.CrossAppStateChangedEventReceiver instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectDocumentReceiver(unnamed.PinnedDocumentStatusReceiver instance) {
    graph.injectMembers(instance);
  }

  @Override
  @SuppressWarnings("unchecked")
  public java.util.Set<unnamed.Initializer> provideInitializers() {
    // The graph returns Object, and the cast to a generic Set is not checked at run time. An
    // element of the wrong type would only fail later, with a ClassCastException when it is read.
    return (java.util.Set<unnamed.Initializer>) graph.getReturnOf(unnamed.InitializersProvider.class, "provideInitializers");
  }

  @Override
  public void injectCrossAppProvider(com.google.android.apps.docs.welcome.PromotionEnabled.Holder instance) {
    // Same injection path as the other overloads. Only the parameter type tells this one apart.
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.receivers.ContentSyncNotificationReceiver instance) {
    // Receivers and services pass themselves here to have their fields filled from the graph.
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.receivers.TransferNotificationActionReceiver instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(unnamed.PackageChangeReceiver instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectInto(com.google.android.apps.docs.net.glide.DocsGlideModule instance) {
    // The Glide module gets its members from the same graph as the activities and receivers.
    graph.injectMembers(instance);
  }

  @Override
  public void injectReceiver(com.google.android.apps.docs.notification.common.NotificationChannelReceiver instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectIntentService(com.google.android.apps.docs.notification.impl.NotificationIntentService instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void injectDisablePromptService(com.google.android.apps.docs.notification.impl.NotificationDisablePromptIntentService instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.widget.CakemixAppWidgetProvider instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(unnamed.AbstractStorageBackendContentProvider.ProviderComponents instance) {
    // Receives the provider's component holder, not the provider itself, and fills that holder's
    // members.
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.storagebackend.LegacyStorageBackendContentProvider.Dependencies instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.notification.guns.GcmBroadcastReceiver instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.notification.guns.GcmIntentService instance) {
    // The GCM intent service, job service and broadcast receiver each have their own overload
    // named inject. All of them end in the same injectMembers call.
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.notification.guns.GcmJobService instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.notification.guns.GiveAccessIntentService instance) {
    graph.injectMembers(instance);
  }

  @Override
  public void inject(com.google.android.apps.docs.notification.guns.StorageIntentService instance) {
    // The last injection method, and like the others it returns nothing and leaves any failure to
    // the graph.
    graph.injectMembers(instance);
  }
}
