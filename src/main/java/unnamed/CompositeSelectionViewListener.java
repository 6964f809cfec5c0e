/*
 * Fans one render call out to several view state renderers, calling each in constructor order with
 * the same view, state and enabled flag.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;

public final class CompositeSelectionViewListener implements SelectionViewState.ViewStateRenderer {
    private ImmutableList<SelectionViewState.ViewStateRenderer> listeners;
    public CompositeSelectionViewListener(SelectionViewState.ViewStateRenderer... renderers) {
        // The renderer set is fixed at construction; no method adds or removes a renderer later.
        this.listeners = ImmutableList.copyOf(renderers);
    }

    @Override
    public final void render(View view, SelectionViewState.ViewState viewState, boolean enabled) {
        ImmutableList<SelectionViewState.ViewStateRenderer> immutableList = this.listeners;
        for (SelectionViewState.ViewStateRenderer render : immutableList) {
            render.render(view, viewState, enabled);
        }
    }
}
