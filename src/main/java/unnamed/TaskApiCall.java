/*
 * Abstract call that receives a client and a TaskCompletionSource for its result.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskApiCall<A extends CacheStrategy.AnyClient, TResult> {
    public abstract void execute(A client, TaskCompletionSource<TResult> completionSource);
}
