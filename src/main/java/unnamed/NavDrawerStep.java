/*
 * A tutorial step that, on first creation, shows a ripple highlight on the view found by a literal
 * numeric resource id, labelled with the fragment's step id, and then defers to the superclass.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.apps.docs.tutorial.impl.TutorialFragment;
import com.google.android.libraries.material.featurehighlight.IdViewFinder;

public final class NavDrawerStep extends TutorialController {
    public NavDrawerStep() {
        super("navdrawer.open", true);
    }

    @Override
    public void onCreate(TutorialFragment context, Bundle save) {
        // A non-null bundle skips the highlight, but super.onCreate still runs in both cases.
        if (save==null) {
            RippleHighlightShower.ShowConfig showConfig =
                    new RippleHighlightShower.ShowConfig(new IdViewFinder(2131689560));
            showConfig.label = context.stepId;
            new RippleHighlightShower(showConfig.viewFinder, showConfig.label).show(context);
        }
        super.onCreate(context, save);
    }
}
