/*
 * Picks one of two non-null providers at construction and delegates each get call to it. The first
 * provider is used on API 19 (KitKat) or later, and the second otherwise.
 */
package unnamed;

import android.os.Build;

import javax.inject.Inject;

public final class SdkVersionProvider<T> implements Provider<T> {
    private Provider<? extends T> provider;

    private SdkVersionProvider(Provider supported, Provider unsupported) {
        if (supported == null) {
            throw new NullPointerException();
        } else if (unsupported == null) {
            throw new NullPointerException();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.provider = supported;
        } else {
            this.provider = unsupported;
        }
    }

    @Inject
    public SdkVersionProvider(Provider supported, Provider unsupported, byte dummy) {
        this(supported, unsupported);
    }

    @Override
    public final T get() {
        return this.provider.get();
    }
}
