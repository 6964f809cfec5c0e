/*
 * Ignores view clicks that arrive within 500 ms of the last accepted click and passes the rest to
 * onDebouncedClick. The timestamp is kept in a ClickHandler, so listeners built with the same
 * handler share one debounce window.
 */
package unnamed;

import android.view.View;

/**
 * A debounced OnClickListener implementation.
 */
public abstract class DebouncedViewClickListener implements View.OnClickListener {
  private ClickHandler clickTimer;

  public DebouncedViewClickListener() {
    this.clickTimer = new ClickHandler();
  }

  public DebouncedViewClickListener(ClickHandler clickHandler) {
    this.clickTimer = clickHandler;
  }

  protected abstract void onDebouncedClick(View view);

  @Override
  public final void onClick(View view) {
    ClickHandler clickTimer = this.clickTimer;
    long nanoTime = System.nanoTime();
    // Clicks within 500 ms of the last handled click are ignored.
    boolean ignored;
    // Only an accepted click updates the timestamp, so with clicks 400 ms apart every second click
    // is passed on.
    if (nanoTime - clickTimer.nanos >= 500000000L) {
      clickTimer.nanos = nanoTime;
      ignored = false;
    } else {
      ignored = true;
    }
    if (!ignored) {
      onDebouncedClick(view);
    }
  }
}
