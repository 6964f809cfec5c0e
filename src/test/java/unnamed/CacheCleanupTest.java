package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.preferences.DocsPreferencesActivity;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The content store's clean-up keeps the pinned files' content and drops the cached rest. */
@RunWith(RobolectricTestRunner.class)
public class CacheCleanupTest {
  private static final AccountId ACCOUNT = new AccountId("someone@example.com");
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private LaunchRun run;

  @After
  public void stop() {
    if (run != null) {
      run.stop();
    }
  }

  @Test
  public void clearCacheFromSettingsDropsTheCachedFilesAndKeepsThePinned() throws Exception {
    Files.write(folder.newFile("notes.txt").toPath(), new byte[] {1, 2});
    Files.write(folder.newFile("other.txt").toPath(), new byte[] {3, 4});
    OfflinePinTest.onWifi();
    run = LaunchRun.start(ACCOUNT.name, folder.getRoot());
    DocListActivity screen = (DocListActivity) run.screen();
    EntryRepository<EntrySpec> entries = screen.resolverProvider.get();
    ResourceSpec notes = new ResourceSpec(ACCOUNT, run.server.fileIds().get(1));
    ResourceSpec other = new ResourceSpec(ACCOUNT, run.server.fileIds().get(2));
    long otherId = ((DatabaseEntrySpec) entries.getDocumentNew(other).getEntrySpec()).sqlId;
    screen.analyticsLogger.get().setPinned(entries.getDocumentNew(notes), true);
    run.idle();
    // Another app reads other.txt through the storage provider: its content is cached.
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    StorageAccessTest.binder(run, () -> {
      try (ParcelFileDescriptor fd = resolver.openFileDescriptor(DocumentsContract.buildDocumentUri(
          "com.google.android.apps.docs.storage", "acc=1;doc=" + otherId), "r")) {
        return null;
      }
    });
    ContentManager content = ((DriveAppComponent) ApplicationComponentHolder.instance
        .getSingletonComponent(RuntimeEnvironment.getApplication())).graph.get(ContentManager.class);
    ContentKey key = new ContentKey("text/plain");
    assertEquals(ContentManager.LocalContentState.UP_TO_DATE, content.getLocalContentState(entries.getDocumentNew(other), key));

    Intent intent = SettingsTest.drawerItem(run, run.screen().getString(R.string.navigation_items_builder_settings));
    DocsPreferencesActivity settings = Robolectric.buildActivity(DocsPreferencesActivity.class, intent).setup().get();
    SettingsTest.click(settings, settings.getPreferenceScreen().findPreference("clear_cache"));
    SettingsTest.settle();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    SettingsTest.settle();
    run.idle();
    assertEquals(ContentManager.LocalContentState.UNAVAILABLE, content.getLocalContentState(entries.getDocumentNew(other), key));
    assertEquals(ContentManager.LocalContentState.UP_TO_DATE, content.getLocalContentState(entries.getDocumentNew(notes), key));
  }
}
