/*
 * Supplies a new SuggestionLoader.ActivityArgs on every get call. Each one wraps whatever Activity
 * the stored provider returns at that moment.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityArgsFactory implements Factory {
    private Provider<Activity> activityProvider;
    
    public ActivityArgsFactory(final Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }
    
    @Override
    public final Object get() {
        return new SuggestionAdapter.SuggestionLoader.ActivityArgs(this.activityProvider.get());
    }
}
