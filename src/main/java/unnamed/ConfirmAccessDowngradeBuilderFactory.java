/*
 * Dagger factory whose get() builds a new ConfirmAccessDowngradeFactory on each call and runs the
 * members injector on it before returning it.
 */
package unnamed;

import com.google.android.apps.docs.sharing.ConfirmAccessDowngrade;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ConfirmAccessDowngradeBuilderFactory implements Factory {
    private MembersInjector<ConfirmAccessDowngrade.ConfirmAccessDowngradeFactory> membersInjector;

    public ConfirmAccessDowngradeBuilderFactory(MembersInjector<ConfirmAccessDowngrade.ConfirmAccessDowngradeFactory> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public final Object get() {
        MembersInjector membersInjector = this.membersInjector;
        ConfirmAccessDowngrade.ConfirmAccessDowngradeFactory confirmAccessDowngradeFactory = new ConfirmAccessDowngrade.ConfirmAccessDowngradeFactory();
        // Injection runs before return, so callers never receive an instance with uninjected
        // fields.
        membersInjector.injectMembers(confirmAccessDowngradeFactory);
        return confirmAccessDowngradeFactory;
    }
}
