package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.app.NewMainProxyActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Without an account the launcher asks for one; signing in (the sign-in stand-in) leads to that
 * account's document list, filled from the file store's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
  @Test
  public void signInFromThePromptOpensTheAccountsList() throws Exception {
    LaunchRun run = LaunchRun.start(null);
    run.server.setUser("new@example.com");
    run.server.addFile("root", "Trip plan.txt", "text/plain", "Day 1".getBytes(StandardCharsets.UTF_8));
    // The first start's welcome pages, skipped, hand over to the launcher asking for an account.
    run.screen().findViewById(R.id.skip_button).performClick();
    run.idle();
    Intent prompt = shadowOf(run.screen()).getNextStartedActivity();
    Activity proxy = Robolectric.buildActivity(NewMainProxyActivity.class, prompt).setup().get();
    // The user signs in on the device's sign-in screen.
    shadowOf(AccountManager.get(proxy)).addAccount(new Account("new@example.com", "com.google"));
    run.idle();
    Intent list = shadowOf(proxy).getNextStartedActivity();
    assertEquals(DocListActivity.class.getName(), list.getComponent().getClassName());
    assertEquals("new@example.com", list.getStringExtra("accountName"));
    run.chain.add(Robolectric.buildActivity(DocListActivity.class, list).setup().get());
    run.idle();
    assertTrue(run.shownTexts().contains("Trip plan.txt"));
    run.stop();
  }
}
