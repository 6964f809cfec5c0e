package unnamed;

import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class FloatingHandleViewMembersInjector
    implements MembersInjector<FloatingHandleView> {
  @Override
  public final void injectMembers(FloatingHandleView instance) {
    // Rejects a null instance before any provider is queried.
    if ((instance == null)) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get() from its provider at injection time.
    instance.selectionHolder = selectionHolderProvider.get();
    instance.selectionState = selectionStateProvider.get();
    // The presenter provider is wrapped with DoubleCheck, so the field holds a lazily created,
    // memoized provider rather than an instance.
    instance.presenterProvider = DoubleCheck.b(presenterProviderSource);
    instance.dragHandlerRegistry = dragHandlerRegistryProvider.get();
    instance.accessibilityHelper = accessibilityHelperProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.dragShadowHandler = dragShadowHandlerProvider.get();
    instance.dropHandler = dropHandlerProvider.get();
  }

  /**
   * The providers are stored as given and queried only in injectMembers. Each provider supplies
   * the field of the same role: a SelectionContext for selectionHolder, a WindowFrame for
   * dropHandler, and so on.
   */
  public FloatingHandleViewMembersInjector(
      Provider2<SelectionContext> selectionHolderProvider,
      Provider2<SelectionItemProvider> selectionStateProvider,
      Provider2<SelectionCallback> presenterProviderSource,
      Provider2<TouchEventDispatcher> dragHandlerRegistryProvider,
      Provider2<TouchDragTracker> accessibilityHelperProvider,
      Provider2<ActivityTracker2> eventBusProvider,
      Provider2<HandleIntroController> dragShadowHandlerProvider,
      Provider2<WindowFrame> dropHandlerProvider) {
    this.selectionHolderProvider = selectionHolderProvider;
    this.selectionStateProvider = selectionStateProvider;
    this.presenterProviderSource = presenterProviderSource;
    this.dragHandlerRegistryProvider = dragHandlerRegistryProvider;
    this.accessibilityHelperProvider = accessibilityHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.dragShadowHandlerProvider = dragShadowHandlerProvider;
    this.dropHandlerProvider = dropHandlerProvider;
  }

  private Provider2<SelectionContext> selectionHolderProvider;
  private Provider2<SelectionItemProvider> selectionStateProvider;
  private Provider2<SelectionCallback> presenterProviderSource;
  private Provider2<TouchEventDispatcher> dragHandlerRegistryProvider;
  private Provider2<TouchDragTracker> accessibilityHelperProvider;
  private Provider2<ActivityTracker2> eventBusProvider;
  private Provider2<HandleIntroController> dragShadowHandlerProvider;
  private Provider2<WindowFrame> dropHandlerProvider;
}
