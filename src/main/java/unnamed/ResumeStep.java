/*
 * A tutorial step that, on first creation, builds a feature highlight on the view with id
 * R.id.menu_upload and shows it on the fragment. The highlight uses the upload header text, the
 * primary mode color as its outer color, and the step id as its tag.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;

import com.google.android.apps.docs.tutorial.impl.TutorialFragment;
import com.google.android.libraries.material.featurehighlight.IdViewFinder;

public final class ResumeStep extends TutorialController {
    public ResumeStep() {
        super("doclist.onpostresume", true);
    }

    @Override
    public void onCreate(TutorialFragment context, Bundle args) {
        if (args==null){
            Resources res = context.getResources();
            FeatureHighlightConfig.Builder builder = new FeatureHighlightConfig.Builder(new IdViewFinder(R.id.menu_upload));
            builder.headerText = res.getString(R.string.tutorial_feature_highlight_upload_header);
            // When the fragment has no host, null is passed as the context to
            // ContextCompat.getColor.
            builder.outerColor = ContextCompat.getColor(context.mHost == null ? null : context.mHost.context, R.color.mode_primary_color);
            builder.tag = context.stepId;
            builder.build().showOn(context);
        }
        super.onCreate(context, args);
    }
}
