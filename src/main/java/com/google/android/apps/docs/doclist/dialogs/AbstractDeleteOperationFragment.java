/*
 * Base for delete confirmation dialogs. setupDeleteDialog reuses the shared operation dialog view:
 * it clears the status, hides the name field and the inform text, sets the title, and shows the
 * message as HTML.
 */
package com.google.android.apps.docs.doclist.dialogs;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.bionics.scanner.docscanner.R;

import javax.inject.Inject;

import unnamed.ContentResolverHelper;

/**
 * Base dialog fragment for delete operations.
 */
public abstract class AbstractDeleteOperationFragment extends OperationDialogFragment {

  @Inject
  public ContentResolverHelper listener;

  /**
   * Expects dialogView to be inflated already. The message goes through Html.fromHtml, so any
   * markup in it is interpreted rather than shown literally.
   */
  public final void setupDeleteDialog(
      Dialog dialog, int dialogTitleResoureId, CharSequence message) {
    View baseView = this.dialogView;
    setStatus(0, null);

    // Since we are doing a delete we don't need this.
    baseView.findViewById(R.id.new_name).setVisibility(View.GONE);

    TextView operationInformText = (TextView) baseView.findViewById(R.id.operation_inform_text);

    dialog.setTitle(dialogTitleResoureId);

    // Set the message text.
    TextView deleteMessageTextView = (TextView) baseView.findViewById(R.id.delete_message);
    deleteMessageTextView.setText(Html.fromHtml(message.toString()));

    operationInformText.setVisibility(View.GONE);
  }
}
