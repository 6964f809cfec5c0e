/*
 * Single-method callback that receives a PriorityDocsPromoDialogFragment.
 */
package unnamed;

import com.google.android.apps.docs.view.prioritydocs.PriorityDocsPromoDialogFragment;

public interface PriorityDocsPromoListener {
  void onPromoShown(PriorityDocsPromoDialogFragment fragment);
}
