package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.android.apps.docs.shareitem.UploadMenuActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Files shared into the app, picked in it, and the share sheet's targets: uploaded to the store. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
  private static final String ACCOUNT = "someone@example.com";

  private LaunchRun run;
  private Screens screens;

  @After
  public void endProcess() {
    run.server.stop();
    ApplicationComponentHolder.instance = null;
  }

  /** Starts the app on a store that holds a folder "Receipts" and a file in My Drive. */
  private void start() throws Exception {
    Screens.device("android.permission.READ_EXTERNAL_STORAGE");
    File files = Files.createTempDirectory("drive").toFile();
    new File(files, "Receipts").mkdir();
    Files.write(new File(files, "todo.txt").toPath(), "call home".getBytes(StandardCharsets.UTF_8));
    run = LaunchRun.start(ACCOUNT, files);
    screens = new Screens(run);
  }

  /** A file another app shares, in the device's shared storage. */
  private static Uri sharedFile(String name, String text) throws Exception {
    File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return Uri.fromFile(file);
  }

  /** The upload menu's dialog, as shown. */
  private static AlertDialog uploadDialog() {
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog instanceof AlertDialog && dialog.isShowing()) {
        return (AlertDialog) dialog;
      }
    }
    throw new AssertionError("no upload dialog");
  }

  /** The stored file of that title, or null. */
  private JSONObject stored(String title) throws Exception {
    for (String id : run.server.fileIds()) {
      if (title.equals(run.server.file(id).optString("title"))) {
        return run.server.file(id);
      }
    }
    return null;
  }

  private String content(JSONObject file) throws Exception {
    return new String(run.server.content(file.getString("id")), StandardCharsets.UTF_8);
  }

  @Test
  public void aSharedFileIsUploadedUnderTheTitleTyped() throws Exception {
    start();
    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_STREAM, sharedFile("notes.txt", "milk, eggs"))
        .setClassName(RuntimeEnvironment.getApplication(), UploadMenuActivity.class.getName());
    screens.open(send);
    AlertDialog dialog = uploadDialog();
    EditText title = dialog.findViewById(com.google.android.apps.docs.R.id.title_edit_text);
    assertEquals("notes.txt", title.getText().toString());
    title.setText("Shopping list");
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    run.idle();
    screens.follow();
    JSONObject file = stored("Shopping list");
    assertEquals("root", file.getJSONArray("parents").getJSONObject(0).getString("id"));
    assertEquals("milk, eggs", content(file));
  }
}
