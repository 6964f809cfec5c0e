package unnamed;

import android.app.Activity;
import android.content.Context;

/** Prints images: the helper that screens hold, around a {@link PrintHelper}. */
public final class PrintDocumentHelper {
  public final PrintHelper impl;

  public PrintDocumentHelper(Context context) {
    this.impl = new PrintHelper(context);
  }

  /** Finishes the activity that asked for printing once the image is handed over. */
  public static final class FinishCallback implements PrintHelper.PrintListener {
    private final Activity activity;

    public FinishCallback(Activity activity) {
      this.activity = activity;
    }

    @Override
    public void onFinish() {
      activity.finish();
    }
  }
}
