package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import javax.inject.Inject;

/**
 * Asks for a runtime permission on behalf of the screen it was made for, and tells the caller
 * whether the permission is held.
 */
public class DataProvider {

  /** Hears whether a requested permission is held. */
  public interface DialogCallbacks {
    /** The permission is held: the caller may go on. */
    void onConfirm();

    /** The permission is not held (the system has been asked for it). */
    void onCancel();
  }

  /** Request code used when the system is asked for a permission. */
  static final int REQUEST_CODE = 0x5045;

  private final Activity activity;

  @Inject
  public DataProvider(Activity activity) {
    this.activity = activity;
  }

  /** Whether the screen's app holds the permission now. */
  public boolean hasPermission(String permission) {
    return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Calls {@link DialogCallbacks#onConfirm} right away when the permission is already granted;
   * otherwise asks the system for it and calls {@link DialogCallbacks#onCancel}. A caller that
   * only asks (the request-access dialog, for its contacts suggestions) passes no callbacks.
   */
  public void requestPermission(String permission, DialogCallbacks callbacks) {
    if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
      if (callbacks != null) {
        callbacks.onConfirm();
      }
      return;
    }
    activity.requestPermissions(new String[] {permission}, REQUEST_CODE);
    if (callbacks != null) {
      callbacks.onCancel();
    }
  }
}
