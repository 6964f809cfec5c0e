// Stand-in for Play services' RemoteCreator: makes objects with code loaded from Play services (which this host does not have).
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;

/**
 * Loads a class of Play services' own code, by name, to create objects with. The code comes from
 * the Play-services package's context; when that package is not installed there is no creator and
 * {@link #getRemoteCreatorInstance} fails with a {@link RemoteCreatorException}.
 */
public abstract class RemoteCreator {
  private final String creatorClassName;
  private Object remoteCreator;

  protected RemoteCreator(String creatorClassName) {
    this.creatorClassName = creatorClassName;
  }

  /** The creator's interface on top of the binder that the remote creator class gives. */
  public abstract Object getRemoteCreatorInterface(IBinder binder);

  /** The creator, loaded once from the Play-services package. */
  protected final Object getRemoteCreatorInstance(Context context) throws RemoteCreatorException {
    if (remoteCreator == null) {
      Context remoteContext;
      try {
        remoteContext = context.createPackageContext("com.google.android.gms",
            Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
      } catch (PackageManager.NameNotFoundException e) {
        throw new RemoteCreatorException("Could not get remote context.", e);
      }
      try {
        IBinder binder = (IBinder) remoteContext.getClassLoader().loadClass(creatorClassName).newInstance();
        remoteCreator = getRemoteCreatorInterface(binder);
      } catch (ReflectiveOperationException | ClassCastException e) {
        throw new RemoteCreatorException("Could not load creator class.", e);
      }
    }
    return remoteCreator;
  }

  /** The remote creator could not be had, or failed. */
  public static class RemoteCreatorException extends Exception {
    public RemoteCreatorException(String message) {
      super(message);
    }

    public RemoteCreatorException(String message, Throwable cause) {
      super(message, cause);
    }
  }
}
