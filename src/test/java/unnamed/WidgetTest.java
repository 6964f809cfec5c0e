/*
 * Both tests drive the widget provider the way a home screen would: they bind a widget id to the
 * provider, send it an update broadcast, and read the views the shadow manager recorded for that
 * id. The first test runs the configure activity for id 7 before updating. It then clicks the four
 * action views by resource name and collects each started screen, following the proxy one step on
 * to the document list. The second test updates id 8 without configuring it and expects the
 * provider's message text. Each test brackets its work with a LaunchRun given an account name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.docs.app.NewMainProxyActivity;
import com.google.android.apps.docs.widget.CakemixAppWidgetProvider;
import com.google.android.apps.docs.widget.WidgetConfigureActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen adds the widget: its configure activity takes the device's account, the update
 * broadcast draws the four actions, and each action's tap starts its screen for that account.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
  @Test
  public void widgetActionsStartTheirScreens() throws Exception {
    LaunchRun run = LaunchRun.start("someone@example.com");
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.camera", true);
    AppWidgetManager manager = AppWidgetManager.getInstance(app);
    shadowOf(manager).bindAppWidgetId(7, new ComponentName(app, CakemixAppWidgetProvider.class));
    Activity configure = Robolectric.buildActivity(WidgetConfigureActivity.class,
        new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra("appWidgetId", 7)).setup().get();
    // A configure screen must report RESULT_OK and echo the widget id, or the host drops the
    // widget.
    assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
    assertEquals(7, shadowOf(configure).getResultIntent().getIntExtra("appWidgetId", 0));

    app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        .setComponent(new ComponentName(app, CakemixAppWidgetProvider.class))
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7}));
    // Delivers the broadcast so the provider's update has run and views for id 7 exist before
    // getViewFor reads them.
    ShadowLooper.idleMainLooper();
    View widget = shadowOf(manager).getViewFor(7);
    List<String> screens = new ArrayList<>();
    for (String button : new String[] {"new_main_proxy_target", "create_new_doc_target",
        "doc_scanner_target", "pick_files_to_upload_target"}) {
      // Looks each action up by its resource name. Each click is expected to start one activity,
      // which getNextStartedActivity then removes from the application's queue.
      widget.findViewById(app.getResources().getIdentifier(button, "id", app.getPackageName())).performClick();
      Intent intent = shadowOf(app).getNextStartedActivity();
      assertEquals("someone@example.com", intent.getStringExtra("accountName"));
      screens.add(intent.getComponent().getShortClassName());
      // Only proxy intents are built into real activities, so each proxy tap adds a second entry;
      // the scanner and picker taps add just their own names.
      if (intent.getComponent().getClassName().equals(NewMainProxyActivity.class.getName())) {
        // The proxy hands the account (and the dialog to show) on to the document list.
        Activity proxy = Robolectric.buildActivity(NewMainProxyActivity.class, intent).setup().get();
        Intent list = shadowOf(proxy).getNextStartedActivity();
        screens.add(list.getComponent().getShortClassName() + ":" + list.getStringExtra("accountName")
            + ":" + list.getSerializableExtra("dialogToShow"));
      }
    }
    // Six entries: four taps plus one document-list entry per proxy tap. dialogToShow tells the
    // plain open (NONE) apart from the create action (CREATE_NEW).
    assertEquals("[.app.NewMainProxyActivity, .app.DocListActivity:someone@example.com:NONE,"
        + " .app.NewMainProxyActivity, .app.DocListActivity:someone@example.com:CREATE_NEW,"
        + " .drive.capture.DocScannerActivity, .drive.filepicker.PickFilesToUploadActivity]",
        screens.toString());
    run.stop();
  }

  @Test
  public void unconfiguredWidgetShowsItsMessage() throws Exception {
    LaunchRun run = LaunchRun.start("someone@example.com");
    Application app = RuntimeEnvironment.getApplication();
    AppWidgetManager manager = AppWidgetManager.getInstance(app);
    // The home screen placed the widget, but its configure screen never ran: no account is stored.
    shadowOf(manager).bindAppWidgetId(8, new ComponentName(app, CakemixAppWidgetProvider.class));
    app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        .setComponent(new ComponentName(app, CakemixAppWidgetProvider.class))
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {8}));
    ShadowLooper.idleMainLooper();
    TextView message = shadowOf(manager).getViewFor(8).findViewById(R.id.text);
    assertEquals(app.getString(R.string.widget_updater_2), message.getText().toString());
    run.stop();
  }
}
