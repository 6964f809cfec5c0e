/*
 * Creates a new CommentCardBinder on each get. The context, avatar loader, access checker and
 * first Boolean are fetched at once. The NamedValue and the second Boolean are wrapped in
 * DoubleCheck.lazy, so each binder fetches them on first use and then keeps that value.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class CommentCardBinderFactory implements Factory {
    private Provider<Context> contextProvider;
    private Provider<CachedImageLoader> avatarLoaderProvider;
    private Provider<NamedValue> htmlSourceProvider;
    private Provider<DiscussionAccessChecker> permissionsProvider;
    private Provider<Boolean> enabledFlagProvider;
    private Provider<Boolean> lazyEnabledFlagProvider;

    public CommentCardBinderFactory(
            Provider<Context> contextProvider,
            Provider<CachedImageLoader> avatarLoaderProvider,
            Provider<NamedValue> htmlSourceProvider,
            Provider<DiscussionAccessChecker> permissionsProvider,
            Provider<Boolean> enabledFlagProvider,
            Provider<Boolean> lazyEnabledFlagProvider) {
        this.contextProvider = contextProvider;
        this.avatarLoaderProvider = avatarLoaderProvider;
        this.htmlSourceProvider = htmlSourceProvider;
        this.permissionsProvider = permissionsProvider;
        this.enabledFlagProvider = enabledFlagProvider;
        this.lazyEnabledFlagProvider = lazyEnabledFlagProvider;
    }

    @Override
    public final Object get() {
        // Argument order decides meaning. enabledFlagProvider's value becomes the binder's
        // useDefaultAvatar and is unboxed there, so a null from it throws; lazyEnabledFlagProvider
        // backs enabledFlag.
        return new CommentCardBinder(
                this.contextProvider.get(),
                this.avatarLoaderProvider.get(),
                DoubleCheck.lazy(this.htmlSourceProvider),
                this.permissionsProvider.get(),
                this.enabledFlagProvider.get(),
                DoubleCheck.lazy(this.lazyEnabledFlagProvider));
    }
}
