package unnamed;

import android.os.Build;

/**
 * Chooses one of two providers once by SDK level: API 19 and above uses the supported provider.
 */
public final class SdkVersionProvider<T> implements Provider2<T> {
    private Provider2<? extends T> provider;

    private SdkVersionProvider(Provider2 supported, Provider2 unsupported) {
        if (supported == null) {
            throw new NullPointerException();
        } else if (unsupported == null) {
            throw new NullPointerException();
        } else if (Build.VERSION.SDK_INT >= 19) {
            this.provider = supported;
        } else {
            this.provider = unsupported;
        }
    }

    @Inject
    public SdkVersionProvider(Provider2 supported, Provider2 unsupported, byte dummy) {
        this(supported, unsupported);
    }

    @Override
    public final T get() {
        return this.provider.get();
    }
}
