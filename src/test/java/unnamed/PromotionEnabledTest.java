package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;

import android.net.Uri;
import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Another app asks the promotion provider whether the offer is on: by the offer's country rule from
 * the client flags (here a whitelist of countries, and the device tells none), and the provider
 * answers no other question.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionEnabledTest {
  private LaunchRun run;

  @After
  public void endProcess() {
    ApplicationComponentHolder.instance = null;
    if (run != null) {
      run.stop();
    }
  }

  @Test
  public void otherAppsLearnWhetherThePromotionIsOn() throws Exception {
    run = LaunchRun.start("someone@example.com", null,
        start -> start.server.putClientFlag("oemCountryRestriction", "Whitelist"));
    Uri provider = Uri.parse("content://com.google.android.apps.docs.promotion");
    Bundle answer = run.screen().getContentResolver().call(provider, "available", null, null);
    assertFalse(answer.getBoolean("available", true));
    assertNull(run.screen().getContentResolver().call(provider, "offers", null, null));
  }
}
