/*
 * Runs two launches in order inside one test. On the first launch, the welcome screen's next
 * button is clicked until it hides, which counts the pages. Clicking done must then finish the
 * screen and start the proxy activity with promptForAccount set. The second launch must open the
 * proxy directly with that extra. Because the second launch is expected to skip the welcome pages,
 * the two launches cannot be split into separate tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.apps.docs.app.NewMainProxyActivity;
import com.google.android.apps.docs.welcome.warmwelcome.TrackingWelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The first start shows the welcome pages; paged through to Done, they hand over to the launcher
 * asking for an account, and the next start asks for the account without them.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
  @Test
  public void welcomePagesShowOnlyOnFirstStart() throws Exception {
    LaunchRun first = LaunchRun.start(null);
    Activity welcome = first.screen();
    assertEquals(TrackingWelcomeActivity.class, welcome.getClass());
    View next = welcome.findViewById(R.id.next_button);
    View done = welcome.findViewById(R.id.done_button);
    // Counts the page already shown. Each click adds one, including the click that hides next, so
    // 3 means exactly two clicks.
    int pages = 1;
    while (next.getVisibility() == View.VISIBLE) {
      next.performClick();
      // Lets work posted by the click run before the loop reads next's visibility again.
      ShadowLooper.idleMainLooper();
      pages++;
    }
    assertEquals(3, pages);
    assertEquals(View.VISIBLE, done.getVisibility());
    done.performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(welcome.isFinishing());
    Intent continuation = shadowOf(welcome).getNextStartedActivity();
    assertEquals(NewMainProxyActivity.class.getName(), continuation.getComponent().getClassName());
    assertTrue(continuation.getBooleanExtra("promptForAccount", false));
    first.stop();

    LaunchRun second = LaunchRun.start(null);
    assertEquals(NewMainProxyActivity.class, second.screen().getClass());
    assertTrue(second.screen().getIntent().getBooleanExtra("promptForAccount", false));
    second.stop();
  }
}
