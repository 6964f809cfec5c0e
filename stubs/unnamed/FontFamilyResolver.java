// Stand-in for the support library's FontsContractCompat: asks a font provider (a content provider) for a family's font files and makes a typeface of the best match.
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Fetches fonts from a font provider. */
public final class FontFamilyResolver {
  private FontFamilyResolver() {}

  /** A request to a font provider: its authority and package, and the query naming the family. */
  public static final class Request {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;

    public Request(String providerAuthority, String providerPackage, String query) {
      this.providerAuthority = providerAuthority;
      this.providerPackage = providerPackage;
      this.query = query;
    }
  }

  /** One font file a provider returned. */
  public static final class FontFamilyFile {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;
    /** 0 when the provider found the font. */
    public final int resultCode;

    public FontFamilyFile(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
      this.uri = uri;
      this.ttcIndex = ttcIndex;
      this.weight = weight;
      this.italic = italic;
      this.resultCode = resultCode;
    }
  }

  /** The provider's answer to {@code request}: its font files (empty when it has none). */
  public static FontFamilyFile[] fetchFonts(Context context, Request request) {
    Uri base = new Uri.Builder().scheme("content").authority(request.providerAuthority).build();
    Uri files = new Uri.Builder().scheme("content").authority(request.providerAuthority)
        .appendPath("file").build();
    List<FontFamilyFile> result = new ArrayList<>();
    Cursor cursor = context.getContentResolver().query(base,
        new String[] {"_id", "file_id", "font_ttc_index", "font_variation_settings",
            "font_weight", "font_italic", "result_code"},
        "query = ?", new String[] {request.query}, null);
    if (cursor == null) {
      return new FontFamilyFile[0];
    }
    try {
      int idColumn = cursor.getColumnIndex("_id");
      int fileIdColumn = cursor.getColumnIndex("file_id");
      int ttcColumn = cursor.getColumnIndex("font_ttc_index");
      int weightColumn = cursor.getColumnIndex("font_weight");
      int italicColumn = cursor.getColumnIndex("font_italic");
      int resultColumn = cursor.getColumnIndex("result_code");
      while (cursor.moveToNext()) {
        Uri uri = fileIdColumn == -1
            ? ContentUris.withAppendedId(base, cursor.getLong(idColumn))
            : ContentUris.withAppendedId(files, cursor.getLong(fileIdColumn));
        result.add(new FontFamilyFile(uri,
            ttcColumn == -1 ? 0 : cursor.getInt(ttcColumn),
            weightColumn == -1 ? 400 : cursor.getInt(weightColumn),
            italicColumn != -1 && cursor.getInt(italicColumn) == 1,
            resultColumn == -1 ? 0 : cursor.getInt(resultColumn)));
      }
    } finally {
      cursor.close();
    }
    return result.toArray(new FontFamilyFile[0]);
  }

  /**
   * The typeface of the provider's font that best fits {@code style} (weight 700 for bold, the
   * italic flag), or null when the provider has none. The fetch blocks; the text view is not
   * updated later.
   */
  public static Typeface resolveFontFamily(Context context, Request request, TextView textView,
      int fetchStrategy, int timeout, int style) {
    FontFamilyFile best = null;
    int bestScore = Integer.MAX_VALUE;
    int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
    boolean italic = (style & Typeface.ITALIC) != 0;
    for (FontFamilyFile font : fetchFonts(context, request)) {
      if (font.resultCode != 0) {
        continue;
      }
      int score = Math.abs(font.weight - targetWeight) * 2 + (font.italic == italic ? 0 : 1);
      if (score < bestScore) {
        bestScore = score;
        best = font;
      }
    }
    if (best == null) {
      return null;
    }
    File file = null;
    try (InputStream in = context.getContentResolver().openInputStream(best.uri)) {
      if (in == null) {
        return null;
      }
      file = File.createTempFile("font", ".ttf", context.getCacheDir());
      try (OutputStream out = new FileOutputStream(file)) {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
          out.write(buffer, 0, n);
        }
      }
      return Typeface.createFromFile(file);
    } catch (IOException | RuntimeException e) {
      return null;
    } finally {
      if (file != null) {
        file.delete();
      }
    }
  }
}
