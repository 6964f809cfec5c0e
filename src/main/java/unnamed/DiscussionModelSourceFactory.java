/*
 * Creates a model source for a context and account, also given an executor service.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public abstract interface DiscussionModelSourceFactory
{
    public abstract DiscussionModelSource createModelSource(final Context p0, final AccountId p1, final ExecutorService p2);
}
