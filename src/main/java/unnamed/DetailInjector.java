/*
 * Declares member injection for the three parts of the detail panel: an activity delegate and two
 * fragments, each with its own method. Factory builds one injector from an Activity, so every
 * injector is tied to the activity it was built for.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.detailspanel.DetailActivityDelegate;
import com.google.android.apps.docs.detailspanel.DetailDrawerFragment;
import com.google.android.apps.docs.detailspanel.DetailListFragment;

public interface DetailInjector {

    public abstract void injectActivityDelegate(DetailActivityDelegate detailactivitydelegate);

    public abstract void injectDrawerFragment(DetailDrawerFragment detaildrawerfragment);

    public abstract void injectListFragment(DetailListFragment detaillistfragment);

    interface Factory {
        DetailInjector createDetailInjector(Activity activity);
    }
}
