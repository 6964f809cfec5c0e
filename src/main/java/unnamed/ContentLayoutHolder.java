package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Inflates the activity container layout with no parent and makes it the content view.
 */
public final class ContentLayoutHolder {
    public final ViewGroup contentView;

    public ContentLayoutHolder(Activity activity) {
        this.contentView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.projector_activity_container, null);
        activity.setContentView(this.contentView);
    }
}
