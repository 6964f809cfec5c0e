/*
 * Hosts a WelcomePageFragment in a LifecycleFragmentActivity that Robolectric builds, and checks
 * its view, tag and arguments both before and after the controller recreates the activity. A
 * second test passes a message straight to a HappinessHandler bound to the activity and checks
 * that the fragment is still resumed afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.docs.welcome.R;
import com.google.android.libraries.docs.welcome.WelcomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A page fragment added to a fragment host shows its view and is made again, arguments and all, after recreation. */
@RunWith(RobolectricTestRunner.class)
public class HostActivityFragmentTest {
  @Test
  public void addedFragmentShowsItsViewAndSurvivesRecreation() {
    ActivityController<LifecycleFragmentActivity> controller =
        Robolectric.buildActivity(LifecycleFragmentActivity.class).setup();
    LifecycleFragmentActivity activity = controller.get();

    // Position 3 and the layout go into the fragment's arguments as positionKey and layoutKey; the
    // assertions expect the view's tag to be the position.
    WelcomePageFragment page = WelcomePageFragment.newInstance(3, R.layout.account_list_adapter);
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, page, "page").commit();
    // Runs the commit at once, so the view exists and the fragment is resumed by the next line.
    activity.getSupportFragmentManager().executePendingTransactions();

    View view = page.getView();
    assertNotNull(view);
    assertTrue(page.isResumed());
    ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
    assertSame(content, view.getParent());
    assertEquals(3, view.getTag());

    // recreate destroys the activity and builds a new one; its fragment manager restores a new
    // fragment instance under the tag "page".
    controller.recreate();
    LifecycleFragmentActivity recreated = controller.get();
    assertNotSame(activity, recreated);
    WelcomePageFragment restored =
        (WelcomePageFragment) recreated.getSupportFragmentManager().findFragmentByTag("page");
    assertNotNull(restored);
    assertNotSame(page, restored);
    // The arguments are restored with the fragment, and the view rebuilt from them carries the
    // same tag, 3.
    assertEquals(3, restored.getArguments().getInt("positionKey"));
    assertEquals(R.layout.account_list_adapter, restored.getArguments().getInt("layoutKey"));
    assertNotNull(restored.getView());
    assertSame(recreated.findViewById(android.R.id.content), restored.getView().getParent());
    assertEquals(3, restored.getView().getTag());
  }

  @Test
  public void pendingResumeMessageLeavesFragmentsResumed() {
    LifecycleFragmentActivity activity =
        Robolectric.buildActivity(LifecycleFragmentActivity.class).setup().get();
    WelcomePageFragment page = WelcomePageFragment.newInstance(1, R.layout.account_list_adapter);
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
    activity.getSupportFragmentManager().executePendingTransactions();

    // handleMessage is called directly, not through a looper, so its effect is complete before the
    // assertion.
    new HappinessHandler(activity).handleMessage(Message.obtain(null, 2));

    assertTrue(page.isResumed());
  }
}
