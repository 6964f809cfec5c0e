package unnamed;

import android.content.res.Resources;
import android.view.View;

/**
 * What the activity card shows of one activity: its description and, for the types that have
 * them, rows of detail under it ({@link MoveEventRenderer}); the items it touched are listed
 * unless {@link #showsTargets()} says no. Types without detail rows only describe the activity.
 */
public class EventRenderer {
  protected final ActivityEvent event;
  protected final EntryFields currentEntry;
  private final int descriptionId;

  public EventRenderer(ActivityEvent event, EntryFields currentEntry, int descriptionId) {
    this.event = event;
    this.currentEntry = currentEntry;
    this.descriptionId = descriptionId;
  }

  public final boolean hasEvents() {
    return getEventCount() > 0;
  }

  /** The number of detail rows. */
  public int getEventCount() {
    return 0;
  }

  public boolean showsTargets() {
    return true;
  }

  /** Fills detail row {@code index} (0 to {@link #getEventCount()} - 1). */
  public void bindEvent(View view, int index) {
  }

  public CharSequence getDescription(Resources resources) {
    return resources.getString(descriptionId);
  }
}
