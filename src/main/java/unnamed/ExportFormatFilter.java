/*
 * Predicate that accepts an About.ExportFormats whose source equals the MIME type of the given
 * Kind.
 */
package unnamed;

import com.google.android.apps.docs.entry.Kind;
import com.google.api.services.drive.model.About;

public final class ExportFormatFilter implements Predicate{

  public ExportFormatFilter(Kind kind1) {
    kind = kind1;
  }

  @Override
  public final boolean apply(Object obj) {
    return ((About.ExportFormats)obj).source.equals(kind.toMimeType());
  }

  private Kind kind;
}
