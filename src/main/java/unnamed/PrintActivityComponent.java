/*
 * Declares an injection method for each of the two print activities, plus a Builder that creates
 * the component from the hosting Activity.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.print.KitKatPrintActivity;
import com.google.android.apps.docs.print.LegacyPrintActivity;

/**
 * Injects Print activities.
 */
public interface PrintActivityComponent {
  void injectLegacy(LegacyPrintActivity legacyPrintActivity);
  void injectKitKat(KitKatPrintActivity kitKatPrintActivity);

  interface Builder {
    PrintActivityComponent build(Activity activity);
  }
}
