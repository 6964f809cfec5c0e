/*
 * Builds a BuiltInBookshop for the dependency graph. Each get call draws a fresh value from every
 * provider, constructs the object, and then runs the members injector to fill its injected field.
 * These steps must stay in this order, because the constructor cannot set `source` and getSource
 * reads it.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.feature.ClientMode;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BuiltInBookshopFactory implements Factory {

    private MembersInjector<BuiltInBookshop> membersInjector;

    private Provider<ClientMode> clientModeProvider;

    /**
     * Supplies the HashUtils constructor argument.
     */
    private Provider<HashUtils> signatureProvider;

    private Provider<Context> contextProvider;

    private Provider<OfferAvailabilityService> policyProvider;

    public BuiltInBookshopFactory(
            MembersInjector<BuiltInBookshop> membersInjector,
            Provider<ClientMode> clientModeProvider,
            Provider<HashUtils> signatureProvider,
            Provider<Context> contextProvider,
            Provider<OfferAvailabilityService> policyProvider) {
        this.membersInjector = membersInjector;
        this.clientModeProvider = clientModeProvider;
        this.signatureProvider = signatureProvider;
        this.contextProvider = contextProvider;
        this.policyProvider = policyProvider;
    }

    @Override
    public final Object get() {
        BuiltInBookshop builtInBookshop =
                new BuiltInBookshop(
                        clientModeProvider.get(),
                        signatureProvider.get(),
                        contextProvider.get(),
                        policyProvider.get());
        // Skipping this leaves `source` null, and getSource would then throw.
        membersInjector.injectMembers(builtInBookshop);
        return builtInBookshop;
    }
}
