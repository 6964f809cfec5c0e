package unnamed;

import android.widget.Toast;

/**
 * How long the viewer's toasts stay up: {@link #defaultOptions} for most messages, and
 * {@link #alternateOptions} for those that need longer reading.
 */
public final class ToastOptions {
  public static final ToastOptions defaultOptions = new ToastOptions(Toast.LENGTH_SHORT);
  public static final ToastOptions alternateOptions = new ToastOptions(Toast.LENGTH_LONG);

  /** Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
  public final int duration;

  public ToastOptions(int duration) {
    this.duration = duration;
  }
}
