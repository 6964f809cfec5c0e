/*
 * Returns the DiscussionNavigator from its provider unchanged, throwing NullPointerException with
 * the provides-method message when the provider yields null, so consumers never receive null.
 */
package unnamed;

import dagger.internal.Factory;

public final class NavigatorProvidesFactory implements Factory {
    private Provider<DiscussionNavigator> navigatorProvider;

    public NavigatorProvidesFactory(Provider<DiscussionNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final Object get() {
        DiscussionNavigator navigationController = this.navigatorProvider.get();
        if (navigationController == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return navigationController;
    }
}
