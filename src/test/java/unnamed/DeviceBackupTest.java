package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DeviceBackupTest {
  @After
  public void endProcess() {
    ApplicationComponentHolder.instance = null;
  }

  @Test
  public void backupsListAndDelete() throws Exception {
    BackupServer backups = BackupServer.start().useAsBackupService();
    long now = System.currentTimeMillis();
    backups.addBackup("someone@example.com", "e1", "Pixel", "Pixel 3", false, true, now - 3600_000L, 0, 42L);
    backups.addBackup("someone@example.com", "e2", "+15550001", "+1 555 0001", true, true, now - 7200_000L, 0, 0L);
    backups.addItem("someone@example.com", "e1", 1, "com.example.notes", "Notes", 2048, now, false);
    backups.addItem("someone@example.com", "e1", 3, "", "", 0, now, true);
    LaunchRun run = LaunchRun.start("someone@example.com");
    Activity screen = run.screen();
    Intent intent = new Intent(screen, BackupEntityListActivity.class);
    AccountIntents.putAccount(intent, new AccountId("someone@example.com"));
    BackupEntityListActivity list = Robolectric.buildActivity(BackupEntityListActivity.class, intent).setup().get();
    for (int i = 0; i < 50 && list.entityInfos == null; i++) { Thread.sleep(100); ShadowLooper.idleMainLooper(); }
    ShadowLooper.idleMainLooper();
    System.out.println("ENTITIES " + list.entityInfos);
    StringBuilder sb = new StringBuilder();
    WidgetTestDump.dump(list.getWindow().getDecorView(), 0, sb);
    System.out.println(sb);
    run.stop();
    backups.stop();
  }
}
