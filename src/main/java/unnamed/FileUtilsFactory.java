/*
 * Dagger factory that returns a new FileUtils from each get call; INSTANCE is the shared factory.
 */
package unnamed;

import dagger.internal.Factory;

public final class FileUtilsFactory implements Factory {
    public static final FileUtilsFactory INSTANCE = new FileUtilsFactory();

    @Override
    public final Object get() {
        return new FileUtils();
    }
}
