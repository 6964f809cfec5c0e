/*
 * Dagger factory that returns a new ResponseLoggingHelper from each get call, through the shared
 * INSTANCE.
 */
package unnamed;

import dagger.internal.Factory;

public final class ResponseLoggingHelperFactory implements Factory<ResponseLoggingHelper> {
    public static final ResponseLoggingHelperFactory INSTANCE = new ResponseLoggingHelperFactory();

    @Override
    public final ResponseLoggingHelper get() {
        return new ResponseLoggingHelper();
    }
}
