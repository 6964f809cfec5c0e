/*
 * Component interface that injects ContentSyncService and exposes the dependency holder used by
 * ContentSyncJobService.
 */
package unnamed;

import com.google.android.apps.docs.sync.content.ContentSyncJobService;
import com.google.android.apps.docs.sync.content.ContentSyncService;

public interface ContentSyncComponent {
   void inject(ContentSyncService service);

   ContentSyncJobService.Injected getJobServiceHolder();
}
