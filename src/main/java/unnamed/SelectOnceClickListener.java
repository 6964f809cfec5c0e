package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * On the first click, selects the text of the EditText before its extension and then removes
 * itself as the click listener.
 */
public final class SelectOnceClickListener implements View.OnClickListener {
  private EditText editText;

  public SelectOnceClickListener(EditText editText) {
    this.editText = editText;
  }

  @Override
  public final void onClick(View view) {
    ViewUtils.selectBeforeExtension(editText);
    // Removing the listener makes the selection happen only on the first click.
    editText.setOnClickListener(null);
  }

}
