/*
 * Focus listener that shows the given view while the floating action button has focus and hides it
 * otherwise, through FabFragment.setVisibleOrInvisible.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.drive.doclist.createdocument.FabFragment;

public final class FabFocusChangeListener implements View.OnFocusChangeListener {
    private View focusView;

    public FabFocusChangeListener(View focusView) {
        this.focusView = focusView;
    }

    @Override
    public final void onFocusChange(View fab, boolean isFocused) {
        FabFragment.setVisibleOrInvisible(this.focusView, isFocused);
    }
}
