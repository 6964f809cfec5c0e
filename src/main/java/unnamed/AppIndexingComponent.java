/*
 * Dagger component interface that fills the injected fields of the job service holder, the
 * broadcast receiver and the indexing service, with one inject overload for each type.
 */
package unnamed;

import com.google.android.apps.docs.appindexing.AppIndexingJobService;
import com.google.android.apps.docs.appindexing.AppIndexingReceiver;
import com.google.android.apps.docs.appindexing.AppIndexingService;

public interface AppIndexingComponent {
    void inject(AppIndexingJobService.ServiceHolder serviceHolder);

    void inject(AppIndexingReceiver receiver);

    void inject(AppIndexingService starter);
}
