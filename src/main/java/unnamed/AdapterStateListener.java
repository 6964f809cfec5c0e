/*
 * Clears the owning adapter's enabled flag when state is saved and sets it again on restore, so
 * SharingCardAdapter skips workflow and error callbacks in between.
 */
package unnamed;

import android.os.Bundle;

final class AdapterStateListener implements AdapterStateCallbacks {
  private AbstractSharingAdapter owner;

  AdapterStateListener(AbstractSharingAdapter abstractSharingAdapter) {
    this.owner = abstractSharingAdapter;
  }

  @Override
  public final void onSaveState(Bundle outState) {
    this.owner.enabled = false;
  }

  @Override
  public final void onRestoreState(Bundle savedState) {
    this.owner.enabled = true;
  }
}
