/*
 * Completes a TaskCompletionSource from a Status. Codes of 0 or below succeed, and all others fail
 * with an ApiException that wraps the status.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResults {
    public static <TResult> void setResult(Status status, TResult result, TaskCompletionSource<TResult> completionSource) {
        // For example, code 0 or -1 sets the result, while 8 sets an ApiException; on failure the
        // given result is dropped.
        int isSuccess = status.statusCode <= 0 ? 1 : 0;
        if (isSuccess != 0) {
            completionSource.task.setResult(result);
        } else {
            ApiException failure = new ApiException(status);
            completionSource.task.setException(failure);
        }
    }

    public static void setVoidResult(Status status, TaskCompletionSource<Void> completionSource) {
        int isSuccess = status.statusCode <= 0 ? 1 : 0;
        if (isSuccess != 0) {
            // The void variant has no value to pass, so success completes with null.
            completionSource.task.setResult((Void) null);
        } else {
            ApiException failure = new ApiException(status);
            completionSource.task.setException(failure);
        }
    }
}
