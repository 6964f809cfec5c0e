package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.backup.BackupDataOutput;
import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;

import com.google.android.apps.docs.drive.app.backup.DriveBackupAgent;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.BackupAgentController;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.BackupDataOutputFactory;
import org.robolectric.shadows.ShadowLooper;

/**
 * The system backs the app up after its welcome pages were seen and a promo counted: the agent
 * writes the welcome's preference file and the counter; restored into a fresh install, the next
 * start goes past the welcome pages and the counter is back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBackupTest {
  @Test
  public void backupRestoresSettingsIntoFreshInstall() throws Exception {
    LaunchRun run = LaunchRun.start(null);
    Activity welcome = run.screen();
    for (String button : new String[] {"next_button", "next_button", "done_button"}) {
      welcome.findViewById(
          welcome.getResources().getIdentifier(button, "id", welcome.getPackageName())).performClick();
      ShadowLooper.idleMainLooper();
    }
    Context app = welcome.getApplicationContext();
    PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("NumPromoDisplays", 3).commit();

    BackupDataOutput data = BackupDataOutputFactory.newInstance();
    BackupAgentController.of(new DriveBackupAgent()).create().get()
        .onBackup(null, data, state(app, "backup.state"));
    List<BackupDataEntity> entities = shadowOf(data).getEntities();

    // A fresh install: the app's settings are gone.
    app.getSharedPreferences("WarmWelcomePersister", 0).edit().clear().commit();
    PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
    BackupDataInputBuilder restore = BackupDataInputBuilder.newBuilder();
    for (BackupDataEntity entity : entities) {
      restore.addEntity(entity);
    }
    BackupAgentController.of(new DriveBackupAgent()).create().get()
        .onRestore(restore.build(), 1, state(app, "restore.state"));

    // The restored file is read again, as a new process reads it.
    assertTrue(app.getSharedPreferences("WarmWelcomePersister", Context.MODE_MULTI_PROCESS)
        .getBoolean("Viewed", false));
    assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("NumPromoDisplays", 0));
    LaunchRun again = LaunchRun.start(null);
    assertFalse(again.screen().getClass().getName().endsWith("WelcomeActivity"));
    again.stop();
    run.stop();
  }

  private static ParcelFileDescriptor state(Context context, String name) throws Exception {
    return ParcelFileDescriptor.open(new File(context.getCacheDir(), name),
        ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
  }
}
