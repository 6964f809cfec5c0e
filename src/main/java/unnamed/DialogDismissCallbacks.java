/*
 * Holds a callback interface with one no-argument method that reports a dialog dismissal.
 */
package unnamed;

public abstract interface DialogDismissCallbacks {

  public static interface DismissListener {
    void onDismissed();
  }
}
