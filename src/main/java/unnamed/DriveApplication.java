package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.Lazy;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

/**
 * The app's Application: installs the component factory before it injects itself, and hands out
 * the provider of injector factories that activities, services and receivers cast to what they
 * need.
 */
public class DriveApplication extends DaggerApplicationBase implements SubcomponentProvider {

  /** The provider of injector factories, made on first use (see {@link #getSubcomponent()}). */
  public Object component;

  /** The same kind of provider, made by the dialog helpers when they run first. */
  public Object componentHolder;

  @Inject
  public DispatchingAndroidInjector<Activity> activityInjector;

  @Inject
  public FlagStore flagStore;

  @Inject
  public GrouperFactory grouperFactory;

  @Inject
  public CriterionFactory criterionFactory;

  @Inject
  public SyncAccountTracker syncAccountTracker;

  @Inject
  public Tracker appTracker;

  @Inject
  public Lazy<StartupTimingTracker> startupTimingTracker;

  @Inject
  public Lazy<EntryRepository<EntrySpec>> entryRepository;

  @Inject
  public AccountSwitcher accountSwitcher;

  /** Set once the startup timing has been reported, so it is sent once per process. */
  public boolean startupEventSent;

  public DriveApplication() {
  }

  public DriveApplication(Context context) {
    super(context);
  }

  @Override
  public void onCreate() {
    // A crash anywhere in the app shows the error screen (which offers to report it).
    Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));
    // The build's mode (release, dogfood, daily ...) comes from the installed package's version
    // name; the object graph made below reads it.
    PackageInfoHelper.loadPackageInfo(this);
    ApplicationComponentHolder.install(this);
    new AppInitRunnable().run();
    super.onCreate();
    if (!isSecondaryProcess(this)) {
      AppStartup.INSTANCE.tracker.register(new AppStartSubscriber(this));
    }
  }

  @Override
  protected void inject() {
    ((DriveApplication2.ApplicationComponent)
        ApplicationComponentHolder.instance.getSingletonComponent(this)).injectBaseApplication(this);
  }

  @Override
  public Object getSubcomponent() {
    synchronized (this) {
      if (component == null) {
        component = new ApplicationComponentProvider(this);
      }
      return component;
    }
  }
}
