/*
 * Dagger members injector that fills eight fields of a FloatingHandleView from providers kept
 * since construction. Each injectMembers call asks every provider for a value, except one that is
 * wrapped lazily. The field names do not follow the provided types: for example,
 * accessibilityHelper receives a TouchDragTracker, eventBus a UiEventTracker and dropHandler a
 * WindowFrame.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class FloatingHandleViewMembersInjector
    implements MembersInjector<FloatingHandleView> {
  @Override
  public final void injectMembers(FloatingHandleView instance) {
    // A null instance fails at once with a message, before any provider is asked for a value.
    if ((instance == null)) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // FloatingHandleRefresher reads selectionHolder and dropHandler from the view, so it depends
    // on this injection having run first.
    instance.selectionHolder = selectionHolderProvider.get();
    instance.selectionState = selectionStateProvider.get();
    // DoubleCheck.lazy defers the presenter source until its first use and then keeps returning
    // that same value.
    instance.presenterProvider = DoubleCheck.lazy(presenterProviderSource);
    instance.dragHandlerRegistry = dragHandlerRegistryProvider.get();
    instance.accessibilityHelper = accessibilityHelperProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.dragShadowHandler = dragShadowHandlerProvider.get();
    instance.dropHandler = dropHandlerProvider.get();
  }

  public FloatingHandleViewMembersInjector(
      Provider<SelectionModelHolder> selectionHolderProvider,
      Provider<SelectionItemProvider> selectionStateProvider,
      Provider<SelectionCallback> presenterProviderSource,
      Provider<TouchEventDispatcher> dragHandlerRegistryProvider,
      Provider<TouchDragTracker> accessibilityHelperProvider,
      Provider<UiEventTracker> eventBusProvider,
      Provider<HandleIntroController> dragShadowHandlerProvider,
      Provider<WindowFrame> dropHandlerProvider) {
    this.selectionHolderProvider = selectionHolderProvider;
    this.selectionStateProvider = selectionStateProvider;
    this.presenterProviderSource = presenterProviderSource;
    this.dragHandlerRegistryProvider = dragHandlerRegistryProvider;
    this.accessibilityHelperProvider = accessibilityHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.dragShadowHandlerProvider = dragShadowHandlerProvider;
    this.dropHandlerProvider = dropHandlerProvider;
  }

  /**
   * Each provider is assigned once in the constructor and reused for every view that gets
   * injected.
   */
  private Provider<SelectionModelHolder> selectionHolderProvider;
  private Provider<SelectionItemProvider> selectionStateProvider;
  private Provider<SelectionCallback> presenterProviderSource;
  private Provider<TouchEventDispatcher> dragHandlerRegistryProvider;
  private Provider<TouchDragTracker> accessibilityHelperProvider;
  private Provider<UiEventTracker> eventBusProvider;
  private Provider<HandleIntroController> dragShadowHandlerProvider;
  private Provider<WindowFrame> dropHandlerProvider;
}
