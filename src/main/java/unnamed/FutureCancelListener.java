/*
 * Dialog cancel listener that cancels the held SettableFuture, passing true so a running task may
 * be interrupted.
 */
package unnamed;

import android.content.DialogInterface;

public final class FutureCancelListener
    implements DialogInterface.OnCancelListener {

  private SettableFuture result;

  public FutureCancelListener(SettableFuture settableresult)
  {
    result = settableresult;
  }

  @Override
  public final void onCancel(DialogInterface dialoginterface)
  {
    result.cancel(true);
  }
}
