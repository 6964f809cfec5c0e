package unnamed;

import android.content.Intent;

import com.google.android.apps.viewer.ProjectorActivity;

/**
 * Launches the given intent once an item is inserted at the given position.
 */
public final class ProjectorIntentForwarder implements ObservableList.ListObserver {

  private int requestCode;
  private Intent intent;
  private ProjectorActivity activity;

  public ProjectorIntentForwarder(ProjectorActivity activity, int requestCode, Intent intent) {
    this.activity = activity;
    this.requestCode = requestCode;
    this.intent = intent;
  }

  @Override
  public void onItemChanged(int index, Object previous, Object current) {}

  @Override
  public void onItemInserted(int index, Object value) {
    // The request code is compared with the inserted index, so it acts as the position being
    // awaited.
    if (index == requestCode) {
      ActivityLauncher.launch(activity, "ProjectorActivity", this.intent);
      // Stop listening once the intent has been launched.
      activity.filmStrip.model.infoMap.removeObserver(this);
    }
  }

}
