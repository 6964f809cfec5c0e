/*
 * Dagger members injector that fills the job service holder's scheduler field from its provider.
 */
package unnamed;

import com.google.android.apps.docs.appindexing.AppIndexingJobService;

import dagger.MembersInjector;

public final class AppIndexingJobServiceMembersInjector implements MembersInjector {
    private Provider<AppIndexingScheduler> taskProvider;

    public AppIndexingJobServiceMembersInjector(Provider<AppIndexingScheduler> provider) {
        this.taskProvider = provider;
    }

    @Override
    public final void injectMembers(Object obj) {
        AppIndexingJobService.ServiceHolder serviceHolder = (AppIndexingJobService.ServiceHolder) obj;
        // A null target is rejected before the provider is read, so no scheduler is created for
        // it.
        if (serviceHolder == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        serviceHolder.scheduler = this.taskProvider.get();
    }
}
