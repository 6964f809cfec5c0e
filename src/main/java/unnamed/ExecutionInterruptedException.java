/*
 * InterruptedIOException subclass carrying only a message, thrown by InterruptChecker.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class ExecutionInterruptedException extends InterruptedIOException {
    public ExecutionInterruptedException(String str) {
        super(str);
    }
}
