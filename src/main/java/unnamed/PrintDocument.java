/*
 * Immutable holder for a PDF descriptor, its name, its page count and a localized print title. It
 * can only be built on KitKat or later.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.ParcelFileDescriptor;

/**
 * Holds a PDF document to be handed to the framework print manager.
 */
public final class PrintDocument {
  public final ParcelFileDescriptor descriptor;
  public final String documentName;
  public final int pageCount;
  public final String title;

  public PrintDocument(Context context, ParcelFileDescriptor descriptor, String documentName,
      int pageCount) {
    super();
    // The framework print API exists from API 19, so older devices fail fast here.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      throw new IllegalStateException();
    }
    this.descriptor = descriptor;
    this.documentName = documentName;
    this.pageCount = pageCount;
    // The title comes from resources, so the context is needed only during construction.
    title = context.getString(R.string.title_print);
  }

}
