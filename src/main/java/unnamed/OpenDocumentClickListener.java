package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.view.prioritydocs.PriorityDocsPromoDialogFragment;

/**
 * Listens for clicks in the promo dialog, and opens the document once its
 * entry is loaded.
 * 
 */
public final class OpenDocumentClickListener implements DialogInterface.OnClickListener {
  /**
   * These public fields are read by OpenDocumentCallback when the load finishes.
   */
  public final PriorityDocsPromoDialogFragment fragment;
  private ListenableFuture entryFuture;
  public final String accountName;
  public final int position;

  public OpenDocumentClickListener(PriorityDocsPromoDialogFragment fragment,
      ListenableFuture entryFuture, String accountName, int position) {
    this.fragment = fragment;
    this.entryFuture = entryFuture;
    this.accountName = accountName;
    this.position = position;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int id) {
    // The dialog closes at once. Opening waits for entryFuture, and its result reaches the
    // callback through MainThreadUtils.
    dialogInterface.dismiss();
    MainThreadUtils.execute(entryFuture, new OpenDocumentCallback(this));
  }
}
