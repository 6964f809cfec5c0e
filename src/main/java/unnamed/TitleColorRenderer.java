package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.bionics.scanner.docscanner.R;

/**
 * A SelectionViewState renderer that sets the title color of a view according to its
 * selection state.
 */
public final class TitleColorRenderer implements SelectionViewState.ViewStateRenderer {
  private int titleViewId;

  public TitleColorRenderer() {
    this.titleViewId = R.id.title;
  }
  
  @Override
  public void render(View view, SelectionViewState.ViewState state, boolean animate) {
    TextView title = (TextView) view.findViewById(titleViewId);
    Resources resources = view.getResources();
    
    // Cases go by the enum's declaration order; reordering ViewState changes which color each
    // state gets.
    switch (state.ordinal()) {
      case 0:
      case 2:
      case 3:
        title.setTextColor(resources.getColor(2131493081));
        break;
      case 1:
        title.setTextColor(resources.getColor(2131493084));
        break;
      default:
        // Other states leave the color unchanged.
        break;
    }
  }
}
