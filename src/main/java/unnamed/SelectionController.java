package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Shows a viewer's selection to the user: while something is selected, an action mode offers to
 * copy its text; ending the action mode clears the selection.
 *
 * @param <T> what a selection is
 */
public final class SelectionController<T> {
  public final Activity activity;
  public final FullScreenController controls;
  public final SelectionHolder<T> selectionModel;
  /** Whether the action mode's title shows the selected text (a sheet's cell shows its content). */
  public final boolean showTextAsTitle;
  /** Follows the selection; registered on {@link #selectionModel} until the viewer goes away. */
  public final Observable.Observer<T> selectionObserver;
  private ActionMode actionMode;

  public SelectionController(Activity activity, FullScreenController controls,
      SelectionHolder<T> selectionModel) {
    this(activity, controls, selectionModel, false);
  }

  public SelectionController(Activity activity, FullScreenController controls,
      SelectionHolder<T> selectionModel, boolean showTextAsTitle) {
    this.activity = activity;
    this.controls = controls;
    this.selectionModel = selectionModel;
    this.showTextAsTitle = showTextAsTitle;
    this.selectionObserver = new SelectionObserver();
    selectionModel.selection.addObserver(selectionObserver);
  }

  private final class SelectionObserver implements Observable.Observer<T> {
    @Override
    public void onChanged(T oldValue, T newValue) {
      if (newValue == null) {
        if (actionMode != null) {
          actionMode.finish();
        }
      } else if (actionMode == null) {
        actionMode = controls.startActionMode(new CopyCallback());
      } else {
        actionMode.invalidate();
      }
    }
  }

  private final class CopyCallback implements ActionMode.ActionModeCallback {
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      menu.add(Menu.NONE, android.R.id.copy, Menu.NONE, android.R.string.copy);
      return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      if (showTextAsTitle) {
        mode.setTitle(selectionModel.getText());
      }
      return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      if (item.getItemId() != android.R.id.copy) {
        return false;
      }
      ClipboardManager clipboard =
          (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
      clipboard.setPrimaryClip(ClipData.newPlainText(null, selectionModel.getText()));
      mode.finish();
      return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
      actionMode = null;
      selectionModel.setSelection(null);
    }
  }
}
