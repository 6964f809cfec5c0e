/*
 * Returns the DocumentDiscussionArgs from its provider and rejects null with the standard
 * provides-method message.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class DocumentArgsProvidesFactory implements Factory {
    private Provider<DocumentDiscussionArgs> documentArgsProvider;

    public DocumentArgsProvidesFactory(Provider<DocumentDiscussionArgs> documentArgsProvider) {
        this.documentArgsProvider = documentArgsProvider;
    }

    @Override
    public final Object get() {
        // A new lazy wrapper is made on every call, so the provider is still asked once per get
        // call rather than once overall.
        DocumentDiscussionArgs docInfoHandler = DoubleCheck
                .lazy(this.documentArgsProvider)
                .get();
        if (docInfoHandler == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return docInfoHandler;
    }
}
