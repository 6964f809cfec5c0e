/*
 * A PopupController that uses a FocusablePopup as its presenter and changes only the horizontal
 * offset it reports.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ChoicePopup extends PopupController {
    /**
     * Nothing in this class changes this, so getXOffset returns the alternate dimension.
     */
    private boolean useAlternateLayout = true;

    @Inject
    public ChoicePopup(Context context, FocusablePopup focusablePopup, ConstrainedEventBus eventBus) {
        super(context, focusablePopup, eventBus);
    }

    @Override
    public final int getXOffset() {
        return useAlternateLayout ? R.dimen.popup_alternate_xoffset : R.dimen.popup_xoffset;
    }
}
