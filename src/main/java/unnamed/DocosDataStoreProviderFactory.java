/*
 * Injectable factory that creates a new DocosDataStoreProvider from the given context alone on
 * each createModelSource call.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public final class DocosDataStoreProviderFactory implements ModelSourceFactory {
   @Inject
   public DocosDataStoreProviderFactory(DiscussionSyncConstants syncConstants) {
   }

   @Override
   public final DiscussionModelSource createModelSource(Context context, AccountId accountId, ExecutorService executorService) {
      return new DocosDataStoreProvider(context);
   }
}
