package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
  @After
  public void endProcess() {
    ApplicationComponentHolder.instance = null;
  }

  @Test
  public void firstRunShowsWelcomeOnce() throws Exception {
    LaunchRun run = LaunchRun.start(null);
    Activity welcome = run.screen();
    System.out.println("SCREEN " + welcome.getClass().getName());
    for (String button : new String[] {"next_button", "next_button", "done_button"}) {
      View v = welcome.findViewById(welcome.getResources().getIdentifier(button, "id", welcome.getPackageName()));
      System.out.println("CLICK " + button + " visible=" + v.getVisibility());
      v.performClick();
      ShadowLooper.idleMainLooper();
    }
    System.out.println("FINISHING " + welcome.isFinishing());
    Intent next = shadowOf(welcome).getNextStartedActivity();
    System.out.println("NEXT " + next + " " + (next == null ? "" : next.getExtras()));
    Activity proxy = Robolectric.buildActivity(com.google.android.apps.docs.app.NewMainProxyActivity.class, next).setup().get();
    ShadowLooper.idleMainLooper();
    System.out.println("PROXY finishing=" + proxy.isFinishing() + " accounts=" + java.util.Arrays.toString(android.accounts.AccountManager.get(proxy).getAccounts()));
    shadowOf(android.accounts.AccountManager.get(proxy)).addAccount(new android.accounts.Account("new@example.com", "com.google"));
    ShadowLooper.idleMainLooper();
    System.out.println("PROXY2 finishing=" + proxy.isFinishing());
    Intent n2 = shadowOf(proxy).getNextStartedActivity();
    System.out.println("NEXT2 " + n2 + " " + (n2 == null ? "" : n2.getExtras()));
    run.stop();
  }
}
