/*
 * Dagger factory that returns a new FileBitmapDecoder.DecoderFactory on every get call and keeps
 * no state.
 */
package unnamed;

import dagger.internal.Factory;

public final class DecoderFactoryProvider implements Factory {
    public static final DecoderFactoryProvider INSTANCE = new DecoderFactoryProvider();

    @Override
    public final Object get() {
        return new FileBitmapDecoder.DecoderFactory();
    }
}
