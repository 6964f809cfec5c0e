/*
 * Injector contract for the trashed-file dialog activity: a Builder creates one from an Activity,
 * and inject fills that activity's fields.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.trash.OpenTrashedFileDialogActivity;

public interface OpenTrashedFileDialogActivityInjector {
  public static interface Builder {
    OpenTrashedFileDialogActivityInjector createOpenTrashedFileDialogInjector(Activity activity);
  }

  void inject(OpenTrashedFileDialogActivity openTrashedFileDialogActivity);
}
