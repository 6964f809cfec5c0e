/*
 * A drawer toggle that passes every slide event to the base class with offset 0, so anything the
 * base derives from the offset stays in its closed state.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Drawer toggle that always reports a slide offset of zero.
 */
final class DocsDrawerToggle extends BaseDrawerToggle {

    DocsDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, 2131886629, 2131886619);
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, 0.0F);
    }
}
