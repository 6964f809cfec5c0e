/*
 * Builds the policy exception screen straight from an intent carrying the extras the policy check
 * sends, then inspects the dialog it shows. The message must name the file from the filename
 * extra. The neutral button must start a view intent for helpUrl and finish the activity. A
 * LaunchRun started with null brackets the whole test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.apps.docs.security.whitelisting.WhitelistingExceptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A file blocked by the organization's app policy: the screen the policy check starts explains it
 * and its help button opens the organization's help page.
 */
@RunWith(RobolectricTestRunner.class)
public class WhitelistingDialogTest {
  @Test
  public void blockedFileDialogOpensHelp() throws Exception {
    LaunchRun run = LaunchRun.start(null);
    // As WhitelistingPolicyChecker.isPackageWhitelisted starts it for a signature mismatch.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WhitelistingExceptionActivity.class)
        .putExtra("filename", "Budget.xlsx")
        .putExtra("applicationLabel", "Sheets Viewer")
        .putExtra("exceptionClass", 2)
        .putExtra("helpUrl", "https://example.com/policy-help")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    // setup() drives the activity through create, start and resume, so its dialog is already
    // showing when this returns.
    WhitelistingExceptionActivity activity =
        Robolectric.buildActivity(WhitelistingExceptionActivity.class, intent).setup().get();
    // Takes the most recently shown dialog; the cast expects the screen to have used an
    // AlertDialog.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Your organization does not allow Budget.xlsx to be opened in this app.",
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // Runs work posted by the click before the started intent and finishing state are checked.
    ShadowLooper.idleMainLooper();
    Intent help = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, help.getAction());
    assertEquals("https://example.com/policy-help", help.getDataString());
    assertTrue(activity.isFinishing());
    run.stop();
  }
}
