package unnamed;

import android.content.DialogInterface;

/**
 * A debounced OnClickListener implementation for dialog buttons.
 */
public abstract class DebouncedDialogClickListener implements DialogInterface.OnClickListener {
  private ClickHandler clickTimer;

  public DebouncedDialogClickListener() {
    this.clickTimer = new ClickHandler();
  }

  public abstract void onDebouncedClick(int which);

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ClickHandler clickTimer = this.clickTimer;
    long nanoTime = System.nanoTime();
    // Clicks within 500 ms of the last handled click are ignored.
    boolean ignored;
    // Compares nanoTime values by their difference, which stays correct if the counter wraps.
    // 500000000 ns is 500 ms. Only clicks that are handled reset the timer.
    if (nanoTime - clickTimer.nanos >= 500000000L) {
      clickTimer.nanos = nanoTime;
      ignored = false;
    } else {
      ignored = true;
    }
    if (!ignored) {
      onDebouncedClick(which);
    }
  }
}
