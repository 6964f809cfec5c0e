/*
 * Dagger factory that builds an ActivityHolder with its no-argument constructor, then runs the
 * members injector to fill its injected field, so each get() returns a new, populated holder.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityHolderInjector implements Factory {
    private MembersInjector<ActivityHolder> membersInjector;

    public ActivityHolderInjector(MembersInjector<ActivityHolder> activityHolderMembersInjector) {
        this.membersInjector = activityHolderMembersInjector;
    }

    @Override
    public final Object get() {
        MembersInjector<ActivityHolder> localMembersInjector = this.membersInjector;
        ActivityHolder holder = new ActivityHolder();
        localMembersInjector.injectMembers(holder);
        return holder;
    }
}
