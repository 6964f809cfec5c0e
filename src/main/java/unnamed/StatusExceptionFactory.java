/*
 * Single-method callback that turns a failed Status into an Exception.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusExceptionFactory {
    Exception toException(Status status);
}
