/*
 * Component contract that extends three other injector interfaces and adds injection for the
 * widget configuration activity.
 */
package unnamed;

import com.google.android.apps.docs.doclist.fastscroll.FastScrollView;
import com.google.android.apps.docs.view.ThumbnailView;
import com.google.android.apps.docs.widget.WidgetConfigureActivity;

public interface WidgetComponent extends PrintActivityComponent, SharingActivityComponent, TestFragmentInjector {
    void inject(WidgetConfigureActivity widgetConfigureActivity);
}
