/*
 * Runnable that tells the launcher's listener to stop suppressing the warm welcome; the accept
 * click passes true for the opposite effect.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;

public final class InternalReleaseRunnable implements Runnable {
    private InternalReleaseDialogFragment.ReleaseDialogLauncher launcher;

    public InternalReleaseRunnable(InternalReleaseDialogFragment.ReleaseDialogLauncher releaseDialogLauncher) {
        this.launcher = releaseDialogLauncher;
    }

    @Override
    public final void run() {
        this.launcher.listener.suppressWarmWelcome(false);
    }
}
