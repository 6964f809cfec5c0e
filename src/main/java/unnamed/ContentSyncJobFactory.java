/*
 * Factory producing ContentSyncJobService.Injected holders. Each get call creates a fresh holder
 * and fills its fields through the given members injector before returning it, so no holder
 * instance is shared between callers.
 */
package unnamed;

import com.google.android.apps.docs.sync.content.ContentSyncJobService;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ContentSyncJobFactory implements Factory<ContentSyncJobService.Injected> {

    private MembersInjector<ContentSyncJobService.Injected> membersInjector;

    public ContentSyncJobFactory(MembersInjector<ContentSyncJobService.Injected> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public final ContentSyncJobService.Injected get() {
        MembersInjector<ContentSyncJobService.Injected> membersInjector = this.membersInjector;
        ContentSyncJobService.Injected injected = new ContentSyncJobService.Injected();
        membersInjector.injectMembers(injected);
        return injected;
    }
}
