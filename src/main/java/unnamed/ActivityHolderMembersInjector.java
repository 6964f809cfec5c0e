/*
 * Dagger members injector that sets the provider it was built with into an ActivityHolder's
 * activityProvider field.
 */
package unnamed;

import android.app.Activity;

import dagger.MembersInjector;

public final class ActivityHolderMembersInjector implements MembersInjector {
    private Provider<Activity> activity;

    public ActivityHolderMembersInjector(Provider<Activity> provider) {
        this.activity = provider;
    }

    @Override
    public final void injectMembers(Object obj) {
        ActivityHolder activityHolder = (ActivityHolder) obj;
        // A null target throws here, before any field is written.
        if (activityHolder == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        activityHolder.activityProvider = this.activity;
    }
}
