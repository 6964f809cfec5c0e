/*
 * Dagger factory that returns the shared DialogRegistryFactoryImpl instance.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.DialogRegistryFactoryImpl;

import dagger.internal.Factory;

public final class DialogRegistryFactoryProvider implements Factory {
    @Override
    public final Object get() {
        DialogRegistryFactoryImpl dialogRegistryFactoryImpl = DialogRegistryFactoryImpl.INSTANCE;
        // If the static instance is null, the call throws instead of handing null to a
        // non-nullable binding.
        if (dialogRegistryFactoryImpl != null) {
            return dialogRegistryFactoryImpl;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
