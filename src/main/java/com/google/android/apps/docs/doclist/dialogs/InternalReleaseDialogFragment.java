/*
 * Gates the host activity behind a one-time acceptance of the current app version, but only when
 * the client mode has dogfoodEnabled set. The accepted version name is kept in default shared
 * preferences under "acceptedAppVersion": saveAcceptedVersion writes it and isVersionAccepted
 * compares it with the current one. ReleaseDialogLauncher reacts to the host's create and
 * post-resume events. It shows the dialog on a fresh create and dismisses a showing dialog once
 * acceptance is stored. Closing the dialog without acceptance finishes the host, and the host must
 * implement ReleaseAcceptListener because several places cast it.
 */
package com.google.android.apps.docs.doclist.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.feature.ClientMode;

import javax.inject.Inject;

import unnamed.FragmentManager2;
import unnamed.HostActivity;
import unnamed.InternalReleaseClickListener;
import unnamed.InternalReleaseRunnable;
import unnamed.LifecycleListener;
import unnamed.MainThreadUtils;
import unnamed.PackageInfoHelper;

public class InternalReleaseDialogFragment extends BaseDialogFragment {
    /**
     * commit() writes synchronously, so an isVersionAccepted call made right after this returns
     * already sees the new value.
     */
    public static void saveAcceptedVersion(Context context) {
        String str = PackageInfoHelper.getVersionName();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("acceptedAppVersion", str).commit();
    }

    /**
     * Returns true when the mode needs no acceptance or the stored name equals the current one; in
     * a dogfood mode with "1.2" stored and "1.3" current it returns false, so each new version
     * asks again. A never-set value reads as null and never equals the current name.
     */
    public static boolean isVersionAccepted(Context context) {
        boolean z = true;
        ClientMode clientMode = PackageInfoHelper.getCurrentMode();
        String str = PackageInfoHelper.getVersionName();
        String stringValue = PreferenceManager.getDefaultSharedPreferences(context).getString("acceptedAppVersion", null);
        // Only modes that require acceptance need the current version to have been accepted.
        if (!clientMode.dogfoodEnabled) {
            z = false;
        } else if (str.equals(stringValue)) {
            z = false;
        }
        return !z;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2130968820, viewGroup);
        ((ImageView) inflate.findViewById(2131690238)).setImageResource((this.mHost == null ? null : (HostActivity) this.mHost.activity).getApplicationInfo().icon);
        ((Button) inflate.findViewById(2131690241)).setOnClickListener(new InternalReleaseClickListener(this, (ReleaseAcceptListener) (this.mHost == null ? null : (HostActivity) this.mHost.activity)));
        return inflate;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, 0);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        HostActivity hostActivity = this.mHost == null ? null : (HostActivity) this.mHost.activity;
        // A detached fragment has nothing to finish; otherwise leaving the dialog without
        // accepting the version closes the host activity.
        if (hostActivity == null || isVersionAccepted(hostActivity)) {
            return;
        }
        hostActivity.finish();
    }

    /**
     * Both callbacks use the tag "InternalReleaseDialogFragment", so the dialog shown in onCreate
     * is the one found again in onPostResume.
     */
    public static final class ReleaseDialogLauncher implements LifecycleListener.CreateListener, LifecycleListener.PostResumeListener {
        public ReleaseAcceptListener listener;
        private Context context;
        private FragmentManager2 fragmentManager;

        @Inject
        public ReleaseDialogLauncher(Activity activity, FragmentManager2 fragmentManager2) {
            this.context = activity;
            this.fragmentManager = fragmentManager2;
            // The activity must implement ReleaseAcceptListener or construction fails with
            // ClassCastException.
            this.listener = (ReleaseAcceptListener) activity;
        }

        @Override
        public final void onPostResume() {
            DialogFragment dialogFragment = (DialogFragment) this.fragmentManager.findFragmentByTag("InternalReleaseDialogFragment");
            // Only closes a dialog that is still present after acceptance has been saved; if
            // acceptance is missing the dialog stays up.
            if (dialogFragment != null && InternalReleaseDialogFragment.isVersionAccepted(this.context)) {
                dialogFragment.dismiss();
            }
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            // A non-null saved state means the fragment manager restores any shown dialog itself,
            // so showing it again would add a second copy.
            if (savedInstanceState == null) {
                if (!InternalReleaseDialogFragment.isVersionAccepted(this.context)) {
                    new InternalReleaseDialogFragment().show(this.fragmentManager, "InternalReleaseDialogFragment");
                } else {
                    // Posting to the main handler runs the runnable after onCreate returns instead
                    // of inside it.
                    MainThreadUtils.mainHandler.post(new InternalReleaseRunnable(this));
                }
            }
        }
    }

    public interface ReleaseAcceptListener {
        void suppressWarmWelcome(boolean z);
    }
}
