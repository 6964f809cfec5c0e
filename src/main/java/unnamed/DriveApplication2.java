/*
 * Application subclass that runs the Drive app in test mode. In the main process it turns on the
 * Mendel config's testMode and sets up the test environment before the base start-up runs. On
 * terminate it requires testMode to still be on before visiting every stored flag. inject() builds
 * the component on first use and injects this app, which fills holder.
 */
package unnamed;

import com.google.android.apps.docs.drive.MultidexDriveApplication;
import com.google.android.apps.docs.drive.projector.DriveFileInfoSource;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class DriveApplication2 extends MultidexDriveApplication {

  @Inject
  public InjectionHolder holder;

  @Override
  protected void inject() {
    // The component is created only once; later inject() calls reuse it.
    if (component == null) {
      component = new ApplicationComponentProvider(this);
    }
    ((ApplicationComponent) ApplicationComponentHolder.instance.getSingletonComponent(this)).injectApplication(this);
  }

  @Override
  public void onCreate() {
    // Secondary processes skip the test setup. In the main process it runs before
    // super.onCreate(), so anything the base start-up reads from the config already finds testMode
    // on.
    if (!isSecondaryProcess(this)) {
      Mendel.config.get().testMode = true;
      TestEnvironment.setUp();
    }
    super.onCreate();
  }

  @Override
  public void onTerminate() {
    if (!isSecondaryProcess(this)) {
      // Throws if testMode was turned off during the run, before any flag is visited.
      if (!Mendel.config.get().testMode) {
        throw new IllegalStateException(
            "Mendel is not currently in TestMode. Use MendelTestApplication or call Mendel"
                + ".enableTestMode().");
      }
      CollectionUtils.forEach(Mendel.config.get().flags.values(), FlagVisitor.INSTANCE);
    }
    super.onTerminate();
  }

  /**
   * Dagger component that injects the Drive application.
   */
  @Singleton
  public interface ApplicationComponent extends EntryActionHandler, GlideModuleInjector,
      ReceiverInjector, FeatureComponent, NotificationComponent, ModuleComponent,
      CakemixAppWidgetProviderComponent {

    void injectFileInfoSource(DriveFileInfoSource fileInfoSource);

    void injectBaseApplication(DriveApplication application);

    void injectApplication(DriveApplication2 application);

    OpenerSubcomponent.Builder getSubcomponentBuilder();
  }
}
