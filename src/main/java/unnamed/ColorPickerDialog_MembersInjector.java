/*
 * Fills a ColorPickerDialog's fields from three providers kept since construction. A null target
 * throws NullPointerException before any provider is touched.
 */
package unnamed;

import com.google.android.apps.docs.drive.colorpicker.ColorPickerDialog;

import dagger.MembersInjector;

public final class ColorPickerDialog_MembersInjector implements MembersInjector {
    private Provider<AccountId> eventBusProvider;
    private Provider<ConstrainedEventBus> tasksProvider;
    private Provider<BatchOperationQueue> tagProvider;

    public ColorPickerDialog_MembersInjector(Provider<AccountId> eventBusProvider, Provider<ConstrainedEventBus> tasksProvider, Provider<BatchOperationQueue> tagProvider) {
        this.eventBusProvider = eventBusProvider;
        this.tasksProvider = tasksProvider;
        this.tagProvider = tagProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        ColorPickerDialog colorPickerDialog = (ColorPickerDialog) obj;
        if (colorPickerDialog == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The account provider is stored as a provider, not resolved, so the dialog reads the
        // AccountId only when it calls get. The other two providers are resolved now, once per
        // injection.
        Provider<AccountId> provider = this.eventBusProvider;
        ConstrainedEventBus constrainedEventBus = this.tasksProvider.get();
        BatchOperationQueue batchOperationQueue = this.tagProvider.get();
        // Provider names do not match the target fields: eventBusProvider fills accountProvider,
        // tasksProvider fills analyticsTracker, and tagProvider fills colorApplier.
        colorPickerDialog.accountProvider = provider;
        colorPickerDialog.analyticsTracker = constrainedEventBus;
        colorPickerDialog.colorApplier = batchOperationQueue;
    }
}
