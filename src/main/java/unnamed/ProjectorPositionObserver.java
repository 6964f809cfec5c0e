/*
 * When the projector's current position changes, looks up the record at that index in the film
 * strip's item list and shows its title. It then writes the index into the activity's intent as
 * the INDEX extra, so the intent always carries the latest position.
 */
package unnamed;

import com.google.android.apps.viewer.ProjectorActivity;

/**
 * Shows the current item when the projector's position changes.
 */
public final class ProjectorPositionObserver implements Observable.Observer {

  private ProjectorActivity activity;

  public ProjectorPositionObserver(ProjectorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object unused, Object value) {
    Integer index = (Integer) value;
    int position = index;
    activity.showFileTitle((FileRecord) activity.filmStrip.model.infoMap.items.get(position), position);
    activity.getIntent().putExtra("android.intent.extra.INDEX", index);
  }

  @Override
  public String toString() {
    return "ProjectorActivity#currentPositionObserver";
  }
}
