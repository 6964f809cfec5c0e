/*
 * Contract for a help card: it builds its view, reports a title, notifies state listeners and
 * tracks active state and swipe direction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface HelpCard {

    public interface StateListener {
        void onStateChanged();
    }

    View createView(Context context, ViewGroup viewGroup);

    String getTitle();

    void addListener(StateListener stateListener);

    void setActive(boolean z);

    boolean isHorizontalSwipe();
}
