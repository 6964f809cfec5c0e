/*
 * Builds the detail rows of a recent-activity move event from the parents the move added and
 * removed. The constructor copies both parent lists once from the activity's combined event. The
 * row count is their total, and an index selects an added parent first, then a removed one; each
 * row shows the folder's title in a to or from string and a collection icon.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.docs.entry.Kind;
import com.google.api.services.appsactivity.model.Event;
import com.google.api.services.appsactivity.model.Move;
import com.google.api.services.appsactivity.model.Parent;

import java.util.ArrayList;
import java.util.List;

/**
 * A move: one detail row per folder the items went to ("To ..."), then one per folder they left
 * ("From ...").
 */
public final class MoveEventRenderer extends EventRenderer {
  private final List<Parent> added = new ArrayList<>();
  private final List<Parent> removed = new ArrayList<>();

  public MoveEventRenderer(ActivityEvent event, EntryFields currentEntry, int descriptionId) {
    super(event, currentEntry, descriptionId);
    // A missing combined event, move or parent list leaves the lists empty, so the event has zero
    // rows.
    Event combined = event.activity.getCombinedEvent();
    Move move = combined == null ? null : combined.getMove();
    if (move != null) {
      if (move.getAddedParents() != null) {
        added.addAll(move.getAddedParents());
      }
      if (move.getRemovedParents() != null) {
        removed.addAll(move.getRemovedParents());
      }
    }
  }

  @Override
  public int getEventCount() {
    return added.size() + removed.size();
  }

  @Override
  public void bindEvent(View view, int index) {
    bindEvent(view, index, view.getContext());
  }

  public void bindEvent(View view, int index, Context context) {
    // With 2 added and 1 removed parents, indexes 0 and 1 are to rows, and index 2 reads
    // removed.get(2 - 2), the first removed parent.
    boolean to = index < added.size();
    Parent parent = to ? added.get(index) : removed.get(index - added.size());
    ((TextView) view.findViewById(R.id.title)).setText(context.getString(
        to ? R.string.recent_activity_move_to : R.string.recent_activity_move_from,
        parent.getTitle()));
    ((ImageView) view.findViewById(R.id.mime_type_icon)).setImageResource(
        IconResolver.resolveIcon(Kind.COLLECTION, Kind.COLLECTION.toMimeType(), false));
  }
}
