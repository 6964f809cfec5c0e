package unnamed;

import com.google.android.apps.docs.dirty.UnsavedChangesDialogFragment;

/**
 * Injects the dialog that asks whether unsaved changes may be dropped; held by the component of
 * the activity that shows it.
 */
public interface UnsavedChangesComponent {
  void inject(UnsavedChangesDialogFragment fragment);
}
