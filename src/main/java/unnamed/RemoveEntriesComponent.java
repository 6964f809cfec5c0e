package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.entry.remove.RemoveEntriesActivity;
import com.google.android.apps.docs.entry.remove.RemoveEntriesFragment;

/** Injects the screen that removes the selected entries, and its confirmation dialog. */
public interface RemoveEntriesComponent {

  void inject(RemoveEntriesActivity activity);

  void inject(RemoveEntriesFragment fragment);

  /** Makes the component of one removal screen. */
  interface Builder {
    RemoveEntriesComponent createRemoveEntriesComponent(Activity activity);
  }
}
