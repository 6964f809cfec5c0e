/*
 * Creates a FocusablePopup on each get() from the context and error-reporter providers. It passes
 * the instance through the members injector before returning it, so injected fields are filled
 * only after the constructor has run.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FocusablePopupFactory implements Factory<FocusablePopup>{
    private Provider<Context> contextProvider;
    private Provider<ErrorReporter> errorReporterProvider;
    private MembersInjector<FocusablePopup> membersInjector;

    public FocusablePopupFactory(
            MembersInjector<FocusablePopup> membersInjector,
            Provider<Context> contextProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public FocusablePopup get() {
        MembersInjector<FocusablePopup> injector = this.membersInjector;
        FocusablePopup popup = new FocusablePopup(
                contextProvider.get(),
                errorReporterProvider.get());
        injector.injectMembers(popup);
        return popup;
    }
}
