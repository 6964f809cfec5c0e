/*
 * Click handler for the welcome fragment's positive button: it may log an event naming a package
 * to install, then starts the stored intent from the fragment and finishes the welcome flow with
 * an exit log.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.apps.docs.welcome.WelcomeFragment;

public final class WelcomePositiveButtonClickListener implements OnClickListener {
    private WelcomeFragment fragment;
    private Bundle bundle;
    private Intent intent;

    public WelcomePositiveButtonClickListener(WelcomeFragment welcomeFragment, Bundle bundle, Intent intent) {
        this.fragment = welcomeFragment;
        this.bundle = bundle;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        String string = this.bundle.getString("packageNameToInstall");
        // An event is logged only when the bundle carries "packageNameToInstall"; it uses
        // impression code 57008 and adds the package name through an EntryFieldConfigurer.
        if (string != null) {
            UiEventTracker activityTracker2 = this.fragment.eventLogger;
            TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
            builder.impressionCode = 57008;
            activityTracker2.track(builder.addModifier(new EntryFieldConfigurer(string)).build());
        }
        ((Fragment) this.fragment).startActivity(this.intent);
        this.fragment.finishWithExitLog();
    }
}
