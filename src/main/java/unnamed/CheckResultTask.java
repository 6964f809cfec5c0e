/*
 * Background task that waits for a welcome page to finish loading and then sets the fragment's
 * three button labels. doInBackground blocks on the page's pageLoaded future; onPostExecute runs
 * on the UI thread and, if the fragment is still attached, chooses labels. A page that loaded may
 * supply its own close and positive text with the fragment's defaults as fallback, while a failed
 * load always uses the defaults.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.welcome.Page;
import com.google.android.apps.docs.welcome.WelcomeFragment;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CheckResultTask extends AsyncTask<Void, Void, Boolean> {
    private Page page;
    private WelcomeFragment fragment;

    public CheckResultTask(WelcomeFragment fragment, Page page) {
        this.fragment = fragment;
        this.page = page;
    }

    /**
     * Maps the future's outcome to three states: its Boolean on success, false when loading threw,
     * and null when the wait was interrupted, which makes onPostExecute do nothing.
     */
    private final Boolean getResult() {
        Future future = this.page.pageLoaded;
        try {
            return (Boolean) future.get();
        } catch (InterruptedException e) {
            return null;
        } catch (ExecutionException e) {
            return Boolean.valueOf(false);
        }
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        return getResult();
    }

    @Override
    protected final void onPostExecute(Boolean bool) {
        // A detached fragment is left alone, and null means the wait was interrupted.
        if (!((Fragment) this.fragment).isAdded() || bool == null) {
            return;
        }
        if (bool.booleanValue()) {
            WelcomeFragment welcomeFragment = this.fragment;
            Page page = this.page;
            String closeText = page.negativeButtonText;
            String positiveText = page.positiveButtonText;
            Activity activity = null;
            if (((Fragment) welcomeFragment).mHost != null) {
                activity = (HostActivity) ((Fragment) welcomeFragment).mHost.activity;
            }
            String label = activity.getString(2131887802);
            // When the page sets neither text, both come from the fragment: its close button text
            // and its "positiveButtonText" argument.
            if (closeText == null && positiveText == null) {
                closeText = welcomeFragment.getCloseButtonText();
                positiveText = ((Fragment) welcomeFragment).getArguments().getString("positiveButtonText");
            }
            if (Strings.isNullOrEmpty(closeText)) {
                closeText = welcomeFragment.getCloseButtonText();
            }
            // Only an empty positive text is replaced by the argument; a null one is passed
            // through unchanged.
            if (positiveText != null && positiveText.isEmpty()) {
                positiveText = ((Fragment) welcomeFragment).getArguments().getString("positiveButtonText");
            }
            welcomeFragment.setButtonTexts(closeText, label, positiveText);
            return;
        }
        // Load failed: page texts are ignored and the fragment defaults are used.
        String closeText = this.fragment.getCloseButtonText();
        String positiveText = ((Fragment) this.fragment).getArguments().getString("positiveButtonText");
        Activity activity = null;
        if (((Fragment) this.fragment).mHost != null) {
            activity = (HostActivity) ((Fragment) this.fragment).mHost.activity;
        }
        String label = activity.getString(2131887802);
        this.fragment.setButtonTexts(closeText, label, positiveText);
    }
}
