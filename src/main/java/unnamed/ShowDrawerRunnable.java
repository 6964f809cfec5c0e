/*
 * Opens the detail drawer: it sizes the detail fragment's view to the narrower of the screen width
 * and a dimension resource, at full height and on the drawer's gravity, and makes the drawer
 * fragment's root view visible. It then schedules a ViewRunnable after 200 ms and an
 * OptionsMenuCloser on the next pass, and sets the drawer delegate's ACL flag.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.google.android.apps.docs.detailspanel.DetailDrawerFragment;
import com.google.android.apps.docs.fragment.DetailFragment;

public final class ShowDrawerRunnable implements Runnable {
    public final DetailDrawerFragment fragment;

    public ShowDrawerRunnable(DetailDrawerFragment detailDrawerFragment) {
        this.fragment = detailDrawerFragment;
    }

    @Override
    public final void run() {
        // The view is captured before its layout changes and handed to the delayed runnable.
        View view = ((Fragment) this.fragment.detailFragment).mView;
        DetailFragment detailFragment = this.fragment.detailFragment;
        HostActivity hostActivity = detailFragment.mHost == null ? null : (HostActivity) detailFragment.mHost.activity;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        (hostActivity instanceof Activity ? ((Activity) hostActivity).getWindowManager() : (WindowManager) hostActivity.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        // The drawer never gets wider than the screen.
        int min = Math.min(displayMetrics.widthPixels, detailFragment.getResources().getDimensionPixelSize(2131558562));
        // Height -1 is MATCH_PARENT; for example a 1080-pixel-wide screen and a 1200-pixel
        // dimension give a width of 1080.
        DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(min, -1);
        layoutParams.gravity = DetailDrawerFragment.DRAWER_GRAVITY;
        DetailFragment currentFragment = this.fragment.detailFragment;
        // The new size is applied only when the fragment is ready; otherwise its view keeps its
        // current layout.
        if (currentFragment.ready) {
            ((Fragment) currentFragment).mView.setLayoutParams(layoutParams);
        }
        this.fragment.rootView.setVisibility(View.VISIBLE);
        this.fragment.rootView.postDelayed(new ViewRunnable(this, view), 200);
        this.fragment.rootView.post(new OptionsMenuCloser(this));
        this.fragment.drawerDelegate.setAclFlag(true);
    }
}
