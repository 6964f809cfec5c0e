package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;

/**
 * Workarounds for issues in the Android framework.
 */
public final class Workarounds {

  /**
   * Workaround for the overflow menu not appearing on some devices, using
   * reflection.
   */
  static void forceOverflowMenu(ViewConfiguration config) {
    try {
      // The private static field is reached by name; if the platform lacks it, the catch below
      // only logs and the menu behaviour is unchanged.
      Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
      if (menuKeyField != null) {
        menuKeyField.setAccessible(true);
        // A static field ignores the instance argument, so this clears the flag for the whole
        // process.
        menuKeyField.setBoolean(config, false);
      }
    } catch (Exception e) {
      // Any reflection failure is swallowed so that starting the activity never fails over this.
      Log.w("Workarounds", "Failed to force overflow menu.");
    }
  }

  /**
   * {@link Activity} with workarounds for the overflow menu.
   *
   * Ensure the menu button shows the overflow menu instead of doing nothing.
   */
  public static class MenuKeyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
      // Must run before super.onCreate so the action bar is built with the overflow menu forced
      // on.
      if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && "LGE".equalsIgnoreCase(Build.MANUFACTURER))) {
        forceOverflowMenu(ViewConfiguration.get(this));
      }
      super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Key down is swallowed on the same devices so that only key up opens the menu, once.
      if (keyCode == KeyEvent.KEYCODE_MENU) {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && "LGE".equalsIgnoreCase(Build.MANUFACTURER))) {
          // Consume the event; the menu is opened on key up.
          return true;
        }
      }
      return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_MENU) {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && "LGE".equalsIgnoreCase(Build.MANUFACTURER))) {
          // Open the overflow menu ourselves.
          openOptionsMenu();
          return true;
        }
      }

      // Some framework versions throw IllegalStateException from key up; it is reported as
      // unhandled instead of crashing.
      try {
        return super.onKeyUp(keyCode, event);
      } catch (IllegalStateException e) {
        return false;
      }
    }
  }

  /**
   * {@link AppCompatHost} with workarounds for the overflow menu and a referrer lookup.
   */
  public static class ReferrerActivity extends AppCompatHost {

    /**
     * Gets the referrer Uri of the {@code Activity}.
     */
    public final Uri findReferrer() {
      // getReferrer only exists from LOLLIPOP_MR1; older devices read the intent extras directly.
      return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
          ? getReferrer()
          : legacyFindReferrer(getIntent());
    }

    /**
     * Implementation of {@link #findReferrer()} that works on
     * pre-{@code LOLLIPOP_MR1} devices.
     */
    private static Uri legacyFindReferrer(Intent intent) {
      // Falls back to parsing EXTRA_REFERRER_NAME when EXTRA_REFERRER holds no Uri.
      Uri result = intent.getParcelableExtra(Intent.EXTRA_REFERRER);
      if (result == null) {
        String referrerName = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
        if (referrerName != null) {
          // The name is parsed as-is into a Uri; it is not checked for being well formed.
          result = Uri.parse(referrerName);
        }
      }
      return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
      // Same overflow workaround as MenuKeyActivity; it has to come before super.onCreate.
      if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && "LGE".equalsIgnoreCase(Build.MANUFACTURER))) {
        forceOverflowMenu(ViewConfiguration.get(this));
      }
      super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_MENU) {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && "LGE".equalsIgnoreCase(Build.MANUFACTURER))) {
          // Consume the event; the menu is opened on key up.
          return true;
        }
      }
      return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_MENU) {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && "LGE".equalsIgnoreCase(Build.MANUFACTURER))) {
          // Open the overflow menu ourselves.
          openOptionsMenu();
          return true;
        }
      }

      // Key up exceptions of type IllegalStateException are turned into an unhandled result.
      try {
        return super.onKeyUp(keyCode, event);
      } catch (IllegalStateException e) {
        return false;
      }
    }

  }

}
