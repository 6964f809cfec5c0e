/*
 * Picks a card factory for each list arrangement. The constructor indexes each injected
 * CardArrangement by its arrangement mode. createViewDelegate then looks up the cursor spec's mode
 * and forwards the call unchanged, using the grid factory whenever the map has no entry.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Dispatches to the factory registered for the cursor spec's arrangement
 * mode, falling back to the default factory.
 */
public final class CompositeCardFactory implements ViewDelegateFactory {

  private Map<ArrangementMode, CardArrangement> factoriesByMode;

  private ViewDelegateFactory defaultFactory;

  @Inject
  public CompositeCardFactory(
      DocGridCardFactory defaultFactory,
      Set<CardArrangement> concreteFactories) {
    ImmutableMap.Builder<
        ArrangementMode,
        CardArrangement> mapBuilder =
            new ImmutableMap.Builder<ArrangementMode, CardArrangement>();
    for (CardArrangement factory : concreteFactories) {
      mapBuilder.put(factory.getArrangementMode(), factory);
    }
    // A null default is rejected at construction, so the fallback in createViewDelegate never
    // hands back null.
    if (defaultFactory == null) {
      throw new NullPointerException();
    }
    this.defaultFactory = defaultFactory;
    this.factoriesByMode = mapBuilder.build();
  }

  @Override
  public final ItemViewFactory createViewDelegate(
      Fragment fragment,
      DocListCursorSpec cursorSpec,
      ItemActionListener itemActionListener,
      ItemActionCallbacks.ItemActionCallbacksHolder callbacksHolder) {
    ArrangementMode mode = cursorSpec.arrangementMode;
    ViewDelegateFactory
        factory = factoriesByMode.get(mode);
    // Example: with factories registered for two modes, a spec asking for a third mode gets null
    // from the map and is served by the default grid factory.
    if (factory == null) {
      factory = defaultFactory;
    }
    return factory.createViewDelegate(
        fragment,
        cursorSpec,
        itemActionListener,
        callbacksHolder);
  }

}
