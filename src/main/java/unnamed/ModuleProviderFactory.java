/*
 * Dagger factory that returns the wrapped provider's PickerHost unchanged and turns a null into a
 * NullPointerException, because this binding is not nullable.
 */
package unnamed;

import dagger.internal.Factory;

public final class ModuleProviderFactory implements Factory {
    private Provider<PickerHost> provider;

    public ModuleProviderFactory(Provider<PickerHost> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        PickerHost pickerHost = provider.get();
        if (pickerHost == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return pickerHost;
        }
    }
}
