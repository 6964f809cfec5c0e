/*
 * Dagger factory that, on each get call, takes a FileBitmapDecoder.DecoderFactory from the
 * injected provider and builds a new WebpAwareDecoder.WebpDecoderFactory from it, which throws
 * NullPointerException if that factory is null.
 */
package unnamed;

import dagger.internal.Factory;

public final class WebpDecoderFactoryProvider implements Factory {
    private Provider<FileBitmapDecoder.DecoderFactory> decoderFactoryProvider;

    public WebpDecoderFactoryProvider(Provider<FileBitmapDecoder.DecoderFactory> provider) {
        this.decoderFactoryProvider = provider;
    }

    @Override
    public final Object get() {
        return new WebpAwareDecoder.WebpDecoderFactory(this.decoderFactoryProvider.get());
    }
}
