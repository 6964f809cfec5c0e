/*
 * Renderer that draws nothing, for callers that need a ViewStateRenderer but no visual state.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;

public final class NoOpViewStateListener
  implements SelectionViewState.ViewStateRenderer
{
  @Override
  public final void render(View paramView, SelectionViewState.ViewState paramViewState, boolean paramBoolean) {}
}
