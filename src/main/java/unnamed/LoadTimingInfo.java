/*
 * Holds a viewer display type, stage and state, along with an enabled flag and an int level, in
 * final fields. The constructor rejects a null stage or state.
 */
package unnamed;

import com.google.android.apps.viewer.data.DisplayStage;
import com.google.android.apps.viewer.data.DisplayState;
import com.google.android.apps.viewer.data.DisplayType;

public final class LoadTimingInfo {
  /**
   * Stage and state must be non-null; type may be null and is stored as given.
   */
  public LoadTimingInfo(DisplayType type, DisplayStage stage, DisplayState state, boolean isEnabled, int size) {
    this.type = type;
    if (stage == null) {
      // Stage is checked first, so when both are null this throw happens and state is never
      // checked.
      throw new NullPointerException(null);
    } else {
      this.stage = stage;
      if (state == null) {
        throw new NullPointerException(null);
      } else {
        this.state = state;
        this.enabled = isEnabled;
        // The size argument is stored unchanged as level, with no range check.
        this.level = size;
      }
    }
  }

  public final DisplayType type;
  public final DisplayStage stage;
  public final DisplayState state;
  public final boolean enabled;
  public final int level;
}
