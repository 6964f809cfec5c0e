package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Implements base Font loading logic
 */
class FontRequestCallback implements TypefaceLoader.TypefaceStrategy {
  interface FontVariant<Entry> {
    /**
     * @return weight of this variant. The variant whose weight is closest to the requested one (400 for
     * regular, 700 for bold) is preferred.
     */
    int getWeight(Entry entry);

    /**
     * @return true if the variant is italic style, false if variant is upright style. Upright is preferred if
     * the request style is {@link Typeface#NORMAL}. Italic is preferred if the request style is {@link
     * Typeface#ITALIC}.
     */
    boolean isItalic(Entry entry);
  }

  @Override
  public Typeface createFromFontInfo(Context context, FontFamilyResolver.FontFamilyFile[] families, int style) {
    InputStream stream = null;
    Typeface typeface = null;
    try {
      if (families.length <= 0) {
        return null;
      }
      // The length check above means findBestMatch sees a non-empty array here, so match is never
      // null.
      FontFamilyResolver.FontFamilyFile match = findBestMatch(families, style, new SelectionItemAccessor());
      try {
        stream = context.getContentResolver().openInputStream(match.uri);
        typeface = createTypeface(context, stream);
        // Closing here as well as in the catch blocks covers all three ways out: normal return,
        // IOException and any other Throwable.
        if (stream != null) {
          try {
            stream.close();
          } catch (IOException e) {
          }
        }
      } catch (IOException e) {
        // An IOException, whether from opening or from reading, yields null instead of
        // propagating.
        if (stream == null) {
          return null;
        }
        try {
          stream.close();
          return null;
        } catch (IOException e2) {
          return null;
        }
      } catch (Throwable th) {
        if (stream != null) {
          try {
            stream.close();
          } catch (IOException e4) {
          }
        }
        throw th;
      }
      return typeface;
    } catch (Throwable th2) {
      throw th2;
    }
  }

  @Override
  public final Typeface createFromResources(Context context, FontRequest.FamilyEntry familyEntry, Resources resources, int style) {
    // The entry with the closest weight and style is mapped to its resource id, and the request
    // style is passed along.
    FontRequest.FontEntry match = findBestMatch(familyEntry.entries, style, new FontInfoSelector());
    return match == null ? null : TypefaceLoader.loadFromFile(context, resources, match.resourceId, style);
  }

  /**
   * Copies the stream into a temporary file because Typeface.createFromFile needs a path. Returns
   * null when no temp file can be made or the copy fails.
   */
  protected static Typeface createTypeface(Context context, InputStream inputStream) {
    Typeface typeface = null;
    File createTempFontFile = TypefaceFileUtil.createTempFontFile(context);
    if (createTempFontFile != null) {
      try {
        if (TypefaceFileUtil.copyStreamToFile(createTempFontFile, inputStream)) {
          typeface = Typeface.createFromFile(createTempFontFile.getPath());
        }
        // The temp file is deleted on every path, including errors.
        createTempFontFile.delete();
      } catch (RuntimeException e) {
        createTempFontFile.delete();
      } catch (Throwable th) {
        createTempFontFile.delete();
        throw th;
      }
    }
    return typeface;
  }

  /**
   * Picks the entry with the lowest score, where the score is twice the weight distance plus one
   * for an italic mismatch. Example: a bold italic request targets 700; a 600 italic entry scores
   * 200, while a 700 upright entry scores 1 and wins. Ties keep the earlier entry. Returns null
   * only for an empty array.
   */
  static <T> T findBestMatch(T[] entries, int style, FontVariant<T> fontVariant) {
    int targetWeight;
    // Any style without the BOLD bit, including ITALIC alone, targets weight 400.
    if ((style & Typeface.BOLD) == 0) {
      targetWeight = 400;
    } else {
      targetWeight = 700;
    }
    boolean italic = (style & Typeface.ITALIC) != 0;
    int bestScore = Integer.MAX_VALUE;
    T best = null;
    for (T t : entries) {
      // weight distance counts double, a style mismatch adds one
      int score = (Math.abs(fontVariant.getWeight(t) - targetWeight) << 1) + (fontVariant.isItalic(t) == italic ? 0 : 1);
      if (best == null || bestScore > score) {
        bestScore = score;
        best = t;
      }
    }
    return best;
  }
}
