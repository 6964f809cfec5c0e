package unnamed;

import android.content.Context;

/**
 * Holds the process-wide component factory. The application installs it on start, before anything
 * asks for a component; until then {@link #instance} is null.
 */
public final class ApplicationComponentHolder {

  /** The factory is created by reflection, by name, so a build can put another in its place. */
  private static final String FACTORY_CLASS =
      "com.google.android.apps.docs.drive.inject.corecomponentfactory.CoreComponentFactoryImpl";

  public static ComponentFactory instance;

  private ApplicationComponentHolder() {}

  /**
   * Creates the factory once; later calls keep the one already installed (a test may have put its
   * own there first).
   */
  public static synchronized ComponentFactory install(Context context) {
    if (instance == null) {
      try {
        instance = (ComponentFactory) Class.forName(FACTORY_CLASS).getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create " + FACTORY_CLASS, e);
      }
    }
    return instance;
  }
}
