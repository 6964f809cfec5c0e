/*
 * Creates a ChoicePopup on each get() by constructing it from the context, focusable-popup and
 * event-bus providers. It then runs the members injector on the new instance before returning it.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ChoicePopupFactory implements Factory<ChoicePopup> {
    private Provider<Context> contextProvider;
    private Provider<FocusablePopup> focusablePopupProvider;
    private Provider<ConstrainedEventBus> busProvider;
    private MembersInjector<ChoicePopup> membersInjector;

    public ChoicePopupFactory(
            MembersInjector<ChoicePopup> membersInjector,
            Provider<Context> contextProvider, Provider<FocusablePopup> focusablePopupProvider,
            Provider<ConstrainedEventBus> busProvider)
    {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.focusablePopupProvider = focusablePopupProvider;
        this.busProvider = busProvider;
    }

    @Override
    public ChoicePopup get() {
        MembersInjector<ChoicePopup> injector = this.membersInjector;
        // Construction comes first; injectMembers then fills any injectable fields on the created
        // popup, so those fields are not yet set while the constructor runs.
        ChoicePopup popup = new ChoicePopup(contextProvider.get(),
                        focusablePopupProvider.get(), busProvider.get());
        injector.injectMembers(popup);
        return popup;
    }
}
