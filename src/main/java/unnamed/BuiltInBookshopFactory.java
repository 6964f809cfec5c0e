package unnamed;

import android.content.Context;

import com.google.android.apps.docs.feature.ClientMode;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds a BuiltInBookshop from its providers, then injects its fields.
 */
public final class BuiltInBookshopFactory implements Factory {

    private MembersInjector<BuiltInBookshop> membersInjector;

    private Provider2<ClientMode> clientModeProvider;

    private Provider2<HashUtils> signatureProvider;

    private Provider2<Context> contextProvider;

    private Provider2<OfferAvailabilityService> policyProvider;

    public BuiltInBookshopFactory(
            MembersInjector<BuiltInBookshop> membersInjector,
            Provider2<ClientMode> clientModeProvider,
            Provider2<HashUtils> signatureProvider,
            Provider2<Context> contextProvider,
            Provider2<OfferAvailabilityService> policyProvider) {
        this.membersInjector = membersInjector;
        this.clientModeProvider = clientModeProvider;
        this.signatureProvider = signatureProvider;
        this.contextProvider = contextProvider;
        this.policyProvider = policyProvider;
    }

    /**
     * Each call builds a new instance with fresh provider values.
     */
    @Override
    public final Object get() {
        BuiltInBookshop builtInBookshop =
                new BuiltInBookshop(
                        clientModeProvider.get(),
                        signatureProvider.get(),
                        contextProvider.get(),
                        policyProvider.get());
        // Fields are injected after construction, so source is unset inside the constructor.
        membersInjector.injectMembers(builtInBookshop);
        return builtInBookshop;
    }
}
