package unnamed;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Builds a CommentCardBinder, obtaining eager dependencies now. The HTML source and enabled flag
 * are wrapped by DoubleCheck so each is resolved once, on first use.
 */
public final class CommentCardBinderFactory implements Factory {
    private Provider2<Context> contextProvider;
    private Provider2<CachedImageLoader> avatarLoaderProvider;
    private Provider2<NamedValue> htmlSourceProvider;
    private Provider2<DiscussionAccessChecker> permissionsProvider;
    private Provider2<Boolean> enabledFlagProvider;
    private Provider2<Boolean> lazyEnabledFlagProvider;

    public CommentCardBinderFactory(
            Provider2<Context> contextProvider,
            Provider2<CachedImageLoader> avatarLoaderProvider,
            Provider2<NamedValue> htmlSourceProvider,
            Provider2<DiscussionAccessChecker> permissionsProvider,
            Provider2<Boolean> enabledFlagProvider,
            Provider2<Boolean> lazyEnabledFlagProvider) {
        this.contextProvider = contextProvider;
        this.avatarLoaderProvider = avatarLoaderProvider;
        this.htmlSourceProvider = htmlSourceProvider;
        this.permissionsProvider = permissionsProvider;
        this.enabledFlagProvider = enabledFlagProvider;
        this.lazyEnabledFlagProvider = lazyEnabledFlagProvider;
    }

    @Override
    public final Object get() {
        return new CommentCardBinder(
                this.contextProvider.get(),
                this.avatarLoaderProvider.get(),
                DoubleCheck.b(this.htmlSourceProvider),
                this.permissionsProvider.get(),
                this.enabledFlagProvider.get(),
                DoubleCheck.b(this.lazyEnabledFlagProvider));
    }
}
