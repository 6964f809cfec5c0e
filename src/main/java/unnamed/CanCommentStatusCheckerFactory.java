/*
 * Dagger factory that returns a new CanCommentStatusChecker on each get and needs no dependencies;
 * it discards the module passed to its constructor.
 */
package unnamed;

import com.google.android.libraries.docs.discussion.CanCommentStatusChecker;

import dagger.internal.Factory;

public final class CanCommentStatusCheckerFactory implements Factory {
    public CanCommentStatusCheckerFactory(FactoryModule module) {}

    @Override
    public final Object get() {
        return new CanCommentStatusChecker();
    }
}
