/*
 * run picks the title from the repository and onResult puts it on the view. The order of choice is
 * the listed folder's file name, then the top collection's string resource, else null.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;

/**
 * Fills the entry picker's title with the name of what is listed: the listed folder's title, or
 * else the title of the listed top collection.
 */
public final class TitleUpdateTask
    extends AsyncCallback<EntryRepository<EntrySpec>, String, AsyncTaskException> {
  private PickEntryDialogFragment fragment;
  private Activity activity;
  private TextView titleView;

  public TitleUpdateTask(PickEntryDialogFragment fragment, Activity activity, TextView titleView) {
    this.fragment = fragment;
    this.activity = activity;
    this.titleView = titleView;
  }

  @Override
  public final String run(EntryRepository<EntrySpec> entryRepository) {
    // Missing list criteria is treated the same as listing no folder.
    EntrySpec collection = fragment.listCriteria == null
        ? null : fragment.listCriteria.getChildrenOfCollection();
    if (collection != null) {
      EntryFields entry = entryRepository.getEntryNew(collection);
      // A folder not found in the repository falls through to the top-collection title.
      if (entry != null) {
        return entry.getFileName();
      }
    }
    // Without an activity the string resource cannot be read, so null is returned.
    if (fragment.topCollection != null && activity != null) {
      return activity.getString(fragment.topCollection.titleResId);
    }
    return null;
  }

  @Override
  public final void onResult(String title) {
    // A null title leaves the view's current text and content description unchanged.
    if (title != null) {
      titleView.setText(title);
      titleView.setContentDescription(title);
    }
  }
}
