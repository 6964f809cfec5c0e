/*
 * Dialog click listener that turns the chosen opener into an open task and completes the waiting
 * future with that task.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

public final class OpenerClickListener implements DialogInterface.OnClickListener {

  private ImmutableList options;
  private DocumentOpenTaskFactory.OpenCallback callback;
  private LegacyEntry entry;
  private Bundle extras;
  private SettableFuture result;

  public OpenerClickListener(ImmutableList fixedlist,
      DocumentOpenTaskFactory.OpenCallback opencallback, LegacyEntry legacyentry, Bundle bundle,
      SettableFuture settableresult)
  {
    options = fixedlist;
    callback = opencallback;
    entry = legacyentry;
    extras = bundle;
    result = settableresult;
  }

  @Override
  public final void onClick(DialogInterface dialoginterface, int i)
  {
    // The clicked index is used directly as a position in options, so the dialog's items must be
    // listed in the same order; the dialog is dismissed before the task is created.
    OpenerOption openeroption = (OpenerOption)options.get(i);
    dialoginterface.dismiss();
    ListenableFuture pendingresult = openeroption.createOpenTask(
        callback, entry, extras);
    // The future holds the task's own pending future, so whoever waits on result gets the open in
    // progress, not its outcome.
    result.set((Object) pendingresult);
  }
}
