/*
 * Click listener for the ACL fixer dialog that ignores the click.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelAclFixClickListener implements DialogInterface.OnClickListener {
  @Override // android.content.DialogInterface.OnClickListener
  public final void onClick(DialogInterface dialogInterface, int i) {
  }
}
