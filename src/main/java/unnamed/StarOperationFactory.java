/*
 * Factory that builds StarOperation objects, taking an OperationManager from its provider for each
 * one and rejecting null arguments with a message that names the argument index.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Singleton;

public final class StarOperationFactory {
    private Provider<OperationManager> dispatcherProvider;

    @Singleton
    public StarOperationFactory(Provider<OperationManager> dispatcherProvider) {
        // A null provider fails here at construction, and what it returns is checked again in
        // create under the same index 1.
        this.dispatcherProvider = requireArgument(dispatcherProvider, 1);
    }

    private static <T> T requireArgument(T argument, int index) {
        if (argument == null) {
            throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(index).toString());
        }
        return argument;
    }

    public final StarOperation create(TrackerSession trackerSession, EntrySpec entrySpec, boolean starred) {
        // Example: a null entrySpec throws with the message ending in "Argument index: 3".
        return new StarOperation(requireArgument(this.dispatcherProvider.get(), 1), requireArgument(trackerSession, 2), requireArgument(entrySpec, 3), starred);
    }
}
