/*
 * Builds OperationCallback instances that turn result codes into on-screen messages, along with
 * the code-to-message table they use. create checks its inputs, loads the messages from the
 * Context and passes them with the account name to NotifyingCallback. showMessage picks the text
 * for a code and posts it to the EntryHelper's handler. doNothing is the empty body that
 * NoOpCallback calls.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

public final class OperationNotifier {
    public static final OperationCallback noOpCallback = NoOpCallback.INSTANCE;

    /**
     * Throws NullPointerException when context or entryHelper is null; accountId itself is not
     * checked before its name is read.
     */
    public static OperationCallback create(Context context, EntryHelper entryHelper, AccountId accountId) {
        if (context == null) {
            throw new NullPointerException();
        } else if (entryHelper == null) {
            throw new NullPointerException();
        } else {
            ImmutableSparseArray<String> messages = createMessages(context);
            return new NotifyingCallback(context, Strings.nullToEmpty(accountId.name), messages, entryHelper);
        }
    }

    // messages shown for the callback result codes
    public static ImmutableSparseArray<String> createMessages(Context context) {
        // Codes 1, 2, 3 and 5 get entries, with 2 and 5 sharing the same string resource; 0 and 4
        // get none. Each put is preceded by checkNotBuilt, and setting built afterwards freezes
        // the array.
        ImmutableSparseArray.Builder builder = ImmutableSparseArray.builder();
        String messageForCode1 = context.getString(2131887824);
        builder.checkNotBuilt();
        builder.array.putEntry(1, messageForCode1);
        String messageForCode2 = context.getString(2131887270);
        builder.checkNotBuilt();
        builder.array.putEntry(2, messageForCode2);
        String messageForCode3 = context.getString(2131887271);
        builder.checkNotBuilt();
        builder.array.putEntry(3, messageForCode3);
        String messageForCode5 = context.getString(2131887270);
        builder.checkNotBuilt();
        builder.array.putEntry(5, messageForCode5);
        ImmutableSparseArray messages;
        if (builder.array == null) {
            messages = ImmutableSparseArray.EMPTY;
        } else {
            builder.checkNotBuilt();
            builder.built = true;
            messages = builder.array;
        }
        return messages;
    }

    static final void doNothing() {
    }

    static final void showMessage(Context context, String entryName, ImmutableSparseArray<String> errorMessages, EntryHelper entryHelper, int resultCode) {
        String message;
        // Code 4 builds its text on demand because it formats the entry name into the string;
        // every other code reads the prebuilt table.
        if (resultCode == 4) {
            Object[] args = new Object[1];
            args[0] = entryName;
            message = context.getString(2131887573, args);
        } else {
            message = ((SparseArray<String>) errorMessages).get(resultCode);
        }
        // A code with no entry, such as 0, yields null and nothing is posted.
        if (message != null) {
            entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0, new ToastSpec(message, 81)));
        }
    }
}
