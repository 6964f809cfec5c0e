/*
 * An event bus subscriber that, on a theme change, sets the layout's highlight color to the FAB
 * color of the second theme in the pair.
 */
package unnamed;

import android.os.Build;

import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;

public final class DocListThemeListener {
    private DocListRecyclerLayout layout;

    public DocListThemeListener(DocListRecyclerLayout DocListRecyclerLayoutValue) {
        this.layout = DocListRecyclerLayoutValue;
    }

    @Subscribe
    public final void onThemeChangeNotification(ThemePair pair) {
        // Below Lollipop (API 21) the event is ignored and the highlight color is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.layout.setHighlightColor(pair.second.getFabColor());
        }
    }
}
