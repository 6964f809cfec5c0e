package unnamed;

import android.content.Context;

/**
 * Tells the user how an operation on an entry ended: the message for the result code, if it has
 * one, is shown as a toast.
 */
final class NotifyingCallback implements OperationCallback {
  private final Context context;
  private final String entryName;
  private final ImmutableSparseArray<String> messages;
  private final EntryHelper entryHelper;

  NotifyingCallback(Context context, String entryName, ImmutableSparseArray<String> messages,
      EntryHelper entryHelper) {
    this.context = context;
    this.entryName = entryName;
    this.messages = messages;
    this.entryHelper = entryHelper;
  }

  @Override
  public final void onResult(int resultCode, Throwable t) {
    OperationNotifier.showMessage(context, entryName, messages, entryHelper, resultCode);
  }
}
