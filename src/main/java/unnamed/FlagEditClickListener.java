package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.apps.docs.drive.devflags.FlagEditingActivity;

/**
 * A per-row click listener which opens a {@link FlagEditingActivity} to edit the flag at the
 * given row when the user clicks on the row.
 */
final class FlagEditClickListener implements View.OnClickListener {
  private FlagAdapter owner;
  private String flagName;
  private int position;

  FlagEditClickListener(FlagAdapter owner, String flagName, int position) {
    this.owner = owner;
    this.flagName = flagName;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    // The array holds the flag name but is never passed on.
    Object[] objArr = new Object[1];
    objArr[0] = flagName;
    FlagAdapter flagAdapter = owner;
    Context context = flagAdapter.context;
    // Reads the entry from the adapter's current list at click time, so the position must still
    // index allFlags; a list shrunk since binding throws here.
    FlagValueEntry flagValueEntry = flagAdapter.allFlags.get(position);
    Intent intent = new Intent(context, FlagEditingActivity.class);
    intent.putExtra("com.google.android.apps.docs.drive.devflags.flagEditingActivity.flag", flagValueEntry);
    // Adds FLAG_ACTIVITY_NEW_TASK, which is needed because the adapter's context may not be an
    // activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    owner.context.startActivity(intent);
  }
}
