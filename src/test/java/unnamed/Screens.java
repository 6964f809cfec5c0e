package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The screens of a job after the start, stacked as the system stacks them: the start's screen at
 * the bottom, a started activity above its caller (which pauses), and when it finishes its result
 * goes back to the caller, which resumes. After each step the app settles ({@link LaunchRun#idle}).
 */
final class Screens {
  private final LaunchRun run;
  private final Deque<Activity> activities = new ArrayDeque<>();
  private final Deque<ActivityController<? extends Activity>> controllers = new ArrayDeque<>();
  private final Deque<Intent> intents = new ArrayDeque<>();
  /** Whether each opened screen was started for a result. */
  private final Deque<Boolean> forResult = new ArrayDeque<>();

  Screens(LaunchRun run) {
    this.run = run;
    activities.push(run.screen());
  }

  /**
   * The device a job runs on: on Wi-Fi (the app syncs files over Wi-Fi only by default), with its
   * shared storage mounted, and the permissions the user grants when asked.
   */
  static void device(String... grantedPermissions) {
    Application app = RuntimeEnvironment.getApplication();
    ConnectivityManager connectivity =
        (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
        NetworkInfo.State.CONNECTED));
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    shadowOf(app).grantPermissions(grantedPermissions);
  }

  private static Instrumentation instrumentation() {
    return ShadowInstrumentation.getInstrumentation();
  }

  Activity top() {
    return activities.peek();
  }

  /** Starts the intent's activity (its component named) above the current one. */
  Activity open(Intent intent) throws ClassNotFoundException {
    return open(intent, false);
  }

  private Activity open(Intent intent, boolean resultWanted) throws ClassNotFoundException {
    return open(intent, resultWanted, true);
  }

  private Activity open(Intent intent, boolean resultWanted, boolean settle) throws ClassNotFoundException {
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    if (controllers.size() == activities.size()) {
      controllers.peek().pause().stop();
    } else {
      // The start's screen, which its run made.
      // As the system stops it: its fragments stop with it (the instrumentation calls onStop only).
      instrumentation().callActivityOnPause(top());
      ReflectionHelpers.callInstanceMethod(Activity.class, top(), "performStop",
          ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "covered"));
    }
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
    controllers.push(controller);
    activities.push(controller.setup().get());
    intents.push(intent);
    forResult.push(resultWanted);
    if (settle) {
      run.idle();
    }
    return top();
  }

  /** Opens what the top activity started (it must have started one). */
  Activity follow() throws ClassNotFoundException {
    ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
    if (next == null) {
      throw new AssertionError(top().getClass().getSimpleName() + " started nothing");
    }
    return open(next.intent, next.requestCode >= 0);
  }

  /**
   * Opens what the top activity started, a screen that does its work and finishes as it starts
   * (the remove's), and is back below it at once, as on a device: what the finished one posted for
   * later (the remove's banner, a second later) is due on the screen below, not on it.
   */
  Activity passThrough() throws ClassNotFoundException {
    ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
    open(next.intent, next.requestCode >= 0, false);
    return back();
  }

  /** The top activity has finished: its result goes to the one below, which resumes. */
  Activity back() {
    if (!top().isFinishing()) {
      throw new AssertionError(top().getClass().getSimpleName() + " has not finished");
    }
    Activity finished = activities.pop();
    controllers.pop().pause().stop().destroy();
    Intent started = intents.pop();
    if (forResult.pop()) {
      shadowOf(top()).receiveResult(started, shadowOf(finished).getResultCode(),
          shadowOf(finished).getResultIntent());
    }
    if (controllers.size() == activities.size()) {
      controllers.peek().restart().resume();
    } else {
      // As the system restarts and resumes it: its fragments start and resume with it.
      ReflectionHelpers.callInstanceMethod(Activity.class, top(), "performRestart",
          ClassParameter.from(boolean.class, true));
      ReflectionHelpers.callInstanceMethod(Activity.class, top(), "performResume",
          ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
    }
    run.idle();
    return top();
  }

  /**
   * The top activity started another app's screen (the chooser, say), which the user leaves with
   * Back: the top stops under it, then restarts and resumes.
   */
  Activity backFromOtherApp() {
    controllers.peek().pause().stop();
    run.idle();
    controllers.peek().restart().resume();
    run.idle();
    return top();
  }

  /** The texts the top screen shows. */
  List<String> texts() {
    List<String> texts = new ArrayList<>();
    collect(top().getWindow().getDecorView(), texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
      texts.add(String.valueOf(((TextView) view).getText()));
    }
    for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup
        && i < ((ViewGroup) view).getChildCount(); i++) {
      collect(((ViewGroup) view).getChildAt(i), texts);
    }
  }

  /** Clicks the top screen's view. */
  void click(int id) {
    top().findViewById(id).performClick();
    run.idle();
  }
}
