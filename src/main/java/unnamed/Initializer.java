package unnamed;

import android.content.Context;

/**
 * Interface for registering class initializer methods.
 */
public interface Initializer {

  /**
   * Runs the initializer.
   *
   * @param context the {@link android.content.Context} to initialize with
   */
  public void initialize(Context context);
}
