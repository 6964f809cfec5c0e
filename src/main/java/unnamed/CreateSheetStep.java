/*
 * A tutorial step that, on first creation, shows a ripple highlight on the view with id R.id.fab,
 * labelled with the fragment's step id, and then defers to the superclass.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.apps.docs.tutorial.impl.TutorialFragment;
import com.google.android.libraries.material.featurehighlight.IdViewFinder;

public final class CreateSheetStep extends TutorialController {
    public CreateSheetStep() {
        super("doclist.createsheet.open", true);
    }

    @Override
    public void onCreate(TutorialFragment context, Bundle args) {
        // Only a null bundle shows the highlight. With a non-null bundle the highlight is skipped,
        // but super.onCreate still runs.
        if (args==null) {
            RippleHighlightShower.ShowConfig showConfig =
                    new RippleHighlightShower.ShowConfig(new IdViewFinder(R.id.fab));
            showConfig.label = context.stepId;
            new RippleHighlightShower(showConfig.viewFinder, showConfig.label).show(context);
        }
        super.onCreate(context, args);
    }
}
