/*
 * Builds a new PopupController on each get() from the context, anchored-presenter and event-bus
 * providers. Unlike the ChoicePopup factory, it uses no members injector.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class PopupControllerFactory implements Factory<PopupController>{
    private Provider<Context> context;
    private Provider<AnchoredPopupController> presenterProvider;
    private Provider<ConstrainedEventBus> busProvider;

    public PopupControllerFactory(Provider<Context> contextProvider,
                                  Provider<AnchoredPopupController> presenterProvider,
                                  Provider<ConstrainedEventBus> busProvider)
    {
        this.context = contextProvider;
        this.presenterProvider = presenterProvider;
        this.busProvider = busProvider;
    }

    @Override
    public PopupController get() {
        return new PopupController(
                context.get(), presenterProvider.get(),
                busProvider.get());
    }
}
