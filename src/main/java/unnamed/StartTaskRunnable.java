/*
 * Runnable that starts the welcome fragment's pageLoadTask by calling execute with an empty
 * argument array when it runs.
 */
package unnamed;

import com.google.android.apps.docs.welcome.WelcomeFragment;

public final class StartTaskRunnable implements Runnable {
    private WelcomeFragment fragment;

    public StartTaskRunnable(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override
    public final void run() {
        this.fragment.pageLoadTask.execute(new Void[0]);
    }
}
