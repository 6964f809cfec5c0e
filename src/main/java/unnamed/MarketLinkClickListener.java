/*
 * Dismisses the promo dialog, then starts a view activity for the store details page of the stored
 * package name.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.view.prioritydocs.PriorityDocsPromoDialogFragment;

/**
 * Listens for clicks in the promo dialog, and opens the Market page of the
 * given package.
 * 
 */
public final class MarketLinkClickListener implements DialogInterface.OnClickListener {
  private PriorityDocsPromoDialogFragment fragment;
  private String packageName;
  
  public MarketLinkClickListener(PriorityDocsPromoDialogFragment fragment, String packageName) {
    this.fragment = fragment;
    this.packageName = packageName;
  }
  
  @Override
  public void onClick(DialogInterface dialogInterface, int id) {
    dialogInterface.dismiss();
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // Needed so the activity can start in its own task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    String str1 = "market://details?id=";
    String str2 = String.valueOf(packageName);
    intent.setData(Uri.parse(str2.length() != 0 ? str1.concat(str2) : new String(str1)));
    ((Fragment) fragment).startActivity(intent);
  }
}
