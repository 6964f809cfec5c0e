/*
 * Dagger factory for EmptyStatePlaceholderAdapter: each get builds a new adapter from the activity
 * provider and a freshly resolved DocListEmptyViewAdapter, then applies members injection before
 * returning it.
 */
package unnamed;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PlaceholderAdapterFactory implements Factory {
    private Provider<Activity> activityProvider;
    private Provider<DocListEmptyViewAdapter> dataSourceProvider;
    private MembersInjector<EmptyStatePlaceholderAdapter> membersInjector;

    public PlaceholderAdapterFactory(MembersInjector<EmptyStatePlaceholderAdapter> membersInjector, Provider<Activity> activityProvider, Provider<DocListEmptyViewAdapter> dataSourceProvider) {
        this.membersInjector = membersInjector;
        this.activityProvider = activityProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public final Object get() {
        // The activity provider itself is passed, so the Activity is resolved only when the
        // adapter inflates its view.
        EmptyStatePlaceholderAdapter placeholderAdapter = new EmptyStatePlaceholderAdapter(this.activityProvider, this.dataSourceProvider.get());
        this.membersInjector.injectMembers(placeholderAdapter);
        return placeholderAdapter;
    }
}
