package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.app.NewMainProxyActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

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

  /** The drawer's "Add account" opens the device's sync settings narrowed to Google accounts. */
  @Test
  public void addAccountInTheDrawersAccountListOpensSyncSettingsForGoogleAccounts() throws Exception {
    LaunchRun run = LaunchRun.start("someone@example.com");
    DocListActivity screen = (DocListActivity) run.screen();
    screen.drawerController.openDrawer();
    run.idle();
    // A tap on the selected account in the drawer's header shows the account list.
    View drawer = screen.findViewById(R.id.navigation_container);
    ArrayList<View> found = new ArrayList<>();
    drawer.findViewsWithText(found, "someone@example.com", View.FIND_VIEWS_WITH_TEXT);
    found.get(0).performClick();
    run.idle();
    // The list's last row is "Add account".
    RecyclerView list = (RecyclerView) found.get(0).getParent().getParent();
    int last = list.getAdapter().getItemCount() - 1;
    list.scrollToPosition(last);
    run.idle();
    list.findViewHolderForAdapterPosition(last).itemView.performClick();
    run.idle();
    Intent started = shadowOf(screen).getNextStartedActivity();
    assertEquals(Settings.ACTION_SYNC_SETTINGS, started.getAction());
    assertArrayEquals(new String[] {"com.google"},
        started.getStringArrayExtra(Settings.EXTRA_ACCOUNT_TYPES));
    run.stop();
  }
}
