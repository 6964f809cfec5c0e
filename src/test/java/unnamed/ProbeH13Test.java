package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.google.android.apps.docs.R;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProbeH13Test {
  @Test
  public void probe() throws Exception {
    File files = Files.createTempDirectory("drive").toFile();
    new File(files, "Receipts").mkdir();
    Files.write(new File(files, "todo.txt").toPath(), "call home".getBytes("UTF-8"));
    Files.write(new File(files, "Receipts/march.pdf").toPath(), "%PDF-1.4 march".getBytes("UTF-8"));
    LaunchRun run = LaunchRun.start("a@example.com", files);
    Screens screens = new Screens(run);
    Intent get = new Intent(Intent.ACTION_GET_CONTENT).setType("text/plain").addCategory(Intent.CATEGORY_OPENABLE)
        .setClassName(run.screen(), "com.google.android.apps.docs.drive.filepicker.GetContentActivity");
    Activity a = screens.open(get);
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); run.idle();
    System.out.println("PROBE a=" + a + " finishing=" + a.isFinishing() + " next=" + shadowOf(a).peekNextStartedActivity() + " dialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog());
    Activity p = screens.follow();
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); run.idle();
    com.google.android.apps.docs.entrypicker.PickEntryDialogFragment frag = (com.google.android.apps.docs.entrypicker.PickEntryDialogFragment) ((HostActivity) p).getSupportFragmentManager().findFragmentByTag("PickEntryActivity");
    android.app.Dialog dlg = frag.getDialog();
    System.out.println("PROBE p=" + p + " dialog=" + dlg);
    java.util.List<String> t = new java.util.ArrayList<>();
    View row = null;
    for (View v : org.robolectric.util.ReflectionHelpers.<java.util.ArrayList<View>>callStaticMethod(ProbeH13Test.class, "all", org.robolectric.util.ReflectionHelpers.ClassParameter.from(View.class, dlg.getWindow().getDecorView()))) {
      if (v instanceof android.widget.TextView && "todo.txt".contentEquals(((android.widget.TextView) v).getText())) { row = v; }
    }
    while (row.getId() != R.id.doc_list) row = (View) row.getParent();
    System.out.println("PROBE row listeners=" + row.hasOnClickListeners() + " tag=" + row.getTag()); row.performClick(); run.idle();
    android.widget.Button ok = ((android.app.AlertDialog) dlg).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
    System.out.println("PROBE ok enabled=" + ok.isEnabled() + " " + ok.getText());
    ok.performClick(); run.idle();
    System.out.println("PROBE p finishing=" + p.isFinishing() + " result=" + shadowOf(p).getResultCode() + " " + shadowOf(p).getResultIntent() + " " + (shadowOf(p).getResultIntent() == null ? "" : shadowOf(p).getResultIntent().getExtras()));
    Activity g = screens.back();
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); run.idle();
    System.out.println("PROBE g=" + g + " finishing=" + g.isFinishing() + " result=" + shadowOf(g).getResultCode() + " " + shadowOf(g).getResultIntent());
    Intent res = shadowOf(g).getResultIntent();
    if (res != null && res.getData() != null) {
      java.io.InputStream in = g.getContentResolver().openInputStream(res.getData());
      System.out.println("PROBE bytes=" + new String(in.readAllBytes(), "UTF-8") + " type=" + g.getContentResolver().getType(res.getData()));
    }
    System.out.println("PROBE unresolved=" + BindingGraph.UNRESOLVED);
    run.stop();
  }
  static java.util.ArrayList<View> all(View v) {
    java.util.ArrayList<View> out = new java.util.ArrayList<>(); out.add(v);
    if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(all(((android.view.ViewGroup) v).getChildAt(i)));
    return out;
  }
  static void dump(View v, int d) {
    StringBuilder b = new StringBuilder("PROBE ");
    for (int i = 0; i < d; i++) b.append("  ");
    b.append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) try { b.append(" id=").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception e) { b.append(" id=?"); }
    if (v instanceof android.widget.TextView) b.append(" \"").append(((android.widget.TextView) v).getText()).append('"');
    b.append(v.getVisibility() == 0 ? "" : " (hidden)").append(" ").append(v.isEnabled() ? "" : "(disabled)");
    System.out.println(b);
    if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), d + 1);
  }
}
