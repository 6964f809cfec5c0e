/*
 * Dagger members injector that gives a DiscussionTextView its DataProvider.
 */
package unnamed;

import com.google.android.apps.docs.discussion.ui.edit.DiscussionTextView;

import dagger.MembersInjector;

public final class DiscussionTextViewInjector implements MembersInjector {
    private Provider<DataProvider> presenterProvider;

    public DiscussionTextViewInjector(Provider<DataProvider> presenterProvider2) {
        this.presenterProvider = presenterProvider2;
    }

    @Override
    public final void injectMembers(Object obj) {
        DiscussionTextView discussionTextView = (DiscussionTextView) obj;
        // A null view is rejected with an explicit message before the provider is called.
        if (discussionTextView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried on each injection, and the result replaces any existing
        // dataProvider.
        discussionTextView.dataProvider = this.presenterProvider.get();
    }
}
