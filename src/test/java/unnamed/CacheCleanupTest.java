/*
 * Tests that the content store's clean-up keeps pinned files' content and drops cached content.
 * Each test seeds files into the local store, launches the app, pins one file and has another app
 * read others through the storage provider so their content is cached. It then triggers one
 * clean-up: Clear cache in Settings, a smaller cache size, or the migration that runs some seconds
 * after launch. Each test finishes by asking the ContentManager from the app's component graph for
 * every file's local content state. The launched run lives in a field so the After method can stop
 * it even when a test fails.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.preference.ListPreference;
import android.preference.Preference;
import android.provider.DocumentsContract;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.preferences.DocsPreferencesActivity;

import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

/** The content store's clean-up keeps the pinned files' content and drops the cached rest. */
@RunWith(RobolectricTestRunner.class)
public class CacheCleanupTest {
  /**
   * The same account both starts the run and builds the ResourceSpecs, so the specs look up
   * entries of the signed-in account.
   */
  private static final AccountId ACCOUNT = new AccountId("someone@example.com");
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private LaunchRun run;

  /**
   * Stops the run's server and app after each test; run stays null when a test fails before the
   * launch returned.
   */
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
    // The tests take the ids at index 1 and 2 as notes.txt and other.txt, in the order the files
    // were written.
    ResourceSpec notes = new ResourceSpec(ACCOUNT, run.server.fileIds().get(1));
    ResourceSpec other = new ResourceSpec(ACCOUNT, run.server.fileIds().get(2));
    // The local sqlId is kept because read builds the storage provider's document id from it.
    long otherId = ((DatabaseEntrySpec) entries.getDocumentNew(other).getEntrySpec()).sqlId;
    screen.analyticsLogger.get().setPinned(entries.getDocumentNew(notes), true);
    // Idling lets the pin's download finish before the cache and the clear are exercised.
    run.idle();
    // Another app reads other.txt through the storage provider: its content is cached.
    read(otherId);
    ContentManager content = ((DriveAppComponent) ApplicationComponentHolder.instance
        .getSingletonComponent(RuntimeEnvironment.getApplication())).graph.get(ContentManager.class);
    ContentKey key = new ContentKey("text/plain");
    // Precondition: without other.txt being cached first, the UNAVAILABLE check after the clear
    // would prove nothing.
    assertEquals(ContentManager.LocalContentState.UP_TO_DATE, content.getLocalContentState(entries.getDocumentNew(other), key));

    // drawerItem returns the intent the drawer's Settings item starts, and the settings activity
    // is built from that intent.
    Intent intent = SettingsTest.drawerItem(run, run.screen().getString(R.string.navigation_items_builder_settings));
    DocsPreferencesActivity settings = Robolectric.buildActivity(DocsPreferencesActivity.class, intent).setup().get();
    SettingsTest.click(settings, settings.getPreferenceScreen().findPreference("clear_cache"));
    SettingsTest.settle();
    // Confirms the dialog; the settles and the idle that follow let the clear finish before states
    // are read.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    SettingsTest.settle();
    run.idle();
    assertEquals(ContentManager.LocalContentState.UNAVAILABLE, content.getLocalContentState(entries.getDocumentNew(other), key));
    // The pinned notes.txt keeps its content while the merely cached other.txt has lost it.
    assertEquals(ContentManager.LocalContentState.UP_TO_DATE, content.getLocalContentState(entries.getDocumentNew(notes), key));
  }

  /** After a clear of the cache has ended, Settings' "Clear cache" is enabled again and a tap asks again. */
  @Test
  public void clearCacheCanBeTappedAgainAfterTheClearHasEnded() throws Exception {
    Files.write(folder.newFile("notes.txt").toPath(), new byte[] {1, 2});
    run = LaunchRun.start(ACCOUNT.name, folder.getRoot());
    Intent intent = SettingsTest.drawerItem(run, run.screen().getString(R.string.navigation_items_builder_settings));
    DocsPreferencesActivity settings = Robolectric.buildActivity(DocsPreferencesActivity.class, intent).setup().get();
    Preference clearCache = settings.getPreferenceScreen().findPreference("clear_cache");
    SettingsTest.click(settings, clearCache);
    SettingsTest.settle();
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    SettingsTest.settle();
    run.idle();
    SettingsTest.settle();
    // Once the clear has finished, the summary is back to its normal text, not one shown during
    // the clear.
    assertEquals(settings.getString(R.string.clear_cache_preference_summary), String.valueOf(clearCache.getSummary()));
    assertTrue("Clear cache is enabled again", clearCache.isEnabled());
    SettingsTest.click(settings, clearCache);
    SettingsTest.settle();
    // The activity shows its one "Clear cache" dialog again.
    assertTrue("A second tap asks again", ask.isShowing());
  }

  /** Another app reads the document through the storage provider: its content is cached. */
  private void read(long id) throws Exception {
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    StorageAccessTest.binder(run, () -> {
      // The document id joins "acc=1;doc=" with the entry's sqlId; opening it for reading and
      // closing it at once is enough to get the content cached.
      try (ParcelFileDescriptor fd = resolver.openFileDescriptor(DocumentsContract.buildDocumentUri(
          "com.google.android.apps.docs.storage", "acc=1;doc=" + id), "r")) {
        return null;
      }
    });
  }

  @Test
  public void aSmallerCacheSizeDropsTheLeastRecentlyOpenedCachedFileAndKeepsThePinned() throws Exception {
    Files.write(folder.newFile("a.txt").toPath(), new byte[] {1, 2});
    // 13 << 20 is 13 MiB, so the two binary files together hold 26 MiB, while the pinned a.txt
    // holds only 2 bytes.
    Files.write(folder.newFile("b.bin").toPath(), new byte[13 << 20]);
    Files.write(folder.newFile("c.bin").toPath(), new byte[13 << 20]);
    OfflinePinTest.onWifi();
    // Cached (unencrypted) content is handed to readers as it is, not copied per read.
    run = LaunchRun.start(ACCOUNT.name, folder.getRoot(),
        start -> start.server.putClientFlag("disableEncryptionOnInternalStorage", true));
    DocListActivity screen = (DocListActivity) run.screen();
    EntryRepository<EntrySpec> entries = screen.resolverProvider.get();
    LegacyEntry[] files = new LegacyEntry[3];
    for (int i = 0; i < 3; i++) {
      files[i] = entries.getDocumentNew(new ResourceSpec(ACCOUNT, run.server.fileIds().get(i + 1)));
    }
    screen.analyticsLogger.get().setPinned(files[0], true);
    run.idle();
    // b.bin is read before c.bin, which makes b.bin the least recently opened cached file.
    read(((DatabaseEntrySpec) files[1].getEntrySpec()).sqlId);
    read(((DatabaseEntrySpec) files[2].getEntrySpec()).sqlId);

    Intent intent = SettingsTest.drawerItem(run, run.screen().getString(R.string.navigation_items_builder_settings));
    ActivityController<DocsPreferencesActivity> settings = Robolectric.buildActivity(DocsPreferencesActivity.class, intent).setup();
    ListPreference cacheSize = (ListPreference) settings.get().getPreferenceScreen().findPreference("shared_preferences.cache_size");
    SettingsTest.click(settings.get(), cacheSize);
    SettingsTest.settle();
    // findIndexOfValue maps the entry value "50" to its row in the list dialog, and that row is
    // clicked.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(cacheSize.findIndexOfValue("50"));
    SettingsTest.settle();
    // Pausing the settings screen and then idling lets the new size's clean-up run before any
    // state is read.
    settings.pause();
    run.idle();
    ContentManager content = ((DriveAppComponent) ApplicationComponentHolder.instance
        .getSingletonComponent(RuntimeEnvironment.getApplication())).graph.get(ContentManager.class);
    ContentManager.LocalContentState[] states = new ContentManager.LocalContentState[3];
    for (int i = 0; i < 3; i++) {
      // The entry is fetched again rather than reused, and its own MIME type builds the key, so
      // the text file and the binary files are each queried with their own key.
      LegacyEntry file = entries.getDocumentNew(files[i].getEntrySpec());
      states[i] = content.getLocalContentState(file, new ContentKey(file.getMimeType()));
    }
    // Expected result: pinned a.txt kept, least recently opened b.bin dropped, more recently read
    // c.bin kept.
    assertEquals(java.util.Arrays.asList(ContentManager.LocalContentState.UP_TO_DATE, ContentManager.LocalContentState.UNAVAILABLE,
        ContentManager.LocalContentState.UP_TO_DATE), java.util.Arrays.asList(states));
  }

  @Test
  public void theMigrationToTheNewStoreMovesThePinnedFileAndDropsTheCachedOne() throws Exception {
    Files.write(folder.newFile("notes.txt").toPath(), new byte[] {1, 2});
    Files.write(folder.newFile("other.txt").toPath(), new byte[] {3, 4});
    OfflinePinTest.onWifi();
    // The device's storage has room for a copy of the pinned file.
    ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
    run = LaunchRun.start(ACCOUNT.name, folder.getRoot());
    DocListActivity screen = (DocListActivity) run.screen();
    EntryRepository<EntrySpec> entries = screen.resolverProvider.get();
    ResourceSpec notes = new ResourceSpec(ACCOUNT, run.server.fileIds().get(1));
    ResourceSpec other = new ResourceSpec(ACCOUNT, run.server.fileIds().get(2));
    ContentManager content = ((DriveAppComponent) ApplicationComponentHolder.instance
        .getSingletonComponent(RuntimeEnvironment.getApplication())).graph.get(ContentManager.class);
    ContentKey key = new ContentKey("text/plain");
    screen.analyticsLogger.get().setPinned(entries.getDocumentNew(notes), true);
    // run.until polls until the pinned download is done, so the migration later finds the pinned
    // content in place.
    assertTrue(run.until(() -> content.getLocalContentState(entries.getDocumentNew(notes), key)
        == ContentManager.LocalContentState.UP_TO_DATE));
    read(((DatabaseEntrySpec) entries.getDocumentNew(other).getEntrySpec()).sqlId);
    // 12 s after the launch the app's clean-up tasks run: the content store's migration.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
    run.idle();
    LegacyEntry pinned = entries.getDocumentNew(notes);
    assertTrue(pinned.isSyncing() && entries.getDocumentNew(other).isSyncing());
    assertEquals(ContentManager.LocalContentState.UNAVAILABLE, content.getLocalContentState(entries.getDocumentNew(other), key));
    // fetchContent yields a pipe; reading its read end back as the original two bytes shows the
    // pinned content survived the move intact.
    try (PipeHandle pipe = content.fetchContent(pinned.getEntrySpec(), key).get();
        ParcelFileDescriptor.AutoCloseInputStream in = new ParcelFileDescriptor.AutoCloseInputStream(pipe.getReadFd())) {
      assertArrayEquals(new byte[] {1, 2}, in.readAllBytes());
    }
  }
}
