package unnamed;

import com.google.android.apps.docs.sharing.option.SharingOptionView;

/**
 * Keeps the add-collaborator dialog's chosen role position, and the role picker view once the
 * dialog is built, so the choice survives until the view exists and is saved with the state.
 */
public final class SelectionStateHolder {
  /** Position of the chosen role in the picker; 0 until set. */
  public int selection;

  /** Null until the dialog's picker view is bound. */
  public ViewHolder holder;

  public SelectionStateHolder() {
  }

  /**
   * Holds the role picker view of the dialog.
   */
  public static final class ViewHolder {
    public final SharingOptionView view;

    public ViewHolder(SharingOptionView view) {
      this.view = view;
    }
  }
}
